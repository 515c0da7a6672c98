/*
 * onCreate builds the url from the contentServer preference and the search extra, encoded with
 * Uri.encode, so "dark chocolate" becomes search=dark%20chocolate. When the cache holds that url,
 * its copy is drawn at once. In every case a fetch starts on the IO dispatcher, and its Deferred
 * goes, with the url and this activity, to videoSearchTask. Unlike the recommended grid, there is
 * one page and no paging on scroll, though the same layout is used.
 */
package com.melvonex.chocolaterecipes

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipes.ui.DatabaseHelper
import app.recipes.ui.ScreenDataFetch
import app.recipes.ui.RecommendAdapter
import app.recipes.ui.StoryItem
import app.recipes.ui.storyItems
import app.recipes.ui.videoSearchTask
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope

/** The videos found for the extra `search`: shown from the cache (keyed by the search url), then fresh through videoSearchTask. */
class VideoSearchActivity : AppCompatActivity() {
    /**
     * Public, and set in onCreate before videoSearchTask is handed this activity.
     */
    lateinit var progressBar: View
    lateinit var dataStore: DatabaseHelper
    private val videos = ArrayList<StoryItem>()
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(getSharedPreferences("pref", MODE_PRIVATE).getInt("theme", R.style.AppTheme))
        setContentView(R.layout.activity_video_grid)
        dataStore = DatabaseHelper(this)
        progressBar = findViewById(R.id.progressBar)
        recyclerView = findViewById(R.id.gridRecyclerview)
        recyclerView.layoutManager = GridLayoutManager(this, resources.getInteger(R.integer.grid_screen_size_finder))
        val url = getSharedPreferences("pref", MODE_PRIVATE).getString("contentServer", "https://content.example/") +
            "hbrecipesvideos/searchvideos.php?search=" + Uri.encode(intent.getStringExtra("search").toString())
        if (dataStore.getInt(url) > 0) {
            showResults(dataStore.getString(url))
            updateViews()
        }
        val job = lifecycleScope.async(Dispatchers.IO, block = ScreenDataFetch(URL(url), null) as suspend CoroutineScope.() -> Any?)
        lifecycleScope.launch { videoSearchTask(this@VideoSearchActivity, url, job) }
    }

    /**
     * Appends rather than replaces, so a second call adds its results after those already listed.
     */
    fun showResults(json: String) {
        videos.addAll(storyItems(json))
    }

    /**
     * Builds a new adapter over videos on each call.
     */
    fun updateViews() {
        progressBar.visibility = View.GONE
        recyclerView.adapter = RecommendAdapter(0, this, this, videos)
    }
}
