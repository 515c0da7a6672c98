/*
 * Builds an ingredient-picker screen from a JSON document fetched from the content server.
 * onCreate reads the theme, language, region and server from the "pref" shared preferences and
 * applies the theme before inflating the layout. When DatabaseHelper already holds rows under the
 * request URL, the cached text goes through loadrecipes and then setupRecyclerViews right away;
 * otherwise the progress bar shows. A fetch on the IO dispatcher starts in both cases, and its
 * Deferred is handed to UrlResultRenderer with this activity and the URL as cache key. loadrecipes
 * must run before setupRecyclerViews, because it fills items and the per-category counts that the
 * adapter is given.
 */
package com.melvonex.chocolaterecipes

import navigation.BottomNavItemListener
import ads.AdBannerLoader
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipes.ui.DatabaseHelper
import app.recipes.ui.KitchenStoreAdapter
import app.recipes.ui.MultiTypeAdapter
import recipes.FinderIngredient
import app.recipes.ui.RecipeSpanSizeLookup
import recipes.UrlResultRenderer
import app.recipes.ui.UrlTextLoader
import app.recipes.ui.SwitchClickListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.firebase.analytics.FirebaseAnalytics
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class RecipeStoreActivity : AppCompatActivity() {
    /**
     * Created in onCreate before the cache lookup; here it is only queried by URL through
     * countEntries and getContent.
     */
    lateinit var db: DatabaseHelper

    private lateinit var toolbar: Toolbar
    lateinit var progressBar: LinearProgressIndicator
    private lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var list: RecyclerView
    private lateinit var bottomlist: RecyclerView
    private var holderlistview: LinearLayout? = null
    private lateinit var find_recipe: FloatingActionButton

    /**
     * 1 means the dark theme is active and 0 the light one, as decided in onCreate.
     */
    var isdarktheme = 0
    /**
     * These counters are only ever incremented, once per entry parsed in loadrecipes, so they hold
     * totals over every loadrecipes call on this instance.
     */
    @JvmField var count_vegetables = 0
    @JvmField var count_fruits = 0
    @JvmField var count_nonveg = 0
    @JvmField var count_other = 0
    var count_preference = 0
    /**
     * setupRecyclerViews builds bottomadapter over this same list instance, so entries added to
     * bottomitems belong to the bottom row's adapter.
     */
    @JvmField val bottomitems = ArrayList<Any>()
    @JvmField var bottomadapter: MultiTypeAdapter? = null
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var lang: String
    lateinit var region: String
    @JvmField var contentserver: String = "https://content.example/"

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val getpref = getSharedPreferences("pref", Context.MODE_PRIVATE)
        val themeSelection = getpref.getInt("theme_selection", 0)
        val premiumuser = getpref.getInt("premiumuser", 0)
        // toString() turns a null lookup result into the text "null" instead of throwing.
        lang = getpref.getString("lang", "").toString()
        region = getpref.getString("region", "").toString()
        // Each branch below calls commit(), which writes synchronously, so the stored "theme"
        // resource id is saved before the layout is inflated.
        val editor = getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
        contentserver = getpref.getString("contentServer", "https://content.example/")
            ?: "https://content.example/"
        // 0 follows the system night mode, 1 forces the light theme, 2 the dark theme
        when (themeSelection) {
            1 -> {
                editor.putInt("theme", R.style.AppTheme)
                editor.commit()
                isdarktheme = 0
            }

            2 -> {
                editor.putInt("theme", R.style.DarkTheme)
                editor.commit()
                isdarktheme = 1
            }

            0 -> {
                // Only the night bits of uiMode are compared. A theme_selection outside 0 to 2, or
                // a night value matching none of the three cases, stores no "theme" and leaves
                // isdarktheme at 0.
                when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        editor.putInt("theme", R.style.AppTheme)
                        editor.commit()
                        isdarktheme = 0
                    }

                    Configuration.UI_MODE_NIGHT_YES -> {
                        editor.putInt("theme", R.style.DarkTheme)
                        editor.commit()
                        isdarktheme = 1
                    }

                    Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                        editor.putInt("theme", R.style.AppTheme)
                        editor.commit()
                        isdarktheme = 0
                    }
                }
            }
        }
        // setTheme has to come before setContentView so the inflated views take this theme's
        // attributes.
        if (isdarktheme == 1) {
            setTheme(R.style.DarkTheme)
        } else {
            setTheme(R.style.AppTheme)
        }

        setContentView(R.layout.activity_recipe_store)

        db = DatabaseHelper(this)

        val appBar: AppBarLayout = findViewById(R.id.appBar)
        toolbar = findViewById(R.id.toolbar)
        progressBar = findViewById(R.id.progressBar)
        list = findViewById(R.id.list)
        bottomlist = findViewById(R.id.bottomlist)
        holderlistview = findViewById(R.id.bottomReyclerviewholder)
        find_recipe = findViewById(R.id.find_recipe)

        setSupportActionBar(toolbar)
        toolbar.title = getString(R.string.kitchen_store)
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)

        bottomNavigationView = findViewById(R.id.nav_view)
        // The selection is set before the listener is attached, so this call does not reach
        // BottomNavItemListener.
        bottomNavigationView.selectedItemId = R.id.recipe_finder
        bottomNavigationView.setOnItemSelectedListener(
            BottomNavItemListener(
                this,
                7
            )
        )

        val API_URL = contentserver + "forms/recipefinder.php?lang=" + lang
        // Show cached content right away when it is available
        val rows = db.countEntries(API_URL)
        // Only the first display depends on the cache; the network fetch below runs whether or not
        // rows were found.
        if (rows > 0) {
            progressBar.visibility = View.GONE
            val getalldata = db.getContent(API_URL)
            loadrecipes(getalldata)
            setupRecyclerViews()
        } else {
            progressBar.visibility = View.VISIBLE
        }
        // If the string is not a valid URL, the exception is swallowed and url stays null when it
        // is passed to UrlTextLoader.
        var url: URL? = null
        try {
            url = URL(API_URL)
        } catch (e: MalformedURLException) {
        }

        // async on lifecycleScope starts the load immediately on the IO dispatcher and is
        // cancelled with the activity's lifecycle. The loader object is cast to a suspend block so
        // it can serve as the coroutine body.
        val deferred = lifecycleScope.async(Dispatchers.IO, block = UrlTextLoader(url, null) as suspend CoroutineScope.() -> Any?)
        // The Deferred links the IO work to this coroutine, which runs on the main thread, where
        // views may be touched.
        lifecycleScope.launch(Dispatchers.Main) {
            UrlResultRenderer(
                deferred = deferred,
                activity = this@RecipeStoreActivity,
                cacheKey = API_URL,
            ).render()
        }
        val adView = findViewById<FrameLayout>(R.id.adView)
        // Ads appear only when premiumuser is 0. Portrait delegates to AdBannerLoader, while other
        // orientations add a LEADERBOARD banner straight into the FrameLayout.
        if (premiumuser == 0) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                val loader = AdBannerLoader(this, adView)
                loader.loadBanner(
                    getString(R.string.banner_ad_unit_id),
                    "top",
                    true,
                )
            } else {
                val loader = AdView(this)
                val adUnitId = getString(R.string.banner_ad_unit_id)
                val adSize = AdSize.LEADERBOARD
                val bannerView = AdView(this)
                bannerView.setAdUnitId(adUnitId)
                bannerView.setAdSize(adSize)
                adView.addView(bannerView)
                bannerView.loadAd(AdRequest.Builder().build())
            }
        } else {
            adView.visibility = View.GONE
        }
        // Any exception from analytics is ignored, so logging can never stop onCreate. The event
        // name is the app name string followed by "_Recipe_Store_Activity".
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val firebasebundle = Bundle()
            firebasebundle.putString(
                FirebaseAnalytics.Param.SCREEN_CLASS,
                "RecipeStoreActivity"
            )
            firebaseAnalytics.logEvent(
                getString(R.string.appname) + "_Recipe_Store_Activity",
                firebasebundle
            )
        } catch (ignored: Exception) {
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate closes this activity. super is still called and its
        // result returned for every item.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    // Each category starts with a title row, followed by all but the last entry of its array
    fun loadrecipes(response: String?) {
        // A null response becomes the text "null", which JSONObject rejects. The catch below then
        // leaves items unchanged.
        val jsonString = response.toString()
        try {
            val json_result = JSONObject(jsonString)
            // A missing key throws JSONException and a non-array value throws ClassCastException.
            // Both are caught, so parsing stops there and any rows already added stay in items.
            val vegetables = json_result["vegetables"] as JSONArray
            val fruits = json_result["fruits"] as JSONArray
            val nonveg = json_result["non-veg"] as JSONArray
            val other = json_result["other"] as JSONArray
            val preference = json_result["preference"] as JSONArray
            // The finished list reads title, vegetables, title, fruits, title, non-veg, title,
            // other, title, preference: five title rows in all.
            items.add(FinderIngredient("title", "title", "title"))
            // For an array of length 5 the range is 0 to 3, so four entries are added and
            // count_vegetables rises by 4. For length 0 the range is 0 until -1, which is empty.
            for (i in 0..<vegetables.length() - 1) {
                val vegetablesinfo = vegetables[i] as JSONObject
                val ing = vegetablesinfo["ing"] as String
                val langing = vegetablesinfo["langing"] as String
                val imgurl = vegetablesinfo["imgurl"] as String
                count_vegetables++
                items.add(FinderIngredient(ing, langing, imgurl))
            }
            items.add(FinderIngredient("title", "title", "title"))
            for (i in 0..<fruits.length() - 1) {
                val fruitsinfo = fruits[i] as JSONObject
                val ing = fruitsinfo["ing"] as String
                val langing = fruitsinfo["langing"] as String
                val imgurl = fruitsinfo["imgurl"] as String
                count_fruits++
                items.add(FinderIngredient(ing, langing, imgurl))
            }
            items.add(FinderIngredient("title", "title", "title"))
            for (i in 0..<nonveg.length() - 1) {
                val nonvegdata = nonveg[i] as JSONObject
                val ing = nonvegdata["ing"] as String
                val langing = nonvegdata["langing"] as String
                val imgurl = nonvegdata["imgurl"] as String
                count_nonveg++
                items.add(FinderIngredient(ing, langing, imgurl))
            }
            items.add(FinderIngredient("title", "title", "title"))
            for (i in 0..<other.length() - 1) {
                val otherdata = other[i] as JSONObject
                val ing = otherdata["ing"] as String
                val langing = otherdata["langing"] as String
                val imgurl = otherdata["imgurl"] as String
                count_other++
                items.add(FinderIngredient(ing, langing, imgurl))
            }
            items.add(FinderIngredient("title", "title", "title"))
            for (i in 0..<preference.length() - 1) {
                val preferencedata = preference[i] as JSONObject
                val ing = preferencedata["ing"] as String
                val langing = preferencedata["langing"] as String
                val imgurl = preferencedata["imgurl"] as String
                count_preference++
                items.add(FinderIngredient(ing, langing, imgurl))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Kotlin runs property initializers during construction, so this list exists before onCreate,
     * even though it is declared after loadrecipes.
     */
    private var items: ArrayList<FinderIngredient> = ArrayList()

    fun setupRecyclerViews() {
        // The branches cover every integer. gridsize 1 or 2 gives 4 spans, 3 or 4 gives 6, and
        // anything above 4 gives 8, so the initial 8 is always overwritten.
        val gridsize = resources.getInteger(R.integer.grid_screen_size_finder)
        var spancount: Int = 8
        if (gridsize <= 2) {
            spancount = 4
        } else if (gridsize <= 4) {
            spancount = 6
        } else if (gridsize > 4) {
            spancount = 8
        }
        gridLayoutManager = GridLayoutManager(this, spancount)

        // The lookup gets the same span count as the grid manager it is attached to.
        gridLayoutManager.spanSizeLookup = RecipeSpanSizeLookup(this, spancount)
        list.layoutManager = gridLayoutManager
        // The counts are copied as they stand at this call, while items is passed as the live
        // list. This is why loadrecipes has to run first.
        list.adapter =
            KitchenStoreAdapter(
                this,
                this,
                items,
                count_vegetables,
                count_fruits,
                count_nonveg,
                count_other
            )
        // The manager is created vertical and then switched to horizontal, so the bottom list
        // scrolls sideways.
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        bottomlist.layoutManager = linearLayoutManager
        bottomadapter =
            MultiTypeAdapter(0, this, this, bottomitems)
        bottomlist.adapter = bottomadapter
        find_recipe.setOnClickListener(SwitchClickListener(this, 4))
    }

    override fun onResume() {
        super.onResume()
        // Re-checking recipe_finder on every resume keeps that tab highlighted when the user
        // returns to this screen.
        bottomNavigationView.menu.findItem(R.id.recipe_finder).isChecked = true
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
