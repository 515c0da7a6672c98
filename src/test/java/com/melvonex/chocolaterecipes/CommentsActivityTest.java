/*
 * Drives the comments screen through Robolectric against a local content server started fresh for
 * each test on a free port. Shared preferences are filled so the screen sees a signed-in user
 * named Cleo. Each test opens the screen with the extras the reviews action passes and waits for
 * the one stored comment to load. It then posts, deletes or reports through the row views and
 * checks the adapter's items. The helpers read the list's adapter and lay the RecyclerView out by
 * hand so view holders exist to click.
 */
package com.melvonex.chocolaterecipes;

import static com.melvonex.chocolaterecipes.DetailActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.recipes.ui.CommentItem;
import app.recipes.ui.ContentListAdapter;
import contentserver.ContentServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest {
    private ContentServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        // Port 0 lets the server choose a free port, and baseUrl carries that port into the prefs
        // so the activity talks to this instance.
        server = ContentServer.start(0);
        // These keys make the screen treat the user as signed in; posted comments are expected to
        // carry the display name Cleo.
        context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("contentServer", server.baseUrl).putString("email", "cleo@example.com")
                .putString("displayname", "Cleo").putString("photourl", "").putString("lang", "en").commit();
    }

    @After
    public void stopServer() throws Exception {
        // Stopping in @After frees the port even when a test fails.
        server.stop();
    }

    /** Opened as the detail screen's reviews action opens it. */
    private CommentsActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume, so its first load has
        // already been started when this returns.
        return Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
    }

    private CommentsActivity openReviews() {
        return open(new Intent(context, CommentsActivity.class).putExtra("frompage", "reviews").putExtra("recipeid", "11"));
    }

    private static ContentListAdapter adapter(CommentsActivity activity) {
        return (ContentListAdapter) ((RecyclerView) activity.findViewById(R.id.commentsRecyclerview)).getAdapter();
    }

    private static CommentItem comment(CommentsActivity activity, int position) {
        return (CommentItem) adapter(activity).items.get(position);
    }

    private static View row(CommentsActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.commentsRecyclerview);
        // Without a measure and layout pass the RecyclerView has no child views, and
        // findViewHolderForAdapterPosition would return null; 1000 by 2000 pixels leaves room for
        // the rows used here.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void post(CommentsActivity activity, String message) throws Exception {
        ((EditText) activity.findViewById(R.id.messageEdittext)).setText(message);
        activity.findViewById(R.id.sendButton).performClick();
        // Posting counts as done when the list grows from the one loaded comment to two, so
        // callers must first wait for that initial load.
        await(() -> adapter(activity).getItemCount() == 2);
    }

    @Test
    public void aPostedCommentShowsInTheList() throws Exception {
        CommentsActivity comments = openReviews();
        await(() -> adapter(comments).getItemCount() == 1);
        post(comments, "Rich & dark");
        // The ampersand in the typed text is expected back as the word "and".
        assertEquals("Rich and dark", comment(comments, 1).message);
        assertEquals("Cleo", comment(comments, 1).userName);
        // Status "0" marks the new comment as pending.
        assertEquals("0", comment(comments, 1).status);

        // The row recycled from a rejected comment shows the pending one untinted
        CommentItem pending = comment(comments, 1);
        RecyclerView list = comments.findViewById(R.id.commentsRecyclerview);
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row(comments, 1));
        // Binding the same holder first to a copy with status "2" and then to the original item
        // checks that the second bind clears whatever tint the first one set, as happens when a
        // row is reused.
        adapter(comments).items.set(1, new CommentItem(pending.id, pending.recipeId, pending.email, pending.userName, pending.photoUrl, pending.message, "2"));
        adapter(comments).bindViewHolder(holder, 1);
        adapter(comments).items.set(1, pending);
        adapter(comments).bindViewHolder(holder, 1);
        assertNull(((ImageView) holder.itemView.findViewById(R.id.statusImageview)).getColorFilter());
    }

    @Test
    public void deletingYourOwnCommentRemovesIt() throws Exception {
        CommentsActivity comments = openReviews();
        await(() -> adapter(comments).getItemCount() == 1);
        post(comments, "Too sweet for me");
        // The delete icon on the user's own row removes it, leaving only the other user's comment.
        row(comments, 1).findViewById(R.id.deleteImageview).performClick();
        await(() -> adapter(comments).getItemCount() == 1);
        assertEquals("ben@example.com", comment(comments, 0).email);
    }

    @Test
    public void reportingAnothersCommentHidesIt() throws Exception {
        CommentsActivity comments = openReviews();
        await(() -> adapter(comments).getItemCount() == 1);
        // The loaded comment belongs to someone else, so its delete icon is hidden.
        assertEquals(View.GONE, row(comments, 0).findViewById(R.id.deleteImageview).getVisibility());
        row(comments, 0).findViewById(R.id.reportImageview).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted after the report is confirmed, which includes starting the screen
        // again.
        ShadowLooper.idleMainLooper();

        // The screen restarts itself after a report; after reopening it from that intent, the
        // reported comment is still counted in the adapter but its row is hidden.
        Intent restart = Shadows.shadowOf(comments).getNextStartedActivity();
        CommentsActivity again = open(restart);
        await(() -> adapter(again).getItemCount() == 1);
        assertEquals(View.GONE, row(again, 0).getVisibility());
    }
}
