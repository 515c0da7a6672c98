package app.recipes.ui

import com.melvonex.chocolaterecipes.SearchActivity
import wc.g0_2

/**
 * If the stored count is above zero, the stored text is only replaced when it differs. If it is
 * zero, the result is shown and saved. A negative count does nothing.
 */
internal suspend fun searchSaveTask(activity: SearchActivity, searchValue: String, scope: g0_2): Unit {
    val searchDBJSONOld: Int = activity.dataStore.getInt(searchValue)
    if (searchDBJSONOld > 0) {
        val oldJSON: String? = activity.dataStore.getString(searchValue)
        if (scope.I().toString() != oldJSON) {
            activity.dataStore.putString(searchValue, scope.I().toString())
        }
    } else if (searchDBJSONOld == 0) {
        activity.showResults(scope.I().toString())
        activity.dataStore.saveString(searchValue, scope.I().toString())
    }
}
