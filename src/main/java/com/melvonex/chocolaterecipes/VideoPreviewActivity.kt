package com.melvonex.chocolaterecipes

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide

/**
 * One video story, from the extras its starters pass (storyurl, storyimgurl, auther, autherimg, storytitle): its
 * picture, title and channel, and the video of storyurl, which replaces the picture once it can play.
 */
class VideoPreviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(getSharedPreferences("pref", 0).getInt("theme", R.style.AppTheme))
        setContentView(R.layout.activity_video_preview)
        val picture = findViewById<ImageView>(R.id.videoImgeview)
        Glide.with(this).load(intent.getStringExtra("storyimgurl")).into(picture)
        Glide.with(this).load(intent.getStringExtra("autherimg")).circleCrop().into(findViewById(R.id.autherImageview))
        findViewById<TextView>(R.id.authernameTextview).text = intent.getStringExtra("auther")
        findViewById<TextView>(R.id.videotitleTextview).text = intent.getStringExtra("storytitle")
        val video = findViewById<VideoView>(R.id.videoView)
        video.setOnPreparedListener {
            picture.visibility = View.GONE
            video.start()
        }
        video.setVideoURI(Uri.parse(intent.getStringExtra("storyurl")))
    }
}
