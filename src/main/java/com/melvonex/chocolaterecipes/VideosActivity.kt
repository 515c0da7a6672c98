/*
 * Two fetches start in parallel on the IO dispatcher, one for the story list and one for page 1 of
 * the recommended grid, and one coroutine awaits both in order. A response without the text "data"
 * counts as failed and opens a retry dialog instead of the feed. Otherwise a placeholder item goes
 * in front of the feed list, the span lookup is set, and the adapter receives the feed items along
 * with the recommended items as a separate list. Nothing here is cached, so each open fetches both
 * again.
 */
package com.melvonex.chocolaterecipes

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipes.ui.ScreenDataFetch
import app.recipes.ui.StoryItem
import app.recipes.ui.VideoListAdapter
import app.recipes.ui.VideoSpanSizeLookup
import app.recipes.ui.VideosRestartListener
import app.recipes.ui.storyItems
import app.recipes.ui.SwitchClickListener
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope

/**
 * The video feed: the recommended row across the full width (the first page of the recommended grid), then the
 * newest videos; a button to the bookmarked videos; a failed fetch offers a retry that restarts the screen.
 */
class VideosActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(getSharedPreferences("pref", MODE_PRIVATE).getInt("theme", R.style.AppTheme))
        setContentView(R.layout.activity_videos)
        findViewById<View>(R.id.bookmarksButton).setOnClickListener(SwitchClickListener(this, 9))
        val server = getSharedPreferences("pref", MODE_PRIVATE).getString("contentServer", "https://content.example/") + "hbrecipesvideos/"
        val stories = lifecycleScope.async(Dispatchers.IO, block = ScreenDataFetch(URL(server + "videolist.php"), null) as suspend CoroutineScope.() -> Any?)
        val recommended = lifecycleScope.async(Dispatchers.IO, block = ScreenDataFetch(URL(server + "recommendvideogrid.php?page=1"), null) as suspend CoroutineScope.() -> Any?)
        lifecycleScope.launch {
            // toString turns a Unit result from a failed fetch into "kotlin.Unit", which lacks
            // "data" and so counts as failed.
            val feed = stories.await().toString()
            val row = recommended.await().toString()
            // Retry kind 0 answers the stories, 1 the recommended row.
            val failed = if (!feed.contains("\"data\"")) 0 else if (!row.contains("\"data\"")) 1 else -1
            if (failed >= 0) {
                AlertDialog.Builder(this@VideosActivity).setMessage(R.string.connection_error)
                    .setPositiveButton(R.string.retry, VideosRestartListener(this@VideosActivity, failed)).show()
                return@launch
            }
            findViewById<View>(R.id.progressBar).visibility = View.GONE
            // A storyUrl starting with "-" makes the first row the recommended block.
            val items = ArrayList(listOf(StoryItem("-", "", null, null, null, "")) + storyItems(feed))
            val grid = findViewById<RecyclerView>(R.id.gridRecyclerview)
            val layout = GridLayoutManager(this@VideosActivity, resources.getInteger(R.integer.grid_screen_size_finder))
            // The span lookup is set on the layout manager before the adapter is attached, so the
            // first layout already uses it.
            layout.spanSizeLookup = VideoSpanSizeLookup(this@VideosActivity)
            grid.layoutManager = layout
            // The adapter gets the feed list, headed by the placeholder, and the recommended items
            // as a separate list.
            grid.adapter = VideoListAdapter(this@VideosActivity, this@VideosActivity, items, ArrayList(storyItems(row)))
        }
    }
}
