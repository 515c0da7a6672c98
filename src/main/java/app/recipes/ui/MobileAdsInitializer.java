/*
 * Coroutine body that starts the Google Mobile Ads SDK for a HomeActivity. create copies the
 * captured activity into a new instance for each run, and invoke builds that instance and runs its
 * body at once. The SDK receives the application context, which outlives the activity, and any
 * exception it throws is swallowed so startup goes on.
 */
package app.recipes.ui;

import com.google.android.gms.ads.MobileAds;
import com.melvonex.chocolaterecipes.HomeActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Initializes the ads SDK with the application context, ignoring any failure.
public final class MobileAdsInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public MobileAdsInitializer(HomeActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MobileAdsInitializer(this.activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        MobileAdsInitializer task = (MobileAdsInitializer) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it finishes here and invoke can return Unit
        // directly.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failed result, before any work is done.
        ResultKt.throwOnFailure(result);

        try {
            MobileAds.initialize(this.activity.getApplicationContext());
        } catch (Exception e) {
            // initialization failures are ignored
        }

        return Unit.INSTANCE;
    }
}
