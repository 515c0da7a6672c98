package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recipes.ui.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VideosBookmarkedActivityTest {
    @Test
    public void opensFromTheFeedShowsTheKeptVideosAndCloses() {
        VideosActivity feed = Robolectric.buildActivity(VideosActivity.class).setup().get();
        feed.findViewById(R.id.bookmarksButton).performClick();
        assertEquals(VideosBookmarkedActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());

        new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "INSERT INTO kitchenstories (id, content) VALUES (?, ?)", new Object[] {"2", "{\"id\":\"2\",\"title\":\"Tempering chocolate at home\","
                + "\"storyurl\":\"http://127.0.0.1/videos/2.mp4\",\"storyimgurl\":\"\",\"author\":\"Chef Leo\",\"authorimg\":\"\"}"});
        VideosBookmarkedActivity bookmarks = Robolectric.buildActivity(VideosBookmarkedActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = bookmarks.findViewById(R.id.gridRecyclerview);
        assertEquals("Tempering chocolate at home",
                ((TextView) grid.getChildAt(0).findViewById(R.id.storytitleTextview)).getText().toString());
        bookmarks.findViewById(R.id.closeButton).performClick();
        assertTrue(bookmarks.isFinishing());
    }
}
