/*
 * Builds the upload-list URL from the stored content server and email and reads it on the IO
 * dispatcher. Back on the main thread, the JSON "data" array becomes UserImage items shown in a
 * two-column ImagesAdapter grid. A reply without a "data" key, including the "" a failed read
 * yields, instead shows a connection error dialog whose retry button goes to
 * RecipeDialogClickListener with mode 3.
 */
package com.melvonex.chocolaterecipes

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipes.ui.ImagesAdapter
import app.recipes.ui.RecipeDialogClickListener
import app.recipes.ui.UserImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.URL

/** The recipe photos the signed-in user uploaded, read from the content server. */
class MyRecipeImagesActivity : AppCompatActivity() {
    @JvmField var baseUrl = ""
    lateinit var email: String
    lateinit var loadingView: View
    lateinit var imageslist: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = getSharedPreferences("pref", MODE_PRIVATE)
        setTheme(prefs.getInt("theme", R.style.AppTheme))
        setContentView(R.layout.activity_my_recipe_images)
        baseUrl = prefs.getString("contentServer", "") ?: ""
        email = prefs.getString("email", "") ?: ""
        loadingView = findViewById(R.id.progressBar)
        imageslist = findViewById(R.id.imageslist)
        imageslist.layoutManager = GridLayoutManager(this, 2)
        load()
    }

    /**
     * Shows the spinner, fetches again and sets a new adapter over a new list, so a second call
     * replaces the grid rather than adding to it.
     */
    fun load() {
        loadingView.visibility = View.VISIBLE
        val url = baseUrl + "hbrecipesvideos/userimagelist2.php?usermail=" + email
        val list = lifecycleScope.async(Dispatchers.IO) {
            try { URL(url).readText() } catch (e: Exception) { "" }
        }
        lifecycleScope.launch(Dispatchers.Main) {
            val text = list.await()
            loadingView.visibility = View.GONE
            // The substring test keeps JSONObject from parsing "" after a failed read; the spinner
            // is hidden before the dialog appears.
            if (!text.contains("\"data\"")) {
                AlertDialog.Builder(this@MyRecipeImagesActivity).setMessage(getString(R.string.connection_error))
                    .setPositiveButton(getString(R.string.retry), RecipeDialogClickListener(this@MyRecipeImagesActivity, 3)).show()
                return@launch
            }
            val data = JSONObject(text).getJSONArray("data")
            val items = ArrayList<UserImage>()
            for (i in 0 until data.length() - 1) {
                val o = data.getJSONObject(i)
                // Each object must carry id, recipeid, imageurl and recipename, because getString
                // throws JSONException when a key is missing.
                items.add(UserImage(o.getString("id"), o.getString("recipeid"), o.getString("imageurl"), o.getString("recipename")))
            }
            imageslist.adapter = ImagesAdapter(this@MyRecipeImagesActivity, items)
        }
    }
}
