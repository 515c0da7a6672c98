package com.melvonex.chocolaterecipes;

import static com.melvonex.chocolaterecipes.VideoGridActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class VideosActivityTest {
    private ContentServer server;
    private VideosActivity activity;
    private RecyclerView feed;

    @Before
    public void open() throws Exception {
        server = ContentServer.start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0).edit().putString("contentServer", server.baseUrl).commit();
        activity = Robolectric.buildActivity(VideosActivity.class).setup().get();
        feed = activity.findViewById(R.id.gridRecyclerview);
        await(() -> feed.getChildCount() > 2);
    }

    @After
    public void close() throws Exception {
        server.stop();
    }

    private String title(int row) {
        return ((TextView) feed.getChildAt(row).findViewById(R.id.storytitleTextview)).getText().toString();
    }

    @Test
    public void showsTheRecommendedRowThenTheNewestStories() {
        RecyclerView row = feed.getChildAt(0).findViewById(R.id.videorecommendRecyclerview);
        assertEquals(3, row.getAdapter().getItemCount());
        assertEquals("Brownies that stay fudgy", title(1));
        assertEquals("Three-ingredient truffles", title(2));
    }

    @Test
    public void aStoryOpensItsPreview() {
        feed.getChildAt(1).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("Brownies that stay fudgy", preview.getStringExtra("storytitle"));
        assertEquals(server.baseUrl + "videos/4.mp4", preview.getStringExtra("storyurl"));
        assertEquals("Chef Leo", preview.getStringExtra("auther"));
    }

    @Test
    public void moreOpensTheRecommendedGrid() {
        feed.getChildAt(0).findViewById(R.id.recommendmoreTextview).performClick();
        assertEquals(VideoGridActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
