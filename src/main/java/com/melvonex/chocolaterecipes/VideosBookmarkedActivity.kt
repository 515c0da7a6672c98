package com.melvonex.chocolaterecipes

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipes.ui.DatabaseHelper
import app.recipes.ui.StoryItem
import app.recipes.ui.SwitchClickListener
import app.recipes.ui.VideoListAdapter
import app.recipes.ui.storyItem
import org.json.JSONObject

/** The bookmarked videos: the story rows kept in the local table kitchenstories, in the order they were kept. */
class VideosBookmarkedActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(getSharedPreferences("pref", MODE_PRIVATE).getInt("theme", R.style.AppTheme))
        setContentView(R.layout.activity_videos_bookmarked)
        findViewById<View>(R.id.closeButton).setOnClickListener(SwitchClickListener(this, 10))
        findViewById<RecyclerView>(R.id.gridRecyclerview).layoutManager =
            GridLayoutManager(this, resources.getInteger(R.integer.grid_screen_size_finder))
    }

    /** Lists the bookmarks again on each return, so that one removed in its preview is gone. */
    override fun onResume() {
        super.onResume()
        val stories = ArrayList<StoryItem>()
        DatabaseHelper(this).readableDatabase.query("kitchenstories", arrayOf("content"), null, null, null, null, "rowid").use {
            while (it.moveToNext()) stories.add(storyItem(JSONObject(it.getString(0))))
        }
        findViewById<RecyclerView>(R.id.gridRecyclerview).adapter = VideoListAdapter(this, this, stories, ArrayList<StoryItem>())
    }
}
