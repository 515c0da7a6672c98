/*
 * Suspends until the delete answer arrives and judges it by whether its text contains "data" in
 * quotes. A null answer becomes "null" through toString, and the empty text from ImageDeleteCall
 * also fails that test, so both take the error branch.
 */
package app.recipes.ui

import android.view.View
import android.widget.Toast
import com.melvonex.chocolaterecipes.MyRecipeImagesActivity
import com.melvonex.chocolaterecipes.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation

/** Waits for a photo's deletion: a confirmed one reloads the list, a failed one says so. */
class ImageDeleteResultHandler(
    private val answer: Deferred<Any?>,
    private val activity: MyRecipeImagesActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (answer.await().toString().contains("\"data\"")) {
            activity.load()
        } else {
            // Only this branch hides the loading view, because no reload follows it.
            activity.loadingView.visibility = View.GONE
            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        }
    }
}
