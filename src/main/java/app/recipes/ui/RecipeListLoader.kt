/*
 * Turns the awaited server response into MyRecipesGridItem entries on the activity and installs a
 * fresh RecipeGridAdapter on its list. A response without a "data" key shows a retry dialog and
 * stops, leaving the progress bar and list as they are. Otherwise the progress bar is hidden,
 * items are appended to activity.recipes, the empty-state views are toggled by the resulting size,
 * and the adapter is replaced.
 */
package app.recipes.ui

import android.app.AlertDialog
import android.view.View
import com.melvonex.chocolaterecipes.MyRecipesGridActivity
import com.melvonex.chocolaterecipes.R
import kotlinx.coroutines.Deferred
import org.json.JSONArray
import org.json.JSONObject

/**
 * Loads the user's recipes from the awaited response into the grid.
 */
class RecipeListLoader(
    private val deferred: Deferred<*>,
    private val activity: MyRecipesGridActivity
) {

    suspend fun load() {
        val response = deferred.await().toString()

        if (!response.contains("\"data\"")) {
            // No data in the response — show retry dialog
            AlertDialog.Builder(activity).apply {
                setMessage(activity.getString(R.string.connection_error))
                setPositiveButton(activity.getString(R.string.retry),
                    RecipeDialogClickListener(activity, 4)
                )
                show()
            }
            return
        }

        activity.progressBar.visibility = View.GONE
        val text = deferred.await().toString()
        // A response that fails to parse, or an entry that lacks id, source or qsource or holds a
        // non-string there, ends the loop in the catch; entries added before that stay in the
        // list.
        try {
            val jsonArray = JSONObject(text).get("data") as JSONArray
            for (i in 0 until jsonArray.length() - 1) {
                val jsonItem = jsonArray.get(i) as JSONObject
                val id = jsonItem.get("id") as String
                val source = jsonItem.get("source") as String
                val qsource = jsonItem.get("qsource") as String
                activity.recipes.add(MyRecipesGridItem(id, source, qsource))
            }
        } catch (e: Exception) {
            // ignore
        }

        // Counts the whole activity.recipes list, which may already hold earlier items, since
        // items are appended rather than replaced.
        if (activity.recipes.size > 0) {
            activity.emptyText.visibility = View.GONE
            activity.addRecipeHint.visibility = View.GONE
        } else {
            activity.emptyText.visibility = View.VISIBLE
            activity.addRecipeHint.visibility = View.VISIBLE
        }
        val homeAdapter = RecipeGridAdapter(activity, activity, activity.recipes)
        activity.myrecipeslist.adapter = homeAdapter
    }
}
