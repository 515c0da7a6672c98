/*
 * Loads the stored theme, content server, premium flag and language, and takes the recipe URL, id
 * and title from the intent. It then binds the layout's views into public fields and picks the
 * favourite icon from the local database. The recipe text is read on the IO dispatcher as a
 * Deferred, and RecipeDetailLoader gets that Deferred and this activity on the main thread.
 * sendRequest fires requests whose replies are dropped.
 */
package com.melvonex.chocolaterecipes

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.recipes.ui.DatabaseHelper
import app.recipes.ui.RecipeDetailLoader
import app.recipes.ui.RecipeMenuClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.net.URL

/** One of the users' recipes (extras `url`, `id`, `pageTitle`, `frompage`), loaded from the content server by RecipeDetailLoader. */
class MyRecipeDetailActivity : AppCompatActivity() {
    /**
     * The fields that onCreate does not assign (recipename through recipeviews) throw
     * UninitializedPropertyAccessException if read before other code sets them.
     */
    lateinit var progressBar: View
    lateinit var recipename: String
    lateinit var imageurl: String
    lateinit var directions: String
    lateinit var ingredients: String
    lateinit var duration: String
    lateinit var servings: String
    lateinit var calories: String
    lateinit var nutritionalfacts: String
    lateinit var favcount: String
    lateinit var recipeviews: String
    lateinit var id: String
    lateinit var lang: String
    lateinit var urlString: String
    lateinit var pageTitle: String
    lateinit var detailcontentRelativelayout: View
    lateinit var recipeImageview: ImageView
    lateinit var recipenameTextview: TextView
    lateinit var durationTextview: TextView
    lateinit var sertext: TextView
    lateinit var calorytext: TextView
    lateinit var directionsTextview: TextView
    lateinit var ingredientcount: TextView
    lateinit var directioncount: TextView
    lateinit var recipefavoritesTextview: TextView
    lateinit var recipeviewsTextview: TextView
    lateinit var ingredientlist: RecyclerView
    lateinit var nutrifactsLinearlayout: View
    lateinit var sharerecipeLinearlayout: View
    lateinit var unitchartLinearlayout: View
    lateinit var printButton: View
    lateinit var printLinearlayout: View
    lateinit var favoriteButton: ImageView
    lateinit var parentLayout: View
    lateinit var db: DatabaseHelper
    /**
     * These stay "" and 0 when prefs hold no contentServer or premiumuser; PurchaseActivity stores
     * premiumuser 1 after a purchase.
     */
    @JvmField var baseUrl = ""
    @JvmField var premiumUser = 0
    @JvmField var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = getSharedPreferences("pref", MODE_PRIVATE)
        setTheme(prefs.getInt("theme", R.style.AppTheme))
        setContentView(R.layout.activity_my_recipe_detail)
        baseUrl = prefs.getString("contentServer", "") ?: ""
        premiumUser = prefs.getInt("premiumuser", 0)
        // Missing prefs or extras become "en" or "", so these lateinit strings are set once
        // onCreate gets past this point.
        lang = prefs.getString("lang", "en") ?: "en"
        urlString = intent.getStringExtra("url") ?: ""
        id = intent.getStringExtra("id") ?: ""
        pageTitle = intent.getStringExtra("pageTitle") ?: ""
        db = DatabaseHelper(this)
        progressBar = findViewById(R.id.progressBar)
        parentLayout = findViewById(R.id.parentLayout)
        detailcontentRelativelayout = findViewById(R.id.detailcontentRelativelayout)
        recipeImageview = findViewById(R.id.recipeImageview)
        recipenameTextview = findViewById(R.id.recipenameTextview)
        durationTextview = findViewById(R.id.durationTextview)
        sertext = findViewById(R.id.sertext)
        calorytext = findViewById(R.id.calorytext)
        directionsTextview = findViewById(R.id.directionsTextview)
        ingredientcount = findViewById(R.id.ingredientcount)
        directioncount = findViewById(R.id.directioncount)
        recipefavoritesTextview = findViewById(R.id.recipefavoritesTextview)
        recipeviewsTextview = findViewById(R.id.recipeviewsTextview)
        ingredientlist = findViewById(R.id.ingredientlist)
        nutrifactsLinearlayout = findViewById(R.id.nutrifactsLinearlayout)
        sharerecipeLinearlayout = findViewById(R.id.sharerecipeLinearlayout)
        unitchartLinearlayout = findViewById(R.id.unitchartLinearlayout)
        printLinearlayout = findViewById(R.id.printLinearlayout)
        favoriteButton = findViewById(R.id.printButton)
        printButton = favoriteButton
        // An empty or non-numeric id gives null from toIntOrNull(), and null == true is false, so
        // favr is shown; id "12" with db.isFavorite(12) returning 1 shows favrg.
        favoriteButton.setImageResource(if (id.toIntOrNull()?.let { db.isFavorite(it) > 0 } == true) R.drawable.favrg else R.drawable.favr)
        findViewById<View>(R.id.editrecipe).apply {
            setOnClickListener(RecipeMenuClickListener(this@MyRecipeDetailActivity, 0))
            // Opened from Home, the recipe is another cook's: only the owner may edit it.
            if (intent.getStringExtra("frompage") == "home") visibility = View.GONE
        }
        findViewById<View>(R.id.reportrecipe).setOnClickListener(RecipeMenuClickListener(this, 1))
        // The read runs on the IO dispatcher because Android rejects network reads on the main
        // thread. Any exception, including one from an empty or malformed url extra, yields ""
        // instead of a crash.
        val recipe = lifecycleScope.async(Dispatchers.IO) {
            try { URL(urlString).readText() } catch (e: Exception) { "" }
        }
        // The loader gets the Deferred rather than the text, so onCreate returns without waiting;
        // both coroutines belong to lifecycleScope and are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.Main) { RecipeDetailLoader(recipe, this@MyRecipeDetailActivity).load() }
    }

    /** Sends a request whose answer the screen does not use (the favourite counters). */
    fun sendRequest(url: String) {
        // The reply is read in full and dropped, and every exception is swallowed, so a failed
        // request leaves nothing on screen.
        lifecycleScope.launch(Dispatchers.IO) {
            try { URL(url).readText() } catch (e: Exception) { }
        }
    }
}
