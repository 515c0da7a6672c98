/*
 * Backs a RecyclerView of category rows and ad rows built from a list of CategoryItem.
 * getItemViewType sorts each position by its category, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder either fills in a title, image and click listener or starts a
 * native ad load for that row. openRecipe builds a content URL from the row's category plus the
 * stored language, region and server settings, then starts GridActivity with it. Settings are read
 * once from the "pref" SharedPreferences when the adapter is built, and an interstitial ad is
 * requested at that time, but only for non-premium users.
 */
package app.recipes.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recipes.util.removePrefixAndSuffixQuotes
import com.bumptech.glide.Glide
import com.melvonex.chocolaterecipes.GridActivity
import com.melvonex.chocolaterecipes.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.Locale

/**
 * Home list adapter: category rows open a [GridActivity], rows whose category is "-" show a native ad.
 */
class RecipeAdapter(
    @JvmField val activity: Activity,
    context: Context,
    private val recipes: ArrayList<CategoryItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val AD_VIEW_AT_POSITION_ONE = 1
    }

    /**
     * Stays null until a load succeeds and is set back to null when a load fails, so anything
     * reading it must null-check it.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField val prefs: SharedPreferences = activity.getSharedPreferences("pref", Context.MODE_PRIVATE)
    /**
     * These preference values are read once at construction, so later changes to the preferences
     * are not seen by an existing adapter.
     */
    private val regionLanguageSharedPreference = prefs.getString("lang", "")
    private val regionSharedPreferences = prefs.getString("region", "")
    /**
     * 0 means not premium, and only then is the interstitial requested.
     */
    private val premiumUserSharedPreference: Int = prefs.getInt("premiumuser", 0)
    @JvmField val theme: Int = prefs.getInt("theme", R.style.AppTheme)
    /**
     * Falls back to the default server both when the key is absent and when getString returns
     * null.
     */
    private val contentServerSharedPreference =
        prefs.getString("contentServer", "https://recipes-content.example/")
            ?: "https://recipes-content.example/"

    /**
     * Starts the interstitial load as soon as the adapter exists, so an ad may be ready before any
     * row is tapped.
     */
    init {
        loadInterstitialAd()
    }

    fun openRecipe(position: Int) {
        var category = recipes[position].category
        // Spaces become %20 and hyphens become %27 before the category goes into the query string,
        // e.g. "milk chocolate" becomes "milk%20chocolate". A null category stays null and is
        // appended as the text "null".
        category = category?.replace(" ", "%20")
        category = category?.replace("-", "%27")
        // Joins the server base and two string resources with "/", then adds the category, lang
        // and region query parameters; empty preferences give empty parameter values.
        val url = contentServerSharedPreference +
                activity.getString(R.string.hbrecipes2) + "/" +
                activity.getString(R.string.gridfile) +
                "?category=" + category +
                "&lang=" + regionLanguageSharedPreference +
                "&region=" + regionSharedPreferences
        val intent = Intent(activity, GridActivity::class.java).apply {
            putExtra("url", url)
            // Upper-cases only the first character, so "truffles" becomes "Truffles". An empty
            // title passes through unchanged, and a null title sends a null extra.
            val pageTitle = recipes[position].title?.let {
                if (it.isNotEmpty()) {
                    it[0].toString().uppercase(Locale.ROOT) + it.substring(1)
                } else it
            }
            putExtra("pageTitle", pageTitle)
            putExtra("sortable", "yes")
        }
        activity.startActivity(intent)
    }

    fun loadInterstitialAd() {
        if (premiumUserSharedPreference == 0) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                activity,
                activity.getString(R.string.full_ad_unit_id_2),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        interstitialAd = null
                    }
                })
        }
    }

    override fun getItemCount(): Int {
        return recipes.size
    }

    override fun getItemViewType(position: Int): Int {
        // The comparison is case-sensitive, so any category other than exactly "-", including
        // null, is a normal row.
        return if (recipes[position].category.equals("-", false)) AD_VIEW_AT_POSITION_ONE else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_ITEM -> {
                val item = holder as HomeItemHolder
                // toString turns a null title into "null" before removePrefixAndSuffixQuotes runs.
                item.titleText.text = recipes[position].title.toString().removePrefixAndSuffixQuotes()
                Glide.with(activity).load(recipes[position].imageUrl)
                    .centerCrop().into(item.imageView)
                // The listener receives the holder, this adapter and the position twice; the
                // position is captured at bind time.
                item.cardView.setOnClickListener(
                    GridOrCategoryClickListener(
                        item,
                        this,
                        position,
                        position,
                        1
                    )
                )
            }

            AD_VIEW_AT_POSITION_ONE -> {
                val itemAd = holder as HomeAdHolder
                // Each bind of an ad row starts a fresh native ad request, so scrolling an ad row
                // back into view loads another ad.
                val nativeAd = AdLoader.Builder(activity, activity.getString(R.string.native_ad_unit_content))

                // Set the ad listener for the native ad.
                nativeAd.forNativeAd { unifiedNativeAd ->
                    var destroyedContext = false

                    // Drop the ad if the activity is already gone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        // isDestroyed needs API 17, so older devices fall back to isFinishing.
                        if (activity.isDestroyed) {
                            destroyedContext = true
                        }
                    } else {
                        destroyedContext = activity.isFinishing
                    }
                    // An ad that arrives after the activity is gone is destroyed at once and never
                    // attached to the holder.
                    if (destroyedContext) {
                        unifiedNativeAd.destroy()
                        return@forNativeAd
                    }
                    // When the container is not GONE, it is hidden and the holder's previous ad is
                    // destroyed before the new ad replaces it, so a recycled holder does not keep
                    // its old ad alive.
                    if (itemAd.adContainer.visibility != View.GONE) {
                        itemAd.adContainer.visibility = View.GONE
                        if (itemAd.unifiedNativeAd != null) {
                            itemAd.unifiedNativeAd!!.destroy()
                        }
                    }
                    itemAd.unifiedNativeAd = unifiedNativeAd
                    itemAd.displayAd(unifiedNativeAd)
                }
                val builder = nativeAd.build()
                builder.loadAd(AdRequest.Builder().build())
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_ITEM gets the ad layout and holder.
        if (viewType == VIEW_TYPE_ITEM) {
            val holder = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_home, parent, false)
            return HomeItemHolder(holder)
        } else {
            val holder = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_home_ad, parent, false)
            return HomeAdHolder(holder)
        }

    }
}
