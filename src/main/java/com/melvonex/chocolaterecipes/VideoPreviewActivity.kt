/*
 * Glide fills the picture and the round channel image, and the VideoView's prepared listener hides
 * the picture and starts playback. The story is rebuilt from the extras as a JSON object in the
 * shape kept for bookmarks, with the url as both id and storyurl. One writable database serves
 * both the icon check and the toggle. After each tap the icon is read again from the table rather
 * than tracked in a field.
 */
package com.melvonex.chocolaterecipes

import android.content.ContentValues
import android.database.DatabaseUtils
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import app.recipes.ui.DatabaseHelper
import com.bumptech.glide.Glide
import org.json.JSONObject

/**
 * One video story, from the extras its starters pass (storyurl, storyimgurl, auther, autherimg, storytitle): its
 * picture, title and channel, and the video of storyurl, which replaces the picture once it can play. The bookmark
 * keeps the story in kitchenstories (the rows VideosBookmarkedActivity lists), keyed by its storyurl, or removes it.
 */
class VideoPreviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(getSharedPreferences("pref", MODE_PRIVATE).getInt("theme", R.style.AppTheme))
        setContentView(R.layout.activity_video_preview)
        val picture = findViewById<ImageView>(R.id.videoImgeview)
        Glide.with(this).load(intent.getStringExtra("storyimgurl")).into(picture)
        Glide.with(this).load(intent.getStringExtra("autherimg")).circleCrop().into(findViewById(R.id.autherImageview))
        findViewById<TextView>(R.id.authernameTextview).text = intent.getStringExtra("auther")
        findViewById<TextView>(R.id.videotitleTextview).text = intent.getStringExtra("storytitle")
        val video = findViewById<VideoView>(R.id.videoView)
        // Set before setVideoURI, so the prepared event can't be missed.
        video.setOnPreparedListener {
            picture.visibility = View.GONE
            video.start()
        }
        video.setVideoURI(Uri.parse(intent.getStringExtra("storyurl")))
        // A one-element array, since queryNumEntries and delete both take their selection
        // arguments as String[].
        val url = arrayOf(intent.getStringExtra("storyurl"))
        // The keys are spelled author and authorimg here, though the extras use auther and
        // autherimg; the bookmark list reads this string back.
        val story = JSONObject().put("id", url[0]).put("title", intent.getStringExtra("storytitle")).put("storyurl", url[0])
            .put("storyimgurl", intent.getStringExtra("storyimgurl")).put("author", intent.getStringExtra("auther"))
            .put("authorimg", intent.getStringExtra("autherimg"))
        val db = DatabaseHelper(this).writableDatabase
        val bookmark = findViewById<ImageView>(R.id.bookmarkButton)
        fun showBookmark() = bookmark.setImageResource(
            if (DatabaseUtils.queryNumEntries(db, "kitchenstories", "id = ?", url) > 0) R.drawable.favrg else R.drawable.favr)
        showBookmark()
        bookmark.setOnClickListener {
            // delete returns the number of rows removed. 0 means the story wasn't kept, so it is
            // inserted; otherwise the tap only removes it.
            if (db.delete("kitchenstories", "id = ?", url) == 0) {
                db.insert("kitchenstories", null, ContentValues().apply { put("id", url[0]); put("content", story.toString()) })
            }
            showBookmark()
        }
    }
}
