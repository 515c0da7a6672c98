package app.recipes.ui;

import com.melvonex.chocolaterecipes.HomeActivity;
import com.google.android.gms.ads.MobileAds;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Initializes the ads SDK with the application context, ignoring any failure.
public final class MobileAdsInitializer extends gc.h_2 implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public MobileAdsInitializer(HomeActivity activity, ec.d_2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final ec.d_2 create(Object value, ec.d_2 completion) {
        return new MobileAdsInitializer(this.activity, completion);
    }

    /**
     * The return value of invokeSuspend is dropped, and the unit value is always returned.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        MobileAdsInitializer task = (MobileAdsInitializer) create((wc.c0_2) p1, (ec.d_2) p2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // Any Exception from initialization is swallowed. The application context is passed, so no
        // reference to HomeActivity is handed to the SDK.
        try {
            MobileAds.initialize(this.activity.getApplicationContext());
        } catch (Exception e) {
            // initialization failures are ignored
        }

        return Unit.INSTANCE;
    }
}
