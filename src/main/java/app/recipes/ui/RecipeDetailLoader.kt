/*
 * Turns a pending recipe response into a filled-in detail screen on the given activity. load waits
 * for the response and copies one JSON record's fields onto the activity. It then leaves the
 * screen if the recipe id is in a stored block list, and binds the image, the texts, the
 * ingredient list and the counters. Directions and ingredients arrive as single strings separated
 * by br tags. The same split lists feed the counters, the share text and the print listener. A
 * response without a quoted data key shows a retry dialog instead.
 */
package app.recipes.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvonex.chocolaterecipes.HomeActivity
import com.melvonex.chocolaterecipes.MyRecipeDetailActivity
import com.melvonex.chocolaterecipes.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import org.json.JSONArray
import org.json.JSONObject
import utils.StringUtils
import java.util.regex.Pattern

// Tarif yanıtını bekler, ekrana yerleştirir ve tıklama olaylarını bağlar.
class RecipeDetailLoader(
    private val recipeResponse: Deferred<*>,
    private val activity: MyRecipeDetailActivity
) {
    /**
     * Suspends until the response is ready, then does all view work in one pass. The branch is
     * chosen by a plain substring test on the response's string form, not by parsing.
     */
    suspend fun load() {
        val responseBody = recipeResponse.await()
        if (responseBody.toString().contains("\"data\"")) {
            val checkPb = activity.progressBar
            checkPb.visibility = View.GONE

            // Awaiting a Deferred that has already completed returns the same value again, so this
            // is the body that was just checked.
            val checkResponseBody = recipeResponse.await()
            try {
                val jsonData = JSONObject(checkResponseBody.toString()).get("data") as JSONArray
                // Son öğe hariç tüm kayıtlar okunur
                for (x in 0..jsonData.length() - 2) {
                    // Each pass overwrites the same activity fields. With three records, x takes
                    // the values 0 and 1, and the screen shows record 1. With one record, the loop
                    // body never runs.
                    val checkJObject = jsonData.get(x) as JSONObject
                    activity.recipename = checkJObject.get("name") as String
                    activity.imageurl = checkJObject.get("imageurl") as String
                    activity.directions = checkJObject.get("description") as String
                    activity.ingredients = checkJObject.get("ingradiants") as String
                    activity.duration = checkJObject.get("tduration") as String
                    activity.servings = checkJObject.get("servings") as String
                    activity.calories = checkJObject.get("calories") as String
                    activity.nutritionalfacts = checkJObject.get("nutritionalfacts") as String
                    activity.favcount = checkJObject.get("favcount") as String
                    activity.recipeviews = checkJObject.get("recipeviews") as String
                }
            } catch (_: Exception) {
                // boş blok
            }

            // The block list is a comma-separated string of ids. Wrapping the id in commas means
            // ",12,40," matches id 12 but not id 1; this needs the stored string to begin and end
            // with a comma.
            val blockedListRecipes = activity.getSharedPreferences("pref", Context.MODE_PRIVATE).getString("blockedListRecipe", "")!!
            if (blockedListRecipes.contains(",${activity.id},")) {
                Toast.makeText(activity, activity.getString(R.string.blocked_content), Toast.LENGTH_SHORT).show()
                val checkIntent = Intent(activity, HomeActivity::class.java)
                activity.startActivity(checkIntent)
                activity.finishAffinity()
            } else {
                val checkLayout = activity.detailcontentRelativelayout
                checkLayout.visibility = View.VISIBLE
            }
            Glide.with(activity).load(activity.imageurl).centerCrop().into(activity.recipeImageview)

            val recipeName = StringUtils.sanitize(activity.recipename)
            activity.recipenameTextview.text = recipeName
            activity.durationTextview.text = StringUtils.sanitize(activity.duration)
            activity.sertext.text = StringUtils.sanitize(activity.servings)
            activity.calorytext.text = StringUtils.sanitize(activity.calories)
            var textToProcess = StringUtils.sanitize(activity.directions)
            // Appending a tag guarantees at least one split point. The resulting empty last piece
            // is then dropped, so a single-step text still counts as one step.
            if (textToProcess.contains("<br>") == false) {
                textToProcess += "<br>"
            }
            // For example, "Melt<br>Stir<br>" splits into "Melt", "Stir" and "". The blank tail is
            // removed, giving 2 steps for the counter and the share text.
            val tempStringArray = ArrayList(textToProcess.split("<br>").toList())
            if (tempStringArray[tempStringArray.size - 1].isBlank()) {
                tempStringArray.removeAt(tempStringArray.size - 1)
            }
            // The pattern's dot matches any character, so any character followed by r and "<br> "
            // becomes a period and a blank line. The plain, spaced and uppercase tag variants are
            // then turned into blank lines.
            val directions: String = Pattern.compile(".r<br> ").matcher(textToProcess).replaceAll(".\n\n")
                .replace("<br> ", "\n\n").replace("<br>", "\n\n")
                .replace("<br >", "\n\n").replace("<BR>", "\n\n").replace("<BR >", "\n\n")
            activity.directionsTextview.text = directions

            textToProcess = StringUtils.sanitize(activity.ingredients)

            val lang = activity.lang
            // For non-English text, "Milk<br>" becomes "Milk<br> ", and the next replace folds it
            // back to "Milk<br>". So both languages split the same way once the space is consumed.
            if (!lang.equals("en")) {
                textToProcess += " "
            }
            val inrediantText = Pattern.compile("<br> ").matcher(textToProcess).replaceAll("<br>")
            if (inrediantText.contains("<br>") == false) {
                textToProcess = inrediantText + "<br>"
            } else {
                textToProcess = inrediantText
            }
            // Same trailing-blank removal as for directions. This list is the one shown in the
            // ingredient list, counted, shared and printed.
            val tempString = ArrayList(textToProcess.split("<br>").toList())
            if (tempString[tempString.size - 1].isBlank()) {
                tempString.removeAt(tempString.size - 1)
            }
            val context = activity
            val adapter = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter.setOrientation(LinearLayoutManager.VERTICAL)
            val ingredientsList = activity.ingredientlist
            ingredientsList.setLayoutManager(adapter)
            val id = activity.id
            val recipeId = id
            val ingredientAdapter = IngredientAdapter(activity, activity, recipeId, recipeName, tempString)
            ingredientsList.setAdapter(ingredientAdapter)
            // Shown as the count over a localized label, for example "3" then "items" on the next
            // line.
            activity.ingredientcount.text = "${tempString.size}\n${activity.getString(R.string.items)}"
            activity.directioncount.text = "${tempStringArray.size}\n${activity.getString(R.string.steps)}"
            // The nutritional facts are split on the raw br tag without sanitizing, unlike the
            // other fields.
            val nutritionalFactsArray = ArrayList(activity.nutritionalfacts.split("<br>").toList())
            val nutrifacts = activity.nutrifactsLinearlayout
            val listener = SearchSuggestionClickListener(
                8,
                activity,
                nutritionalFactsArray
            )
            nutrifacts.setOnClickListener(listener)
            // Paylaşım metni, dinleyiciye referans olarak verilir
            val tempString2 = Ref.ObjectRef<String>()
            // The share text lists the name, a titled ingredient section and a titled directions
            // section, with each entry followed by a blank line. It ends with a store link built
            // from a string resource.
            tempString2.element = recipeName + "\n\n\n" + activity.getString(R.string.ingredients) + "\n__________\n\n"
            for (i in tempString) {
                tempString2.element += "$i\n\n"
            }
            tempString2.element += "\n" + activity.getString(R.string.directions) + "\n__________\n\n"
            for (i in tempStringArray) {
                tempString2.element += "$i\n\n"
            }
            tempString2.element += "\n" + activity.getString(R.string.find_more) + " : https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.console)
            activity.sharerecipeLinearlayout.setOnClickListener(SearchSuggestionClickListener(9, activity, tempString2))
            activity.unitchartLinearlayout.setOnClickListener(RecipeMenuClickListener(activity, 2))
            activity.printButton.setOnClickListener(RecipeMenuClickListener(activity, 3))
            activity.printLinearlayout.setOnClickListener(ActionClickListener(activity, recipeName, tempString, tempStringArray, 2))
            val favoritesText = "${activity.favcount} ${activity.getString(R.string.favorited)}"
            val viewsText = "${activity.recipeviews} ${activity.getString(R.string.views)}"
            activity.recipefavoritesTextview.text = favoritesText
            activity.recipeviewsTextview.text = viewsText
        } else {
            // Reached when the response has no data key. The retry button hands control to
            // RecipeDialogClickListener with code 2.
            val internetDialog =
                AlertDialog.Builder(
                    activity
                )

            internetDialog
                .setMessage(activity.getString(R.string.connection_error))
                .setPositiveButton(activity.getString(R.string.retry), RecipeDialogClickListener(activity, 2))
                .show()
        }
    }
}
