package app.recipes.ui

import android.app.AlertDialog
import android.view.View
import com.melvonex.chocolaterecipes.R
import com.melvonex.chocolaterecipes.VideoGridActivity
import kotlinx.coroutines.Deferred

/**
 * Awaits the video grid content and syncs it with the activity's cache: on first load the
 * content is shown and stored, later the stored copy is updated when it changed.
 *
 * Usage (inside a coroutine scope):
 *   VideoDataSync(deferred, activity, key, mode).sync()
 */
class VideoDataSync(
    private val deferred: Deferred<*>,
    private val activity: VideoGridActivity,
    private val key: String,
    private val mode: Int
) {
    suspend fun sync() {
        // A missing "data" key counts as failure, but the retry dialog appears only when the cache
        // has no entry for key.
        if (!deferred.await().toString().contains("\"data\"")) {
            if (activity.recipeCache().countEntries(key) == 0) {
                AlertDialog.Builder(activity).apply {
                    setMessage(activity.getString(R.string.connection_error))
                    setPositiveButton(activity.getString(R.string.retry),
                        RecipeDialogClickListener(activity, 6)
                    )
                    show()
                }
            }
            return
        }
        activity.progressView().visibility = View.GONE
        // A positive count means a stored copy exists. It is overwritten only when the new text
        // differs, and the screen is not redrawn.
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
            // First load: parse and display. Mode 0 creates the adapter, any other mode refreshes
            // it and clears isLoading.
            activity.parseData(deferred.await().toString())
            if (mode == 0) {
                activity.setupAdapter()
            } else {
                activity.adapter.notifyDataSetChanged()
                activity.isLoading = false
            }
            // Inserting after display makes later syncs for this key take the update branch.
            activity.recipeCache().insertContent(key, deferred.await().toString())
        }
    }
}
