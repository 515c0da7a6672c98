/*
 * Awaits the photo registration's reply, hides the progress view, and shows the generic error
 * toast when the reply does not look successful.
 */
package app.recipes.ui

import android.view.View
import android.widget.Toast
import com.melvonex.chocolaterecipes.DetailActivity
import com.melvonex.chocolaterecipes.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/** Waits for the photo registration (userrecipeimage2.php), hides the progress view and says so if it failed. */
class ShowResultCoroutine(private val deferred: Deferred<Any?>, private val activity: DetailActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Success is judged on text alone: the awaited value's toString must contain "data" with
        // its quotes, so a null result (text "null") counts as a failure.
        val done = deferred.await().toString().contains("\"data\"")
        activity.progressBar.visibility = View.GONE
        if (!done) {
            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        }
    }
}
