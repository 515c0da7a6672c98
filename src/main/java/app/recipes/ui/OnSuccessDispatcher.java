/*
 * A success listener whose action depends on mode. Modes 0 and 1 treat target as a Function1 and
 * pass the task result to it unchanged. Any other mode treats target as FirebaseMessaging and the
 * result as a y9.y_2, and calls it only when auto-init is enabled.
 */
package app.recipes.ui;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melvonex.chocolaterecipes.UserProfileActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OnSuccessDispatcher implements OnSuccessListener {
	public final Object target;
	public final int mode;

	public OnSuccessDispatcher(Object obj, int mode) {
		this.mode = mode;
		this.target = obj;
	}

	@Override
	public final void onSuccess(Object object) {
		switch (this.mode) {
			case 0:
				// Modes 0 and 1 take the same steps: the result goes straight to the callback, and
				// whatever the callback returns is discarded.
				Function1 callback = (Function1) this.target;
				int constant = UserProfileActivity.RC_SIGN_IN;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(object);
				return;
			case 1:

				Function1 callback2 = (Function1) this.target;
				Intrinsics.checkNotNullParameter(callback2, "$tmp0");
				callback2.invoke(object);
				return;
			default:

				// A target that is not a FirebaseMessaging, or a result that is not a y9.y_2,
				// throws ClassCastException here.
				FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
				y9.y_2 subscriber = (y9.y_2) object;
				// The result is passed on only when firebaseMessaging.isAutoInitEnabled() holds; otherwise it is
				// dropped.
				if (firebaseMessaging.isAutoInitEnabled()) {
					subscriber.i();

				}
		}
	}
}
