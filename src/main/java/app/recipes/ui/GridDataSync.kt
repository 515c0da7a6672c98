package app.recipes.ui

import android.app.AlertDialog
import android.view.View
import com.melvonex.chocolaterecipes.GridActivity
import com.melvonex.chocolaterecipes.R
import kotlinx.coroutines.Deferred

/**
 * Awaits the grid content and syncs it with the activity's cache: on first load the
 * content is shown and stored, later the stored copy is updated when it changed.
 *
 * Usage (inside a coroutine scope):
 *   GridDataSync(deferred, activity, key, mode).sync()
 */
class GridDataSync(
    private val deferred: Deferred<*>,
    private val activity: GridActivity,
    private val key: String,
    private val mode: Int
) {
    suspend fun sync() {
        // A failed response shows the retry dialog only when nothing is cached under key.
        // Otherwise it returns without any message.
        if (!deferred.await().toString().contains("\"data\"")) {
            if (activity.recipeCache().countEntries(key) == 0) {
                AlertDialog.Builder(activity).apply {
                    setMessage(activity.getString(R.string.connection_error))
                    setPositiveButton(activity.getString(R.string.retry),
                        RecipeDialogClickListener(activity, 0)
                    )
                    show()
                }
            }
            return
        }
        activity.progressView().visibility = View.GONE
        // The cache count picks the path. A positive count means content was stored earlier, so
        // only the stored copy is refreshed and nothing is redrawn. Zero means first load.
        val result = activity.recipeCache().countEntries(key)
        if (result < 0) {
            // negative count: nothing to do
        } else if (result > 0) {
            val prevVal = activity.recipeCache().getContent(key)
            if (deferred.await().toString() != prevVal) {
                activity.recipeCache().updateContent(key, deferred.await().toString())
            }
            // else no change
        } else {
            // Mode 0 builds the adapter. Any other mode refreshes the existing adapter and clears
            // isLoading.
            activity.parseData(deferred.await().toString())
            if (mode == 0) {
                activity.setupAdapter()
            } else {
                activity.adapter.notifyDataSetChanged()
                activity.isLoading = false
            }
            // Storing the content after display sends the next sync for this key into the update
            // branch.
            activity.recipeCache().insertContent(key, deferred.await().toString())
        }
    }
}
