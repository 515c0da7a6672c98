/*
 * onCreate builds the grid and calls load(0) for page 1, and the scroll listener calls load(1) for
 * each later page. load turns the page number into one url that serves as both cache key and fetch
 * address. It draws a cached copy at once when there is one. In every case it starts a fetch on
 * the IO dispatcher and hands the Deferred, with the url and mode, to VideoDataSync. parseData
 * appends each page to the single videos list the adapter shows.
 */
package com.melvonex.chocolaterecipes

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
import app.recipes.ui.VideoDataSync
import app.recipes.ui.storyItems
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope

/** The recommended videos in a grid, page after page as it is scrolled: each page shown from the cache, then fresh through VideoDataSync. */
class VideoGridActivity : AppCompatActivity() {
    /**
     * Built by setupAdapter for the first page; later pages only call notifyDataSetChanged on it,
     * so it must exist before load(1) runs.
     */
    lateinit var adapter: RecommendAdapter
    /**
     * Shared with the scroll listener to block a second request. It is public, and load resets it
     * only after a cache hit.
     */
    var isLoading = false
    private val videos = ArrayList<StoryItem>()
    private lateinit var db: DatabaseHelper
    private lateinit var progressBar: View
    private lateinit var recyclerView: RecyclerView
    private var page = 1
    private var lastPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(getSharedPreferences("pref", MODE_PRIVATE).getInt("theme", R.style.AppTheme))
        setContentView(R.layout.activity_video_grid)
        db = DatabaseHelper(this)
        progressBar = findViewById(R.id.progressBar)
        recyclerView = findViewById(R.id.gridRecyclerview)
        recyclerView.layoutManager = GridLayoutManager(this, resources.getInteger(R.integer.grid_screen_size_finder))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // The next page loads once the end of the grid is reached.
                if (!isLoading && !lastPage && !view.canScrollVertically(1)) {
                    isLoading = true
                    // Raised before load so that the url names the next page: after page 1, the
                    // request ends in ?page=2.
                    page++
                    load(1)
                }
            }
        })
        load(0)
    }

    /** Mode 0 loads the first page, 1 the next one; each page is cached under its own url. */
    private fun load(mode: Int) {
        val key = getSharedPreferences("pref", MODE_PRIVATE).getString("contentServer", "https://content.example/") +
            "hbrecipesvideos/recommendvideogrid.php?page=$page"
        if (db.countEntries(key) > 0) {
            parseData(db.getContent(key))
            if (mode == 0) setupAdapter() else adapter.notifyDataSetChanged()
            isLoading = false
        }
        // Starts at once on the IO dispatcher. As UrlFetchTest shows, the result is the body
        // string, or Unit when the server can't be reached.
        val job = lifecycleScope.async(Dispatchers.IO, block = ScreenDataFetch(URL(key), null) as suspend CoroutineScope.() -> Any?)
        lifecycleScope.launch { VideoDataSync(job, this@VideoGridActivity, key, mode).sync() }
    }

    fun parseData(json: String) {
        val next = storyItems(json)
        videos.addAll(next)
        // An empty page ends paging for good: if page 4 parses to no items, lastPage turns true
        // and the listener stops asking.
        lastPage = next.isEmpty()
    }

    fun setupAdapter() {
        progressBar.visibility = View.GONE
        adapter = RecommendAdapter(0, this, this, videos)
        recyclerView.adapter = adapter
    }

    fun recipeCache(): DatabaseHelper = db

    fun progressView(): View = progressBar
}
