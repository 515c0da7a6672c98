/*
 * Starts VideoPreviewActivity with a video's extras and checks that the title and author name are
 * shown and that the video view was given the video's URL.
 */
package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoPreviewActivityTest {
    @Test
    public void showsTheStoryAndPlaysItsVideo() {
        // The extra keys must match the spelling the activity reads; the two image URLs are passed
        // but not checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity.class)
                .putExtra("storyurl", "http://127.0.0.1/videos/3.mp4").putExtra("storyimgurl", "http://127.0.0.1/images/video3.jpg")
                .putExtra("auther", "Chef Mia").putExtra("autherimg", "http://127.0.0.1/images/Chef_Mia.jpg")
                .putExtra("storytitle", "Three-ingredient truffles");
        VideoPreviewActivity activity = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
        assertEquals("Three-ingredient truffles", ((TextView) activity.findViewById(R.id.videotitleTextview)).getText().toString());
        assertEquals("Chef Mia", ((TextView) activity.findViewById(R.id.authernameTextview)).getText().toString());
        // The shadow records the URI given to the VideoView, so playback setup is checked without
        // decoding any video.
        assertEquals("http://127.0.0.1/videos/3.mp4", shadowOf((VideoView) activity.findViewById(R.id.videoView)).getVideoURIString());
    }
}
