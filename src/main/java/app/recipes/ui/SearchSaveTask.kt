/*
 * Caches a search result under its search value. If a positive indicator is stored, the text is
 * replaced only when it changed. If the indicator is 0, the result is shown first and then saved.
 * A negative indicator leaves everything unchanged.
 */
package app.recipes.ui

import com.melvonex.chocolaterecipes.SearchActivity
import kotlinx.coroutines.Deferred

internal suspend fun searchSaveTask(activity: SearchActivity, searchValue: String, deferred: Deferred<Any?>): Unit {
    val searchDBJSONOld: Int = activity.dataStore.getInt(searchValue)
    if (searchDBJSONOld > 0) {
        val oldJSON: String? = activity.dataStore.getString(searchValue)
        if (deferred.await().toString() != oldJSON) {
            activity.dataStore.putString(searchValue, deferred.await().toString())
        }
    } else if (searchDBJSONOld == 0) {
        activity.showResults(deferred.await().toString())
        activity.dataStore.saveString(searchValue, deferred.await().toString())
    }
}
