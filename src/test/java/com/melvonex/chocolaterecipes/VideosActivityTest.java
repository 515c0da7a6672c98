/*
 * Robolectric tests of the main video feed. Before each test a fresh content server starts and a
 * VideosActivity is pointed at it through the "pref" contentServer entry, and the test waits until
 * the feed has more than two rows. Row 0 holds the recommended row, with its own RecyclerView and
 * "more" link, and rows 1 and 2 are story cards. The tests open previews, bookmark videos through
 * the preview screen and read them back on the bookmarks screen. opensItsPreview is also used by
 * VideoSearchActivityTest, and await comes from VideoGridActivityTest.
 */
package com.melvonex.chocolaterecipes;

import static com.melvonex.chocolaterecipes.VideoGridActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A RecyclerView only attaches the rows that fit on screen, so the 800dp height lets open() see
 * the recommended row plus at least two story cards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class VideosActivityTest {
    private ContentServer server;
    private VideosActivity activity;
    private RecyclerView feed;

    @Before
    public void open() throws Exception {
        server = ContentServer.start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("contentServer", server.baseUrl).commit();
        activity = Robolectric.buildActivity(VideosActivity.class).setup().get();
        feed = activity.findViewById(R.id.gridRecyclerview);
        // Waiting for more than two children guarantees that rows 0, 1 and 2, which the tests
        // index directly, are attached.
        await(() -> feed.getChildCount() > 2);
    }

    @After
    public void close() throws Exception {
        server.stop();
    }

    /**
     * Reads the title of an attached feed child, so row must be one that is currently laid out.
     */
    private String title(int row) {
        return ((TextView) feed.getChildAt(row).findViewById(R.id.storytitleTextview)).getText().toString();
    }

    /** Taps a video card: the preview it opens shows that card's video. */
    static Intent opensItsPreview(Activity activity, View card) {
        card.performClick();
        // Robolectric removes the intent it returns from its queue, so each tap is matched by
        // exactly one read here.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(((TextView) card.findViewById(R.id.storytitleTextview)).getText().toString(), preview.getStringExtra("storytitle"));
        return preview;
    }

    private static void toggleBookmark(Intent preview) {
        // Builds a separate preview activity from the captured intent and taps its bookmark
        // button. The tests rely on a second tap on the same video removing the bookmark.
        Robolectric.buildActivity(VideoPreviewActivity.class, preview).setup().get().findViewById(R.id.bookmarkButton).performClick();
    }

    @Test
    public void showsTheRecommendedRowWhoseCardsOpenTheirVideoThenTheNewestStories() {
        RecyclerView row = feed.getChildAt(0).findViewById(R.id.videorecommendRecyclerview);
        // The adapter count is checked rather than the child count, because not every card of a
        // horizontal row need be attached.
        assertEquals(3, row.getAdapter().getItemCount());
        opensItsPreview(activity, row.getChildAt(0));
        assertEquals("Brownies that stay fudgy", title(1));
        assertEquals("Three-ingredient truffles", title(2));
    }

    @Test
    public void bookmarkedVideosListOnTheBookmarksScreenUntilRemoved() {
        // Bookmarks the videos of feed rows 1 and 2, so the bookmarks screen should list two.
        toggleBookmark(opensItsPreview(activity, feed.getChildAt(1)));
        toggleBookmark(opensItsPreview(activity, feed.getChildAt(2)));
        activity.findViewById(R.id.bookmarksButton).performClick();
        // Starts the bookmarks screen from the intent recorded when the bookmarks button was
        // tapped.
        ActivityController<VideosBookmarkedActivity> screen = Robolectric.buildActivity(VideosBookmarkedActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        VideosBookmarkedActivity bookmarks = screen.get();
        RecyclerView grid = bookmarks.findViewById(R.id.gridRecyclerview);
        // Runs the work the screen posted to the main looper, so its grid is filled before it is
        // counted.
        ShadowLooper.idleMainLooper();
        assertEquals(2, grid.getChildCount());
        // Pausing and later resuming imitates leaving for the preview and coming back. The checks
        // below expect the grid to reflect the removed bookmark only after this resume.
        screen.pause();
        toggleBookmark(opensItsPreview(bookmarks, grid.getChildAt(0)));
        screen.resume(); // back from the preview
        ShadowLooper.idleMainLooper();
        // After the first listed bookmark is removed, the one card left carries the title of feed
        // row 2.
        assertEquals(title(2), ((TextView) grid.getChildAt(0).findViewById(R.id.storytitleTextview)).getText().toString());
        assertEquals(1, grid.getChildCount());
        bookmarks.findViewById(R.id.closeButton).performClick();
        assertTrue(bookmarks.isFinishing());
    }

    @Test
    public void aStoryOpensItsPreview() {
        feed.getChildAt(1).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("Brownies that stay fudgy", preview.getStringExtra("storytitle"));
        // The preview gets the video URL under storyurl and the author under auther, the keys the
        // preview reads.
        assertEquals(server.baseUrl + "videos/4.mp4", preview.getStringExtra("storyurl"));
        assertEquals("Chef Leo", preview.getStringExtra("auther"));
    }

    @Test
    public void moreOpensTheRecommendedGrid() {
        // The "more" link lives inside the recommended row at position 0, not on the activity
        // itself.
        feed.getChildAt(0).findViewById(R.id.recommendmoreTextview).performClick();
        assertEquals(VideoGridActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
