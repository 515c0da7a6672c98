/*
 * Lets a signed-in user create a recipe or edit one of their own, collecting the fields in a form
 * plus eight nutrient values kept in a separate dialog. onCreate reads the user and theme settings
 * from the "pref" preferences, applies a light or dark theme, binds every view to a field, and
 * hands the activity itself to the create and nutrition button listeners. When the launching
 * intent carries a recipe id, the stored recipe is fetched on the IO dispatcher and copied into
 * the form on the main thread. loadRecipeFromUrl fills the same form from another JSON source with
 * a different field layout. Back and Up both close the screen and open MyRecipesGridActivity.
 */
package com.melvonex.chocolaterecipes

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONArray
import app.recipes.ui.FormClickListener
import app.recipes.ui.SearchSuggestionClickListener
import java.net.MalformedURLException
import java.net.URL

class AddMyRecipeActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Resolved theme for this screen: 0 means AppTheme and 1 means DarkTheme; only onCreate sets
     * it.
     */
    var themeMode = 0
    lateinit var toolbar: Toolbar
    lateinit var progressBar: LinearProgressIndicator

    lateinit var recipeNameInput:EditText
    lateinit var servingsInput:EditText
    lateinit var durationInput:EditText
    lateinit var ingredientsInput:EditText
    lateinit var directionsInput:EditText
    lateinit var urlInput:EditText
    /**
     * Null until the user picks an image, then holds the content URI returned by the picker
     * callback.
     */
    var pendingImageUri:Uri? =null
    lateinit var englishTagsInput:EditText
    lateinit var caloriesInput:EditText
    lateinit var nameText:TextView
    lateinit var orText:TextView
    lateinit var userImage:ImageView
    lateinit var recipeImage:ImageView
    lateinit var createButton:Button
    lateinit var imageButton:Button
    lateinit var nutrifactsButton:Button
    lateinit var nutrientInput1:EditText
    lateinit var nutrientInput2:EditText
    lateinit var nutrientInput3:EditText
    lateinit var nutrientInput4:EditText
    lateinit var nutrientInput5:EditText
    lateinit var nutrientInput6:EditText
    lateinit var nutrientInput7:EditText
    lateinit var nutrientInput8:EditText
    /**
     * Default holds eight "-" entries joined by seven "<br>" tags; only loadRecipeFromUrl replaces
     * it.
     */
    var descriptionHtml ="-<br>-<br>-<br>-<br>-<br>-<br>-<br>-"
    /**
     * An empty string means create mode; a non-empty id from the intent switches the screen to
     * update mode.
     */
    var recipeId:String = ""
    @JvmField var uploadedImageUrl:String = ""
    var spareText2:String = ""
    var spareText3:String = ""
    var spareText4:String = ""
    var spareText5:String = ""
    var spareText6:String = ""
    var spareText7:String = ""
    var spareText8:String = ""
    /**
     * Replaced in onCreate by the "contentServer" preference; used as the base of the recipe
     * detail URL.
     */
    var serverUrl = "https://recipe-content.example/"

    /**
     * Finishing first and then starting the grid activity explicitly means back always lands on
     * MyRecipesGridActivity, whatever screen opened this one.
     */
    override fun onBackPressed() {
        finish()
        val i = Intent(this@AddMyRecipeActivity, MyRecipesGridActivity::class.java)
        startActivity(i)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var theme: Int
        val prefs = getSharedPreferences("pref", Context.MODE_PRIVATE)
        // 0 follows the system night mode, 1 forces light and 2 forces dark; any other value
        // matches no branch and leaves themeMode at 0, giving AppTheme.
        theme = prefs.getInt("theme_selection", 0) //0 is for default theme
        var premiumuser = prefs.getInt("premiumuser", 0)
        var lang = prefs.getString("lang", "").toString()
        val userid = prefs.getString("email", "").toString()
        val displayname = prefs.getString("displayname", "").toString()
        val photourl = prefs.getString("photourl", "").toString()
        // The elvis supplies the same default if the stored value is null.
        serverUrl = prefs.getString("contentServer", "https://recipe-content.example/") ?: "https://recipe-content.example/"

        // Each branch below stores the resolved style resource under "theme"; commit writes it
        // synchronously before the layout is built.
        var prefe: SharedPreferences.Editor = getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
        when (theme) {
            0 -> {
                // Follow the system night mode
                val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                when (currentNightMode) {
                    Configuration.UI_MODE_NIGHT_NO->{
                        prefe.putInt("theme", R.style.AppTheme)
                        prefe.commit()
                        themeMode = 0
                    }
                    Configuration.UI_MODE_NIGHT_YES-> {
                        prefe.putInt("theme", R.style.DarkTheme)
                        prefe.commit()
                        themeMode = 1
                    }
                    Configuration.UI_MODE_NIGHT_UNDEFINED->{
                        prefe.putInt("theme", R.style.AppTheme)
                        prefe.commit()
                        themeMode = 0
                    }
                }
            }
            1->{
                prefe.putInt("theme", R.style.AppTheme)
                prefe.commit()
                themeMode = 0
            }
            2->{
                prefe.putInt("theme", R.style.DarkTheme)
                prefe.commit()
                themeMode = 1
            }
        }
        // setTheme has to run before setContentView so the inflated views take the chosen theme's
        // attributes.
        if (themeMode==1)
            this.setTheme(R.style.DarkTheme)
        else
            this.setTheme(R.style.AppTheme)
        setContentView(R.layout.activity_add_my_recipe)

        var myAppBar: AppBarLayout =findViewById(R.id.appBar)
        toolbar =findViewById(R.id.toolbar)
        progressBar=findViewById(R.id.progressBar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        recipeNameInput =findViewById(R.id.erecipename)
        servingsInput =findViewById(R.id.eservings)
        durationInput =findViewById(R.id.eduration)
        ingredientsInput =findViewById(R.id.eingredients)
        directionsInput =findViewById(R.id.edirections)
        urlInput =findViewById(R.id.eurl)
        englishTagsInput =findViewById(R.id.englishtags)
        caloriesInput =findViewById(R.id.calories)
        var tRecipeName: TextView =findViewById(R.id.trecipename)
        var tServings: TextView =findViewById(R.id.tservings)
        var tDuration: TextView =findViewById(R.id.tduration)
        var tIngredients: TextView =findViewById(R.id.tingredients)
        var tDirections: TextView =findViewById(R.id.tdirections)
        nameText =findViewById(R.id.nametext)
        orText =findViewById(R.id.or)

        userImage =findViewById(R.id.userimage)
        recipeImage =findViewById(R.id.recipeimg)

        createButton =findViewById(R.id.create)
        imageButton =findViewById(R.id.btnimg)
        nutrifactsButton =findViewById(R.id.nutrifacts)


        toolbar.title = getString(R.string.recipe_create)
        progressBar.visibility= GONE

        // The dialog is built once here and not rebuilt, so the nutrient inputs exist before it is
        // first shown and keep their text between showings.
        val dialogNutri = Dialog(this)
        dialogNutri.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogNutri.setContentView(R.layout.dialogbox_nutri_info2)
        var nutdialoghead = dialogNutri.findViewById<TextView>(R.id.nutdialoghead)
        nutdialoghead.text = getString(R.string.nutrifacts)
        // A transparent window background leaves only the dialog layout's own drawing visible.
        dialogNutri.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        var item1 = dialogNutri.findViewById<TextView>(R.id.item1)
        item1.text = getString(R.string.totalfat)
        var item2 = dialogNutri.findViewById<TextView>(R.id.item2)
        item2.text = getString(R.string.saturatedfat)
        var item3 = dialogNutri.findViewById<TextView>(R.id.item3)
        item3.text = getString(R.string.cholesterol)
        var item4 = dialogNutri.findViewById<TextView>(R.id.item4)
        item4.text = getString(R.string.sodium)
        var item5 = dialogNutri.findViewById<TextView>(R.id.item5)
        item5.text = getString(R.string.totalcarbo)
        var item6 = dialogNutri.findViewById<TextView>(R.id.item6)
        item6.text = getString(R.string.dietaryfiber)
        var item7 = dialogNutri.findViewById<TextView>(R.id.item7)
        item7.text = getString(R.string.sugars)
        var item8 = dialogNutri.findViewById<TextView>(R.id.item8)
        item8.text = getString(R.string.protein)
        nutrientInput1 = dialogNutri.findViewById<EditText>(R.id.titem1)
        nutrientInput2 = dialogNutri.findViewById<EditText>(R.id.titem2)
        nutrientInput3 = dialogNutri.findViewById<EditText>(R.id.titem3)
        nutrientInput4 = dialogNutri.findViewById<EditText>(R.id.titem4)
        nutrientInput5 = dialogNutri.findViewById<EditText>(R.id.titem5)
        nutrientInput6 = dialogNutri.findViewById<EditText>(R.id.titem6)
        nutrientInput7 = dialogNutri.findViewById<EditText>(R.id.titem7)
        nutrientInput8 = dialogNutri.findViewById<EditText>(R.id.titem8)
        // The listener is given index 0, this activity and the nutrition dialog.
        nutrifactsButton.setOnClickListener(SearchSuggestionClickListener(0, this@AddMyRecipeActivity, dialogNutri))

        val requestBuilder2 =
            Glide.with(applicationContext).load(photourl).circleCrop()
        requestBuilder2.into(userImage)

        var nametextStr = getString(R.string.recipe_by) + displayname
        nameText.text=nametextStr
        imageButton.setOnClickListener { imagePickerLauncher.launch("image/*") }
        val intent = intent
        // A missing extra and the literal text "null" both end up as "", so the check below is
        // true only for a real id; for example an extra of "null" gives create mode.
        recipeId = intent.getStringExtra("id") ?: "null"
        if (recipeId == "null") recipeId = ""
        if (recipeId != "" && recipeId != "null") {
            createButton.text = getString(R.string.recipe_update)
            // The id and userid are appended to the query string as they are, with no encoding.
            var myRecipeDetailUrlString = serverUrl + getString(R.string.hbrecipes2) + "/commoncodes/myrecipedetail2.php?id="+recipeId+"&userid="+userid
            var myRecipeDetailUrlObj: URL? = null
            try {
                // A malformed URL leaves the object null, so the IO task returns "" and the
                // JSONArray parse below throws into the silent catch.
                myRecipeDetailUrlObj = URL(myRecipeDetailUrlString)
            } catch (e: MalformedURLException) {
            }
            // The progress bar is shown only in edit mode, from here until the load ends.
            progressBar.visibility = VISIBLE
            // async starts the network read at once on the IO dispatcher; the coroutine below
            // awaits it on Main, so the UI is touched only on the main thread.
            val recipeDetailResult = lifecycleScope.async(Dispatchers.IO) {
                myRecipeDetailUrlObj?.readText() ?: ""
            }
            lifecycleScope.launch(Dispatchers.Main) {
                // A failed read, a parse failure or a response too short for an index ends the
                // block silently. Fields set before the failing index stay filled.
                try {
                    val result_json: String = recipeDetailResult.await()
                    var image = ""
                    var recipe: MutableList<String>
                    val jsonrecipe = JSONArray(result_json)
                    recipe = autoParseJson(jsonrecipe)
                    // Values are read by fixed position in the parsed list; an image value other
                    // than "" or "null" changes the image button label to the update text.
                    image = recipe[3]
                    if(image!="" && image!="null")
                        imageButton.text = getString(R.string.recipe_update_image)
                    val name = recipe[4]
                    recipeNameInput.setText(name)
                    val serving = recipe[5]
                    // Only the first space-separated word is kept; for example "4 servings" puts
                    // "4" in the field.
                    val spl = serving.split(" ")
                    servingsInput.setText(spl[0])
                    val servingcaloriescore2 = recipe[6]
                    caloriesInput.setText(servingcaloriescore2)
                    val duration = recipe[7]
                    durationInput.setText(duration)
                    val ingredients = recipe[8]
                    // Ingredients are stored as one line with "|" separators; "flour|sugar"
                    // becomes two lines in the field. Directions below use the same rule.
                    val ing_temp = ingredients.replace("|", "\n")
                    ingredientsInput.setText(ing_temp)
                    val method = recipe[9]
                    val method_temp = method.replace("|", "\n")
                    directionsInput.setText(method_temp)
                    val recipe_cook = recipe[11]
                    urlInput.setText(recipe_cook)
                    val englishtags = recipe[12]
                    englishTagsInput.setText(englishtags)
                    // Positions 36 to 43 fill the dialog's eight inputs in the order of its
                    // labels, from total fat to protein.
                    nutrientInput1.setText(recipe[36])
                    nutrientInput2.setText(recipe[37])
                    nutrientInput3.setText(recipe[38])
                    nutrientInput4.setText(recipe[39])
                    nutrientInput5.setText(recipe[40])
                    nutrientInput6.setText(recipe[41])
                    nutrientInput7.setText(recipe[42])
                    nutrientInput8.setText(recipe[43])
                } catch (e: Exception) {
                }
                // Runs after the try whether it succeeded or failed, so the progress bar is always
                // hidden once the load ends.
                progressBar.visibility = GONE
            }
        }

        // The listener gets this activity, the stored user id, display name, photo URL, language
        // and 0.
        createButton.setOnClickListener(FormClickListener(this@AddMyRecipeActivity, userid, displayname, photourl, lang, 0));

        // Any analytics failure is swallowed so it cannot stop the screen from opening; the event
        // name is the app name string followed by "_Add_Recipes".
        try{
            val mFirebaseAnalytics  = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "AddMyRecipeActivity")
            mFirebaseAnalytics.logEvent(getString(R.string.appname)+"_Add_Recipes", bundle)
        }catch(e:Exception){

        }
    }

    /**
     * Up behaves like back, finishing and opening the grid, and the item is then still passed on
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                val i = Intent(this@AddMyRecipeActivity, MyRecipesGridActivity::class.java)
                startActivity(i)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, before it starts, as registerForActivityResult requires.
     */
    @JvmField val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                pendingImageUri = it
                val rawText = imageButton.text.toString()
                val suffix = getString(R.string.imageplaceholder).toString()
                // If the label ends with the placeholder string, that string is replaced by the
                // file's last path segment (or the whole URI if it has none); for example "<label>
                // <placeholder>" becomes "<label> photo.jpg". Any other label is left as it is.
                imageButton.text = if (rawText.endsWith(suffix)) {
                    rawText.replace(suffix, it.lastPathSegment ?: it.toString()).trim()
                } else {
                    rawText
                }
            }
        }

    /**
     * Unlike the edit-mode load, this one shows no progress bar, uses different positions for
     * servings, duration, tags and URL, and leaves the name and calories fields untouched.
     * Failures are swallowed, and fields set before a failing index stay filled.
     */
    fun loadRecipeFromUrl(urlString: String) {
        var urlObj: URL? = null
        try {
            urlObj = URL(urlString)
        } catch (_: MalformedURLException) {
        }
        val recipeResult = lifecycleScope.async(Dispatchers.IO) {
            urlObj?.readText() ?: ""
        }
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val resultJson: String = recipeResult.await()
                val jsonrecipe = JSONArray(resultJson)
                val recipe = autoParseJson(jsonrecipe)
                servingsInput.setText(recipe[2])
                durationInput.setText(recipe[3])
                ingredientsInput.setText(recipe[8].replace("|", "\n"))
                directionsInput.setText(recipe[9].replace("|", "\n"))
                englishTagsInput.setText(recipe[10])
                urlInput.setText(recipe[11])
                // This is the only place descriptionHtml is changed from its default.
                descriptionHtml = recipe[15]
                nutrientInput1.setText(recipe[36])
                nutrientInput2.setText(recipe[37])
                nutrientInput3.setText(recipe[38])
                nutrientInput4.setText(recipe[39])
                nutrientInput5.setText(recipe[40])
                nutrientInput6.setText(recipe[41])
                nutrientInput7.setText(recipe[42])
                nutrientInput8.setText(recipe[43])

            } catch (_:java.lang.Exception){}
        }
    }
}
