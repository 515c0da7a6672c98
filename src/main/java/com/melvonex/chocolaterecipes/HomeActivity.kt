/*
 * Builds the home screen of the recipe app: onCreate reads stored preferences, applies a theme,
 * inflates the layout, wires the buttons and picks one start-up dialog. It then shows any cached
 * home response for the device's request string at once and always starts a fresh background fetch
 * for it. parseHomeData fills the shared lists (categories, personaldata) and banner fields, and
 * setupHomeContent binds them to the banner cards and the two RecyclerViews. setupHomeContent also
 * starts the story fetch. Ads, consent and interstitials apply only when the stored premium flag
 * is 0. The listener classes get this activity and an index, and call back into its public
 * members.
 */
package com.melvonex.chocolaterecipes

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import app.recipes.ui.AdLoadCallback
import app.recipes.ui.BillingSetupListener
import app.recipes.ui.CategoryItem
import app.recipes.ui.ContentListAdapter
import app.recipes.ui.DatabaseHelper
import app.recipes.ui.ScreenDataFetch
import app.recipes.ui.HomeDataSync
import app.recipes.ui.HomeStoriesBinder
import app.recipes.ui.StoryDataFetch
import app.recipes.ui.HomeClickListener
import app.recipes.ui.HomeItemClickListener
import app.recipes.ui.HomeListener
import app.recipes.ui.MobileAdsInitializer
import app.recipes.ui.MyRecipeItem
import app.recipes.ui.PrefsValueListener
import app.recipes.ui.RecipeAdapter
import app.recipes.ui.RecommendedRecipe
import app.recipes.ui.SearchRecipeItem
import app.recipes.ui.StoryItem
import app.recipes.ui.TaskResultHandler
import app.recipes.ui.ViewRecipeClickListener
import callbacks.IndexedCallback
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import org.json.JSONArray
import org.json.JSONObject
import r2.d_2
import r2.k_2
import r2.s
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The activity passes itself as both constructor arguments when it creates billingClient in
 * onCreate.
 */
class HomeActivity : AppCompatActivity(), s
{
    //Global declaration
    lateinit var toolbar: Toolbar
    lateinit var settingsbtn: ImageView
    lateinit var searchbtn: ImageView
    lateinit var offerbtn: ImageView
    lateinit var aifab: FloatingActionButton
    lateinit var bottomNavigationView: BottomNavigationView
    lateinit var progressBar: LinearProgressIndicator
    lateinit var card0: CardView
    lateinit var image0: ImageView
    lateinit var textview0: TextView
    lateinit var card1: CardView
    lateinit var image1: ImageView
    lateinit var textview1: TextView
    lateinit var image2: ImageView
    lateinit var textview2: TextView
    lateinit var recyclerhome: RecyclerView
    lateinit var story1: ImageView
    lateinit var story2: ImageView
    lateinit var story3: ImageView
    lateinit var story4: ImageView
    lateinit var story5: ImageView
    lateinit var recommendheadingTextview: TextView
    lateinit var recommendmoreTextview: TextView
    lateinit var reciperecommendRecyclerview: RecyclerView
    lateinit var containerLinearlayout: LinearLayout
    lateinit var autherImageview: ImageView
    lateinit var authernameTextview: TextView
    lateinit var videoImgeview: ImageView
    lateinit var viewleft: View
    lateinit var viewright: View
    lateinit var videotitleTextview: TextView
    lateinit var watchvideoButton: Button
    lateinit var closebuttonImageview: ImageView

    // These four counters start at 0 and are exposed as plain Java fields through @JvmField, like
    // the video lists below.
    @JvmField var videos1Index = 0
    @JvmField var videos2Index = 0
    @JvmField var videos3Index = 0
    @JvmField var videos4Index = 0
    lateinit var photoUrl: String
    lateinit var lang: String
    lateinit var region: String
    lateinit var androidId: String
    // Stays null if its construction in onCreate throws. handlePurchase dereferences it with !!,
    // so that path needs it set.
    @JvmField var billingClient: d_2? = null
    var bannerImage = ""
    var bannerTitle = ""
    // 0 means AppTheme and 1 means DarkTheme, as chosen in onCreate before setContentView.
    @JvmField var theme = 0
    lateinit var db: DatabaseHelper
    @JvmField var mInterstitialAd: InterstitialAd? = null
    // Starts at 1 but is overwritten in onCreate from preferences with a default of 0, so a
    // missing key counts as non-premium.
    var premiumUser = 1
    var rateVar = 1
    var firstInstall = 0
    // Assigned only when premiumUser is 0. Reading it for a premium user throws
    // UninitializedPropertyAccessException.
    lateinit var consentInformation: ConsentInformation
    lateinit var firebaseDb: DatabaseReference


    //Global data arraylist declaration
    val categories = ArrayList<CategoryItem>()
    val personaldata = ArrayList<RecommendedRecipe>()
    @JvmField val videos4 = ArrayList<StoryItem>()
    @JvmField val videos1 = ArrayList<StoryItem>()
    @JvmField val videos2 = ArrayList<SearchRecipeItem>()
    @JvmField val videos3 = ArrayList<MyRecipeItem>()
    // Guards initMobileAds so the SDK start runs once, even if consent code paths call it
    // repeatedly.
    val mobileAdsStarted = AtomicBoolean(false)
    // This default is replaced in onCreate by the stored "contentServer" value, when one exists.
    @JvmField var contentServer = "https://content.example/"

    companion object {
        /**
         * Same value as Context.MODE_PRIVATE.
         */
        const val PRIVATE_MODE = 0
        const val INIT_MARKER = 0
    }

    //Overriding default onCreate function
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Fetching the stored data values
        val sharedPreferences: SharedPreferences = getSharedPreferences("pref", Context.MODE_PRIVATE)
        // 0 follows the system night mode, 1 forces light and 2 forces dark. Any other value
        // matches no branch, so theme keeps its initial 0.
        val theme0 = sharedPreferences.getInt("theme_selection", 0)
        premiumUser = sharedPreferences.getInt("premiumuser", 0)
        lang = sharedPreferences.getString(
            "lang",
            ""
        ).toString()
        region = sharedPreferences.getString(
            "region",
            ""
        ).toString()
        photoUrl = sharedPreferences.getString(
            "photourl",
            ""
        ).toString()
        rateVar = sharedPreferences.getInt("ratevar", 1)
        firstInstall = sharedPreferences.getInt("firstinstall", 0)
        val notificationReset = sharedPreferences.getInt("notification2", 2)

        // Each branch below stores the chosen style resource id under "theme" with commit, which
        // writes synchronously before the activity continues.
        val ediTor = this.getSharedPreferences("pref", Context.MODE_PRIVATE).edit()

        contentServer = sharedPreferences.getString("contentServer", "https://content.example/") ?: "https://content.example/"
        //Setting the theme as per stored values
        if (theme0 == 0) {
            // UI_MODE_NIGHT_UNDEFINED is treated like the light case.
            when (resources!!
                .configuration!!.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    ediTor.putInt("theme", R.style.AppTheme);
                    ediTor.commit();

                    theme = 0
                }
                Configuration.UI_MODE_NIGHT_YES ->{
                    ediTor.putInt("theme", R.style.DarkTheme);
                    ediTor.commit();

                    theme = 1
                }
                Configuration.UI_MODE_NIGHT_UNDEFINED ->{
                    ediTor.putInt("theme", R.style.AppTheme);
                    ediTor.commit();

                    theme = 0
                }

            }
        } else {
            when (theme0) {
                1 -> {
                    ediTor.putInt("theme", R.style.AppTheme);
                    ediTor.commit();

                    theme = 0
                }

                2 -> {
                    ediTor.putInt("theme", R.style.DarkTheme);
                    ediTor.commit();

                    theme = 1
                }
            }

        }
        // setTheme has to run before setContentView, or the inflated views would not pick up the
        // chosen style.
        if (theme == 0) {
            setTheme(R.style.AppTheme)
        } else if(theme == 1) {
            setTheme(R.style.DarkTheme)
        }

        //Setting the content view to activity_home
        setContentView(R.layout.activity_home)

        //Initialising User Consent for Admob Ad Requests

        if(premiumUser == 0) {
            // The consent update is requested on each launch. canRequestAds is then checked at
            // once, so consent kept from an earlier session lets ads start without waiting for
            // this request.
            consentInformation = UserMessagingPlatform.getConsentInformation(this)
            val params = ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
            consentInformation.requestConsentInfoUpdate(
                this,
                params,
                HomeListener(this),
                IndexedCallback(14)
            )
            if (consentInformation.canRequestAds()) {
                initMobileAds()
            }
        }

        var appBarLayout = findViewById<View>(android.R.id.content)
        var appBar = findViewById<AppBarLayout>(R.id.appBar)

        //Initializing global variables
        toolbar = findViewById(R.id.toolbar)
        settingsbtn = findViewById(R.id.settingsbtn)
        searchbtn = findViewById(R.id.searchbtn)
        offerbtn = findViewById(R.id.offerbtn)
        aifab = findViewById(R.id.aifab)
        // Premium users never see the offer button.
        if(premiumUser!=0){
            offerbtn.visibility = View.GONE
        }
        setSupportActionBar(toolbar)
        bottomNavigationView = findViewById(R.id.nav_view)
        bottomNavigationView.setOnItemSelectedListener(HomeListener(this))
        progressBar = findViewById(R.id.progressBar)
        card0 = findViewById(R.id.card0)
        image0 = findViewById(R.id.image0)
        textview0 = findViewById(R.id.textview0)
        card1 = findViewById(R.id.card1)
        image1 = findViewById(R.id.image1)
        textview1 = findViewById(R.id.textview1)
        val card2 = findViewById<CardView>(R.id.card2)
        image2 = findViewById(R.id.image2)
        textview2 = findViewById(R.id.textview2)
        recyclerhome = findViewById(R.id.recyclerhome)
        story1 = findViewById(R.id.story1)
        story2 = findViewById(R.id.story2)
        story3 = findViewById(R.id.story3)
        story4 = findViewById(R.id.story4)
        story5 = findViewById(R.id.story5)
        recommendheadingTextview = findViewById(R.id.recommendheadingTextview)
        recommendmoreTextview = findViewById(R.id.recommendmoreTextview)
        reciperecommendRecyclerview = findViewById(R.id.reciperecommendRecyclerview)
        containerLinearlayout = findViewById(R.id.containerLinearlayout)
        db = DatabaseHelper(this)

        //Loading interstitial ad
        loadInterstitialAd()

        // getStringExtra returns null when the launch carries no notification. The !! then throws,
        // and the catch turns that into an empty string.
        var notificationContent =
            try {
                intent.getStringExtra("notificationContent")!!
            }catch (e:Exception){""}

        //Subscribing to the language topic
        if(notificationReset==2){
            val firebaseDatabase = FirebaseMessaging.getInstance()
            val firebaseDbID = "recipe_$lang"
            val databaseReference = firebaseDatabase.subscribeToTopic(firebaseDbID)
            databaseReference.addOnCompleteListener(TaskResultHandler(this, ediTor, 0) as OnCompleteListener<Void>)
        }

        aifab.setOnClickListener(HomeClickListener(this,0))

        // Exactly one start-up path runs. A first launch marks "firstinstall" as 1 and offers
        // premium to non-premium users. A stored rateVar of 0 also offers premium. Every other
        // case shows the rating prompt. Premium users on the first two paths see no dialog.
        if (firstInstall == 0) {

            //Saving install detail into local storage
            val edit: SharedPreferences.Editor = getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
            edit.putInt("firstinstall", 1)
            edit.commit()

            if(premiumUser==0){
                showPremiumDialog()
            }

        }
        else if (rateVar == 0 ) {

            if(premiumUser==0){
                showPremiumDialog()
            }

        }
        else {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialogbox_promote)
            dialog.show()
            val messageTextview: TextView = dialog.findViewById(R.id.messageTextview)
            val laterButton: TextView = dialog.findViewById(R.id.laterButton)
            val neverButton: TextView = dialog.findViewById(R.id.neverButton)
            val rateButton: TextView = dialog.findViewById(R.id.rateButton)

            val message =
                getString(R.string.enjoyed_using) + getString(R.string.toolbarname) + getString(
                    R.string.would_you_rate
                )
            messageTextview.text = message

            // The three buttons share one listener class and are told apart by the index 0, 1 or
            // 2.
            laterButton.setOnClickListener(ViewRecipeClickListener(this,dialog,0))

            neverButton.setOnClickListener(ViewRecipeClickListener(this,dialog,1))

            rateButton.setOnClickListener(ViewRecipeClickListener(this,dialog,2))

        }

        //Preparing the API urls and fetching data
        androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val customUrl2 =
            "$contentServer${getString(R.string.hbrecipes2)}/commoncodes/newcategories5.php?userid=$androidId&appname=${getString(R.string.appname)}&lang=$lang&region=$region&catname=${getString(R.string.catname)}&appvideos=${getString(R.string.appvideos)}"

        // A cached response is parsed and shown right away. Without one, the progress bar replaces
        // the content container until the fetch finishes. The fetch is started in both cases.
        if (db.countEntries(customUrl2) > 0) {
            parseHomeData(db.getContent(customUrl2))
            setupHomeContent()
        } else {
            progressBar.visibility = View.VISIBLE
            containerLinearlayout.visibility = View.GONE
        }
        var url: URL? = null
        try {
            // A malformed address leaves url null, and that null is handed to the fetch as is.
            url = URL(customUrl2)
        } catch (e: MalformedURLException) {}
        // The fetch runs on the IO dispatcher. The deferred result, the same string used for the
        // cache lookup and the root content view go to a Main-dispatcher coroutine. Both are tied
        // to lifecycleScope, so they end with the activity.
        val job2: Deferred<Any?> = lifecycleScope.async(Dispatchers.IO, block = ScreenDataFetch(url, null) as suspend CoroutineScope.() -> Any?)
        lifecycleScope.launch(Dispatchers.Main, block = HomeDataSync(job2, this, customUrl2, appBarLayout, null) as suspend CoroutineScope.() -> Unit)

        //Initializing click actions for the floating action buttons
        settingsbtn.setOnClickListener(HomeClickListener(this,1))

        searchbtn.setOnClickListener(HomeClickListener(this,2))

        offerbtn.setOnClickListener(HomeClickListener(this,3))

        // The server's default image path or an empty value shows the bundled profile icon. Any
        // other stored URL is loaded and cropped to a circle.
        if (photoUrl == "$contentServer" + "images/default.jpg" || photoUrl == "")
            Glide.with(this).load(R.drawable.ic_profile).circleCrop()
                .into(story1)
        else Glide.with(this).load(photoUrl).circleCrop().into(story1)

        //Initializing inapp billing process
        try {
            // Any exception during billing setup is swallowed, which leaves billingClient null.
            val client = d_2(this, this)
            billingClient = client
            client.f(BillingSetupListener(this,0))
        }catch(e:Exception){}

        try {
            //Stting current screen in firebase analytics
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "HomeActivity")

            mFirebaseAnalytics.logEvent("${getString(R.string.appname)}_Home_Activity", bundle)
        }catch (e:Exception){}


        try{
            //Checking Notification
            if (notificationContent != ""){
                // The match is case-sensitive. The part after the first comma is taken as the
                // recipe id, so "recipe,123" opens id "123". A value with no comma throws on index
                // 1, and the catch means nothing opens.
                if (notificationContent.contains("recipe",false)) {
                    notificationContent = notificationContent.split(",")[1]
                    val customUrl3 ="$contentServer${getString(R.string.hbrecipes2)}/commoncodes/searchdetails4.php?id=${notificationContent}&lang=$lang"
                    val intent = Intent(this, DetailActivity::class.java)
                    intent.putExtra("url", customUrl3)
                    intent.putExtra("id",notificationContent)
                    intent.putExtra("lang",lang)
                    intent.putExtra("pageTitle", "")
                    startActivity(intent)
                }
                else if(notificationContent =="premium"){
                    startActivity(Intent(this, PurchaseActivity::class.java))
                }
            }
        }catch (e:Exception){}


        //Checking the stored GKAI keys

        firebaseDb = FirebaseDatabase.getInstance().reference
        val gkaip = sharedPreferences.getString(
            "gkaip",
            ""
        ).toString()
        val gkai = sharedPreferences.getString(
            "gkai",
            ""
        ).toString()
        // A key is fetched only when the matching stored key is empty. Premium users always ask
        // for key1 under "gkaip". Other users get a random key under "gkai".
        if(premiumUser!=0&&gkaip=="") {
            //premium user key
            saveKey(ediTor,1,true)
        }else if(premiumUser==0&&gkai=="") {

            //random key number between 1 & 5

            val keynumber = Random.Default.nextInt(1,6)
            saveKey(ediTor,keynumber,false)

        }
    }

    override fun a(billingResult: k_2, list: List<Purchase>?) {

    }

    // pageTitle is bannerTitle, which stays empty until parseHomeData has read a banner.
    fun openNotificationList() {
        val customUrl2 =
            "$contentServer${getString(R.string.hbrecipes2)}/commoncodes/notification.php?lang=$lang&region=$region"
        val intent = Intent(this, GridActivity::class.java)
        intent.putExtra("url", customUrl2)
        intent.putExtra("pageTitle", bannerTitle)
        intent.putExtra("sortable", "no")
        startActivity(intent)
    }

    // Unlike openNotificationList, this also sends paging "no".
    fun openNewArrivals() {
        val customUrl2 =
            "$contentServer${getString(R.string.hbrecipes2)}/commoncodes/newarrivals2.php?lang=$lang&catname=${getString(R.string.catname)}&region=$region"
        val intent = Intent(this, GridActivity::class.java)
        intent.putExtra("url", customUrl2)
        intent.putExtra("pageTitle", getString(R.string.banner2))
        intent.putExtra("sortable", "no")
        intent.putExtra("paging", "no")
        startActivity(intent)
    }

    // This reads one child once, for example "gkai/key3" when keynumber is 3. The listener
    // receives the editor and the premium flag to store what it reads.
    fun saveKey(ediTor: SharedPreferences.Editor,keynumber: Int,isPremium: Boolean) {

        val keyref = if(isPremium) "gkaip" else "gkai"
        firebaseDb.child(keyref).child("key$keynumber").addListenerForSingleValueEvent(PrefsValueListener(isPremium,ediTor))
    }

    //Overriding onResume function
    override fun onResume() {
        super.onResume()
        // Re-checking the home item keeps the bottom bar showing Home when the user comes back to
        // this screen.
        var menuItem = bottomNavigationView.menu.findItem(R.id.home)
        menuItem.setChecked(true)
    }

    //Inapp purchase flow functions
    fun handlePurchase(purchase: Purchase) {
        val jsonPurchaseInfo = JSONObject(purchase.originalJson)
        //A raw purchase state of 4 marks a pending purchase
        val purchaseState = if (jsonPurchaseInfo.optInt("purchaseState", 1) != 4) Purchase.PurchaseState.PURCHASED else Purchase.PurchaseState.PENDING
        if (purchaseState == Purchase.PurchaseState.PENDING) {
            return
        }
        val ackPurchase = IndexedCallback(15)
        // A missing "acknowledged" field defaults to true, so acknowledgement is sent only when
        // the JSON explicitly says false.
        if (!jsonPurchaseInfo.optBoolean("acknowledged", true)) {
            val purchaseToken = purchase.purchaseToken
                ?: throw IllegalArgumentException("Purchase token must be set")
            val acknowledgePurchaseParams = r2.b_2()
            acknowledgePurchaseParams.c = purchaseToken
            billingClient!!.a(acknowledgePurchaseParams, ackPurchase)

        }

    }

    fun initMobileAds() {
        if (mobileAdsStarted.getAndSet(true)) {
            return
        }
        // The coroutine uses its own scope, not lifecycleScope, so it is not cancelled when the
        // activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch(block = MobileAdsInitializer(this, null) as suspend CoroutineScope.() -> Unit)
    }

    //Custom function to parse data from json to the arraylist
    fun parseHomeData(result: String){
        //Json Data pasring
        try {
            // Only categories is cleared first. Any missing key or failed cast jumps to the empty
            // catch, which leaves the lists filled only up to that point.
            categories.clear()
            val jsonObject = JSONObject(result)
            val jsonArray2 = jsonObject["data"] as JSONArray
            val bannerArray2 = jsonObject["banner"] as JSONArray
            val personaldata2 = jsonObject["personaldata"] as JSONArray

            var bannerObject = bannerArray2[0] as JSONObject

            bannerImage = bannerObject["img"] as String
            // The last four characters are replaced, so "pics/banner.jpg" becomes
            // "pics/banner1.webp". A string shorter than four characters throws and ends parsing.
            bannerImage = bannerImage.substring(0,bannerImage.length-4)
            bannerImage = "${bannerImage}1.webp"

            val banneTag = bannerObject["idstring"] as String
            bannerTitle = bannerObject["title"] as String

            // The loop stops at length()-1, so it reads every element except the last. The JSON
            // keys map as follows: source is the image, qsource the title and lang the id.
            for (i in 0 until jsonArray2.length()-1) {
                val jsonObject1 = jsonArray2[i] as JSONObject
                val img = jsonObject1["source"] as String
                val title = jsonObject1["qsource"] as String
                val idstring = jsonObject1["lang"] as String

                categories.add(CategoryItem(img, title, idstring))
            }
            // The flag is read again from preferences here instead of reusing the value from
            // onCreate.
            premiumUser = getSharedPreferences("pref", Context.MODE_PRIVATE).getInt("premiumuser", 0)
            if(premiumUser==0) {
                //Inserting ad placeholders
                for (i in 4 until categories.size) {
                    if (i % 4 == 0) {
                        categories.add(i, CategoryItem("-", "-", "-"))
                    }
                }
            }

            // Like the category loop, this one skips the final element. Each entry also needs a
            // string "duration".
            for (i in 0 until personaldata2.length()-1) {
                val jsonObject1 = personaldata2[i] as JSONObject
                val img = jsonObject1["source"] as String
                val title = jsonObject1["qsource"] as String
                val idstring = jsonObject1["lang"] as String
                val duration = jsonObject1["duration"] as String
                personaldata.add(RecommendedRecipe(img, title, idstring,duration))
            }
        }catch(e:Exception){
        }
    }

    //Function to setup home ui elements with the json data
    fun setupHomeContent(){
        // This needs parseHomeData to have set bannerImage and bannerTitle first. Otherwise image0
        // loads an empty string and the title stays blank.
        Glide.with(this).load(bannerImage).centerCrop().into(image0)
        textview0.text = bannerTitle

        val bucketname = "https://images.example/topimages/"

        // The two fixed cards load images named after the app name with suffixes 2 and 3 from one
        // image bucket.
        Glide.with(this).load("${bucketname}${getString(R.string.appname)}2.webp").centerCrop().into(image1)
        textview1.text = getString(R.string.banner2)

        Glide.with(this).load("${bucketname}${getString(R.string.appname)}3.webp").centerCrop().into(image2)
        textview2.text = getString(R.string.today_special)

        //Click actions for the banner cards
        card0.setOnClickListener(HomeClickListener(this,4))


        card1.setOnClickListener(HomeClickListener(this,5))



        //Setting up and calling the Personal Data Recycler View
        try {


            val typedValue = TypedValue()
            // The theme attribute is resolved here so the subtitle colour follows the light or
            // dark style applied in onCreate.
            getTheme().resolveAttribute(R.attr.secondarytext, typedValue, true)
            @ColorInt val color = typedValue.data
            recommendheadingTextview.text = HtmlCompat.fromHtml(getString(R.string.recommended_title)+"<br>"+"<font color='$color'><small>"+getString(R.string.recommended_subtitle)+"</small></font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            val layoutManager2 = LinearLayoutManager(this)
            layoutManager2.orientation = LinearLayoutManager.HORIZONTAL
            reciperecommendRecyclerview.setLayoutManager(layoutManager2)
            val adapter2 =
                ContentListAdapter(0,this,this,personaldata)
            reciperecommendRecyclerview.setAdapter(adapter2)

            recommendmoreTextview.setOnClickListener(HomeClickListener(this,6))
        }catch (e:Exception){}

        //Setting up and calling the Home Recycler View
        val layoutManager = GridLayoutManager(this, resources.getInteger(R.integer.home_screen_size_finder))
        recyclerhome.setLayoutManager(layoutManager)
        val adapter = RecipeAdapter(this,this, categories)
        recyclerhome.setAdapter(adapter)

        //Changing the story Overlay
        story1.setOnClickListener(HomeClickListener(this,7))

        // Stories are fetched only after the home content is bound, in the same IO-fetch,
        // Main-bind pattern used in onCreate.
        try {
            val customUrl3 = "$contentServer${getString(R.string.hbrecipes2)}/commoncodes/storyviewdata.php?userid=$androidId&appname=${getString(R.string.appname)}&lang=$lang&region=$region&catname=${getString(R.string.catname)}&appvideos=${getString(R.string.appvideos)}"
            var url: URL? = null
            try {
                url = URL(customUrl3)
            } catch (e: MalformedURLException) {}
            val job1: Deferred<Any?> = lifecycleScope.async(Dispatchers.IO, block = StoryDataFetch(url, null) as suspend CoroutineScope.() -> Any?)
            lifecycleScope.launch(Dispatchers.Main, block = HomeStoriesBinder(job1, this, null) as suspend CoroutineScope.() -> Unit)
        }catch(e:Exception){}
    }



    //Loading interstitial ad for non-premium users
    fun loadInterstitialAd() {
        // Premium users skip the interstitial request entirely.
        if (premiumUser == 0) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(this, getString(R.string.full_ad_unit_id_2), adRequest, AdLoadCallback(this,0))

        }
    }

    fun showPremiumDialog(){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialogbox_premium)
        dialog.show()

        try {
            //Setting current screen in firebase analytics
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "premiumDialogbox")

            mFirebaseAnalytics.logEvent("${getString(R.string.appname)}_premiumDialogbox", bundle)
        }catch (e:Exception){}


        val dialogb2: Button = dialog.findViewById(R.id.dialogb2)
        val dialogb3: Button = dialog.findViewById(R.id.dialogb3)

        // dialogb2 uses the two-argument listener constructor, while dialogb3 uses the indexed
        // form with 4.
        dialogb2.setOnClickListener(ViewRecipeClickListener(dialog,this))

        dialogb3.setOnClickListener(ViewRecipeClickListener(this,dialog,4))

    }

    //Showing an item of videos1 in the video card
    fun showVideos1Item(i: Int) {
        // All four showVideos functions fill the same card views from their own list. Each sets
        // the watch button listener with a different index (2, 0, 1, 3), and i must be a valid
        // index into that list.
        Glide.with(this).load(videos1[i].authorImage).circleCrop().into(autherImageview)
        authernameTextview.text = videos1[i].author
        Glide.with(this).load(videos1[i].storyImgUrl).fitCenter().into(videoImgeview)
        videotitleTextview.text = videos1[i].title
        watchvideoButton.setOnClickListener(HomeItemClickListener(this, i, 2))
    }

    //Showing an item of videos2 in the video card
    fun showVideos2Item(i: Int) {
        // This one sets no title, so videotitleTextview keeps its earlier text.
        Glide.with(this).load(videos2[i].authorImage).circleCrop().into(autherImageview)
        authernameTextview.text = videos2[i].authorName
        Glide.with(this).load(videos2[i].thumbnail).fitCenter().into(videoImgeview)
        watchvideoButton.setOnClickListener(HomeItemClickListener(this, i, 0))
    }

    //Showing an item of videos3 in the video card
    fun showVideos3Item(i: Int) {
        Glide.with(this).load(videos3[i].authorImage).circleCrop().into(autherImageview)
        authernameTextview.text = videos3[i].authorName
        Glide.with(this).load(videos3[i].thumbnail).fitCenter().into(videoImgeview)
        videotitleTextview.text = videos3[i].title
        watchvideoButton.setOnClickListener(HomeItemClickListener(this, i, 1))
    }

    //Showing an item of videos4 in the video card
    fun showVideos4Item(i: Int) {
        Glide.with(this).load(videos4[i].authorImage).circleCrop().into(autherImageview)
        authernameTextview.text = videos4[i].author
        Glide.with(this).load(videos4[i].storyImgUrl).fitCenter().into(videoImgeview)
        videotitleTextview.text = videos4[i].title
        watchvideoButton.setOnClickListener(HomeItemClickListener(this, i, 3))
    }

}
