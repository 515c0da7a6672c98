/*
 * Wraps one call to MobileAds.initialize as a Kotlin suspend lambda so the consent screen can run
 * it inside a coroutine. create builds a fresh instance bound to the same activity, invoke chains
 * create and invokeSuspend, and invokeSuspend finishes in one step without suspending.
 */
package app.recipes.ui;

import com.google.android.gms.ads.MobileAds;
import com.melvonex.chocolaterecipes.ConsentActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that starts MobileAds with the application context rather than the activity.
 */
public final class ConsentMobileAdsInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
	public final ConsentActivity activity;

	public ConsentMobileAdsInitializer(ConsentActivity activity, Continuation continuation) {
		// Arity 2 matches Function2: the coroutine scope and the continuation.
		super(2, continuation);
		this.activity = activity;
	}

	@Override
	public final Continuation create(Object object, Continuation continuation) {
		return new ConsentMobileAdsInitializer(this.activity, continuation);
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		return ((ConsentMobileAdsInitializer)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object object) {
		// Every exception from initialization is swallowed, and the result is always Unit.INSTANCE.
		ResultKt.throwOnFailure(object);
		try {
			// Passing the application context keeps the SDK from holding on to an activity that
			// may be destroyed.
			MobileAds.initialize(this.activity.getApplicationContext());
		}
		catch (Exception ignored) {
		}

		return Unit.INSTANCE;
	}
}
