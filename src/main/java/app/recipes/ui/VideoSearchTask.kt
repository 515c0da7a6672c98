/*
 * Applies a finished video search result, hiding the progress bar before anything else. When the
 * stored indicator for the search value is 0, the awaited text is shown, the views are refreshed
 * and the text is saved. A positive indicator only overwrites the cached text if it differs, and a
 * negative one changes nothing.
 */
package app.recipes.ui

import android.view.View
import com.melvonex.chocolaterecipes.VideoSearchActivity
import kotlinx.coroutines.Deferred

internal suspend fun videoSearchTask(
    activity: VideoSearchActivity,
    searchValue: String,
    deferred: Deferred<Any?>,
) {
    activity.progressBar.visibility = View.GONE
    val searchDBJSONOld: Int = activity.dataStore.getInt(searchValue)
    if (searchDBJSONOld > 0) {
        val oldJSON: String? = activity.dataStore.getString(searchValue)
        if (deferred.await().toString() != oldJSON) {
            activity.dataStore.putString(searchValue, deferred.await().toString())
        }
    } else if (searchDBJSONOld == 0) {
        activity.showResults(deferred.await().toString())
        activity.updateViews()
        activity.dataStore.saveString(searchValue, deferred.await().toString())
    }
}
