package app.recipes.ui;

import com.melvonex.chocolaterecipes.ConsentActivity;
import com.google.android.gms.ads.MobileAds;

/**
 * Coroutine body that starts MobileAds with the application context rather than the activity.
 */
public final class MobileAdsInitializer2 extends gc.h_2 implements mc.p_2 {
	public final ConsentActivity activity;

	public MobileAdsInitializer2(ConsentActivity activity, ec.d_2 continuation) {
		super(2, continuation);
		this.activity = activity;
	}

	@Override
	public final ec.d_2 create(Object object, ec.d_2 continuation) {
		return new MobileAdsInitializer2(this.activity, continuation);
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		return ((MobileAdsInitializer2)this.create(object, (ec.d_2)object2)).invokeSuspend(ac.v_2.a);
	}

	@Override
	public final Object invokeSuspend(Object object) {
		// Every exception from initialization is swallowed, and the result is always ac.v_2.a.
		kb.w_2.M(object);
		try {
			MobileAds.initialize(this.activity.getApplicationContext());
		}
		catch (Exception ignored) {
		}

		return ac.v_2.a;
	}
}
