/*
 * Finishes a recipe detail download. The awaited result counts as valid only if its text contains
 * a quoted data key. An invalid result shows a retry dialog only when the stored indicator for
 * this recipe is 0. A valid result updates the cache, and it is drawn on screen only when that
 * indicator is exactly 0.
 */
package app.recipes.ui

import android.app.AlertDialog
import android.view.View
import com.melvonex.chocolaterecipes.DetailActivity
import com.melvonex.chocolaterecipes.R
import java.net.URL
import kotlinx.coroutines.Deferred

internal suspend fun detailLoadTask(deferred: Deferred<Any?>, activity: DetailActivity, recipeId: String, detailAllUrl: URL): Unit {
    // Awaiting the same completed Deferred again returns its stored result, so the later awaits do
    // not repeat the download.
    if (!deferred.await().toString().contains("\"data\"")) {
        // Connection error handling
        val jsonDatabaseIndicator: Int = activity.dataStore.getInt(recipeId)
        if (jsonDatabaseIndicator == 0) {
            val alertDialog1 = AlertDialog.Builder(activity)
            alertDialog1.setMessage(activity.getString(R.string.connection_error))
            alertDialog1.setPositiveButton(
                activity.getString(R.string.retry),
                DetailOrShoppingClickListener(activity, detailAllUrl, 0)
            )
            alertDialog1.show()
        }
    } else {
        activity.progressBar.visibility = View.GONE
        val searchDBJSONOld: Int = activity.dataStore.getInt(recipeId)
        // With a positive indicator, the new text is written only if it differs from the stored
        // copy; a negative indicator changes nothing.
        if (searchDBJSONOld > 0) {
            val oldJSON: String? = activity.dataStore.getString(recipeId)
            if (deferred.await().toString() != oldJSON) {
                activity.dataStore.putString(recipeId, deferred.await().toString())
            }
        } else if (searchDBJSONOld == 0) {
            activity.showDetails(deferred.await().toString())
            activity.updateViews()
            activity.dataStore.saveString(recipeId, deferred.await().toString())
        }
    }
}
