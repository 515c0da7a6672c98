/*
 * Shows one recipe, cache first. onCreate wires the screen, then shows the stored copy when the
 * local store has one for this id, otherwise the progress view. In either case it fetches the url
 * on the IO dispatcher and hands the pending result to detailLoadTask. showDetails parses a
 * response into the fields and the photo list, and updateViews binds them to the views, so
 * showDetails must run first. sendRequest sends a GET whose reply is not read.
 */
package com.melvonex.chocolaterecipes

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipes.ui.ActionClickListener
import app.recipes.ui.DatabaseHelper
import app.recipes.ui.DetailActionClickListener
import app.recipes.ui.ScreenDataFetch
import app.recipes.ui.ImageUploadCallback
import app.recipes.ui.IngredientAdapter
import app.recipes.ui.PhotoListAdapter
import app.recipes.ui.StringPair
import app.recipes.ui.FireAndForgetRequest
import app.recipes.ui.detailLoadTask
import com.bumptech.glide.Glide
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import utils.StringUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope

/** One recipe read from extra `url` and kept in the local cache under its id; a second open shows the cached copy first. */
class DetailActivity : AppCompatActivity() {
    /**
     * The recipe id as text; onCreate converts it to Int for the favourite lookup, so it must be
     * numeric or toInt throws.
     */
    lateinit var id: String
    lateinit var lang: String
    lateinit var pageTitle: String
    lateinit var recipename: String
    lateinit var imageurl: String
    lateinit var directions: String
    lateinit var ingredients: String
    lateinit var duration: String
    lateinit var servings: String
    lateinit var calories: String
    lateinit var nutritionalfacts: String
    lateinit var parentLayout: View
    lateinit var progressBar: View
    lateinit var favoriteImageview: ImageView
    lateinit var selectedFileUri: Uri
    lateinit var dataStore: DatabaseHelper
    lateinit var imagePickerLauncher: ActivityResultLauncher<String>
    lateinit var webView: WebView
    @JvmField var contentServer = ""
    @JvmField var premiumUser = 0
    /**
     * Pairs of photo url and uploader name from the response's photos array, shared with the photo
     * adapter.
     */
    private val photos = ArrayList<StringPair>()

    companion object {
        const val INIT_MARKER = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        val prefs = getSharedPreferences("pref", MODE_PRIVATE)
        contentServer = prefs.getString("contentServer", "https://content.example/")!!
        premiumUser = prefs.getInt("premiumuser", 0)
        // A missing or malformed url extra makes URL throw here, before any view is set up.
        val url = URL(intent.getStringExtra("url"))
        id = intent.getStringExtra("id")!!
        lang = intent.getStringExtra("lang")!!
        pageTitle = intent.getStringExtra("pageTitle")!!
        dataStore = DatabaseHelper(this)
        parentLayout = requireViewById(R.id.parentLayout)
        progressBar = requireViewById(R.id.progressBar)
        favoriteImageview = requireViewById(R.id.favoriteImageview)
        // A positive count from isFavorite selects favrg, otherwise favr.
        favoriteImageview.setImageResource(if (dataStore.isFavorite(id.toInt()) > 0) R.drawable.favrg else R.drawable.favr)
        // Registered in onCreate because activity result launchers must be registered before the
        // activity is started.
        imagePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), ImageUploadCallback(this))
        val actions = intArrayOf(R.id.recipeImageview, R.id.unitchartButton, R.id.favoriteImageview, R.id.reportButton, R.id.addphotoButton, R.id.reviewsButton)
        // The position in this array is the action code the listener receives: 0 is the recipe
        // image and 5 the reviews button. Reordering the array changes what each button does.
        actions.forEachIndexed { action, view -> requireViewById<View>(view).setOnClickListener(DetailActionClickListener(this, action)) }
        // When getInt gives a positive value for this id, the stored text is shown before the
        // network answers.
        if (dataStore.getInt(id) > 0) {
            showDetails(dataStore.getString(id))
            updateViews()
        } else {
            progressBar.visibility = View.VISIBLE
        }
        // The fetch starts on IO at once, and detailLoadTask receives the still-pending Deferred.
        val fetch = lifecycleScope.async(Dispatchers.IO, block = ScreenDataFetch(url, null) as suspend CoroutineScope.() -> Any?)
        lifecycleScope.launch { detailLoadTask(fetch, this@DetailActivity, id, url) }
    }

    fun showDetails(json: String) {
        val response = JSONObject(json)
        // Only the first element of data is read.
        val recipe = response.getJSONArray("data").getJSONObject(0)
        recipename = recipe.getString("name")
        imageurl = recipe.getString("imageurl")
        directions = recipe.getString("description")
        ingredients = recipe.getString("ingradiants")
        duration = recipe.getString("tduration")
        servings = recipe.getString("servings")
        calories = recipe.getString("calories")
        nutritionalfacts = recipe.getString("nutritionalfacts")
        val list = response.getJSONArray("photos")
        // Cleared first, so calling showDetails again replaces the photos rather than appending to
        // them.
        photos.clear()
        // The last element is skipped: 3 entries give 2 photos.
        for (i in 0 until list.length() - 1) {
            photos.add(StringPair(list.getJSONObject(i).getString("imageurl"), list.getJSONObject(i).getString("username")))
        }
    }

    fun updateViews() {
        // Each field is sanitized before display; the name is cleaned once and reused for the
        // ingredient adapter and the print button.
        val name = StringUtils.sanitize(recipename)
        val ingredientList = lines(ingredients)
        val directionList = lines(directions)
        Glide.with(this).load(imageurl).centerCrop().into(requireViewById(R.id.recipeImageview))
        requireViewById<TextView>(R.id.recipenameTextview).text = name
        requireViewById<TextView>(R.id.durationTextview).text = StringUtils.sanitize(duration)
        requireViewById<TextView>(R.id.servingsTextview).text = StringUtils.sanitize(servings)
        requireViewById<TextView>(R.id.caloriesTextview).text = "${StringUtils.sanitize(calories)} ${getString(R.string.calories)}"
        // Directions get a blank line between steps, nutrition facts a single newline.
        requireViewById<TextView>(R.id.directionsTextview).text = directionList.joinToString("\n\n")
        requireViewById<TextView>(R.id.nutritionTextview).text = lines(nutritionalfacts).joinToString("\n")
        val ingredientView = requireViewById<RecyclerView>(R.id.ingredientlist)
        ingredientView.layoutManager = LinearLayoutManager(this)
        ingredientView.adapter = IngredientAdapter(this, this, id, name, ingredientList)
        val photoView = requireViewById<RecyclerView>(R.id.photoRecyclerview)
        photoView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        photoView.adapter = PhotoListAdapter(this, this, photos)
        requireViewById<View>(R.id.printButton).setOnClickListener(ActionClickListener(this, name, ingredientList, directionList, 0))
    }

    /** Fire-and-forget GET (favourite add and remove). */
    fun sendRequest(url: String) {
        lifecycleScope.async(Dispatchers.IO, block = FireAndForgetRequest(URL(url), null) as suspend CoroutineScope.() -> Any?)
    }

    /**
     * Splits the sanitized text on <br>, trims each part and drops blanks, so "Mix<br> <br> Bake "
     * gives [Mix, Bake].
     */
    private fun lines(text: String) = ArrayList(StringUtils.sanitize(text).split("<br>").map { it.trim() }.filter { it.isNotEmpty() })
}
