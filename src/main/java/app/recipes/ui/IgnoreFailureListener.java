/*
 * A failure listener that only checks the exception is non-null and does nothing else, so the
 * failure is silently absorbed.
 */
package app.recipes.ui;

import com.google.android.gms.tasks.OnFailureListener;
import com.melvonex.chocolaterecipes.UserProfileActivity;
import kotlin.jvm.internal.Intrinsics;

public final class IgnoreFailureListener implements OnFailureListener {

	@Override
	public final void onFailure(Exception exception) {
		int n = UserProfileActivity.RC_SIGN_IN;
		Intrinsics.checkNotNullParameter(exception, "exception");
	}
}
