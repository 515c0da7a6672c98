package recipes

import android.app.AlertDialog
import android.view.View
import app.recipes.ui.RecipeDialogClickListener
import com.melvonex.chocolaterecipes.R
import com.melvonex.chocolaterecipes.RecipeStoreActivity
import kotlinx.coroutines.Deferred

/**
 * Awaits the recipe finder's content and syncs it with the cache: on first load the content is drawn and
 * stored, later the stored copy is updated when it changed (the cached copy was drawn at start).
 *
 * Usage (inside a coroutine scope):
 *   UrlResultRenderer(deferred, activity, cacheKey).render()
 */
class UrlResultRenderer(
    private val deferred: Deferred<*>,
    private val activity: RecipeStoreActivity,
    private val cacheKey: String
) {
    suspend fun render() {
        val text = deferred.await().toString()
        // A failed response shows the retry dialog only when nothing is cached under cacheKey.
        if (!text.contains("\"vegetables\"")) {
            if (activity.db.countEntries(cacheKey) == 0) {
                AlertDialog.Builder(activity).apply {
                    setMessage(activity.getString(R.string.connection_error))
                    setPositiveButton(activity.getString(R.string.retry), RecipeDialogClickListener(activity, 5))
                    show()
                }
            }
            return
        }
        activity.progressBar.visibility = View.GONE
        if (activity.db.countEntries(cacheKey) > 0) {
            if (text != activity.db.getContent(cacheKey)) {
                activity.db.updateContent(cacheKey, text)
            }
        } else {
            activity.loadrecipes(text)
            activity.setupRecyclerViews()
            activity.db.insertContent(cacheKey, text)
        }
    }
}
