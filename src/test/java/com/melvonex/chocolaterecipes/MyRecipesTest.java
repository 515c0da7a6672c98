/*
 * Robolectric tests for the user's own recipes: the add and edit form AddMyRecipeActivity, the
 * list MyRecipesGridActivity, the detail MyRecipeDetailActivity and the images screen. Each test
 * starts a ContentServer and stores its base URL with a signed-in email, display name and language
 * in "pref". The send helper fills and submits the form, and the grid and detail helpers build
 * their screens and wait for loading to end. Tests chain these steps: a recipe is sent first, then
 * its id is read from the grid and used to open the detail or edit form.
 */
package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recipes.ui.MyRecipesGridItem;
import contentserver.ContentServer;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyRecipesTest {
    private ContentServer server;

    @Before
    public void pointAtTheServer() throws Exception {
        server = ContentServer.start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("contentServer", server.baseUrl)
                .putString("email", "cook@example.com").putString("displayname", "Cook").putString("lang", "en").commit();
    }

    @After
    public void stopTheServer() throws Exception {
        server.stop();
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // Waits at most 500 rounds of 20 ms, about 10 s, before the assert fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Fills the form (the id extra opens it for editing) and sends it; answers the screen it opens next. */
    private static Intent send(Intent start, String name, File image) throws Exception {
        AddMyRecipeActivity form = Robolectric.buildActivity(AddMyRecipeActivity.class, start).setup().get();
        // With an id extra the form loads an existing recipe; the wait makes the changes below
        // land on top of the loaded values.
        if (start.hasExtra("id")) until(() -> form.ingredientsInput.getText().length() > 0 && form.progressBar.getVisibility() == View.GONE);
        form.recipeNameInput.setText(name);
        // Without an image only the name is set, so an edit keeps the other fields as loaded; the
        // edit test relies on this for servings "4" and nutrient "9 g".
        if (image != null) {
            form.servingsInput.setText("4");
            form.durationInput.setText("25 min");
            form.ingredientsInput.setText("500 ml milk\n50 g dark chocolate");
            form.directionsInput.setText("Heat the milk.\nStir in the chocolate.");
            form.nutrientInput1.setText("9 g");
            form.nutrifactsButton.performClick();
            ShadowDialog.getLatestDialog().dismiss();
            ShadowLooper.idleMainLooper();
            // The one filled nutrient and seven unfilled ones, each shown as "-", are joined by
            // <br> into eight entries.
            assertEquals("9 g<br>-<br>-<br>-<br>-<br>-<br>-<br>-", form.getDescriptionHtml());
            form.imageButton.performClick();
            ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
            assertEquals("image/*", pick.intent.getType());
            // Hands the picker's result back as if the user had chosen the file.
            shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
            // Drops the picker Intent so the wait after create sees only the screen the form opens
            // next.
            shadowOf(form).clearNextStartedActivities();
        }
        form.createButton.performClick();
        until(() -> shadowOf(form).peekNextStartedActivity() != null);
        return shadowOf(form).getNextStartedActivity();
    }

    private static File picture() throws Exception {
        // The picked image is a three-byte temp file; only its file URI reaches the form, and the
        // grid later shows a thumbnail URL starting with "file:".
        File file = File.createTempFile("picked", ".jpg");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        return file;
    }

    private static MyRecipesGridActivity grid() throws Exception {
        MyRecipesGridActivity grid = Robolectric.buildActivity(MyRecipesGridActivity.class).setup().get();
        // The grid counts as loaded once its progress bar is gone.
        until(() -> grid.progressBar.getVisibility() == View.GONE);
        return grid;
    }

    /** Opened as My recipes (frompage null) or Home's story ("home") opens it. */
    private MyRecipeDetailActivity detail(String id, String frompage) throws Exception {
        // The detail URL is built from the server base, the hbrecipes2 string resource and the
        // recipe id.
        Intent intent = new Intent().putExtra("url", server.baseUrl + RuntimeEnvironment.getApplication().getString(R.string.hbrecipes2) + "/commoncodes/myrecipedetail2.php?id=" + id)
                .putExtra("id", id).putExtra("pageTitle", "").putExtra("frompage", frompage);
        MyRecipeDetailActivity detail = Robolectric.buildActivity(MyRecipeDetailActivity.class, intent).setup().get();
        // The detail counts as loaded once its content layout becomes visible.
        until(() -> detail.detailcontentRelativelayout.getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void aNewRecipeIsSentShowsInMyRecipesAndOpens() throws Exception {
        Intent next = send(new Intent(), "Mocha pudding", picture());
        assertEquals(MyRecipesGridActivity.class.getName(), next.getComponent().getClassName());
        MyRecipesGridActivity grid = grid();
        // The recipe sent above is the only one listed.
        assertEquals(1, grid.recipes.size());
        MyRecipesGridItem item = grid.recipes.get(0);
        assertEquals("Mocha pudding", item.title);
        assertTrue(item.thumbimageurl.startsWith("file:"));
        assertEquals(View.GONE, grid.emptyText.getVisibility());
        RecyclerView list = grid.myrecipeslist;
        // Measuring and laying out the list creates the holder for position 0 so its item can be
        // clicked.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        until(() -> shadowOf(grid).peekNextStartedActivity() != null);
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(MyRecipeDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(item.id, open.getStringExtra("id"));
    }

    @Test
    public void theDetailShowsTheRecipe() throws Exception {
        send(new Intent(), "Mocha pudding", picture());
        MyRecipeDetailActivity detail = detail(grid().recipes.get(0).id, null);
        assertEquals("Mocha pudding", detail.recipenameTextview.getText().toString());
        // Two ingredient lines give the count "2" over the items label.
        assertEquals("2\n" + detail.getString(R.string.items), detail.ingredientcount.getText().toString());
        // Each direction line is set apart by a blank line in the detail.
        assertEquals("Heat the milk.\n\nStir in the chocolate.", detail.directionsTextview.getText().toString());
        assertEquals(2, detail.ingredientlist.getAdapter().getItemCount());
    }

    @Test
    public void anEditFromMyRecipesFillsFromTheServerAndTheUpdateShows() throws Exception {
        send(new Intent(), "Mocha pudding", picture());
        String id = grid().recipes.get(0).id;
        // Recipe 102 opened from Home is another cook's, so its edit button is hidden.
        assertEquals(View.GONE, detail("102", "home").findViewById(R.id.editrecipe).getVisibility());
        // A failed load of that recipe, then Retry: still another cook's
        Intent unserved = new Intent().putExtra("url", server.baseUrl + "missing").putExtra("id", "102").putExtra("pageTitle", "").putExtra("frompage", "home");
        MyRecipeDetailActivity failed = Robolectric.buildActivity(MyRecipeDetailActivity.class, unserved).setup().get();
        // Polls until the latest alert carries the connection-error message.
        until(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().equals(failed.getString(R.string.connection_error)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent retry = shadowOf(failed).getNextStartedActivity();
        // Retry restarts the detail with the same extras, so frompage stays "home" and the edit
        // button stays hidden.
        assertEquals("home", retry.getStringExtra("frompage"));
        MyRecipeDetailActivity retried = Robolectric.buildActivity(MyRecipeDetailActivity.class, retry).setup().get();
        assertEquals(View.GONE, retried.findViewById(R.id.editrecipe).getVisibility());
        MyRecipeDetailActivity own = detail(id, null);
        // The user's own recipe opened from My recipes (frompage null) shows the edit button.
        assertEquals(View.VISIBLE, own.findViewById(R.id.editrecipe).getVisibility());
        own.findViewById(R.id.editrecipe).performClick();
        // The edit button's Intent opens the form with the id extra; only the name is changed.
        send(shadowOf(own).getNextStartedActivity(), "Mocha cream", null);
        MyRecipeDetailActivity detail = detail(id, null);
        assertEquals("Mocha cream", detail.recipenameTextview.getText().toString());
        // Servings and nutrition were not touched by the edit, so the values from the first send
        // remain.
        assertEquals("4", detail.sertext.getText().toString());
        assertEquals("9 g", detail.nutritionalfacts.split("<br>")[0]);
        // The edit form without the server: the fields stay empty and the progress ends
        server.stop();
        AddMyRecipeActivity offline = Robolectric.buildActivity(AddMyRecipeActivity.class, new Intent().putExtra("id", id)).setup().get();
        until(() -> offline.progressBar.getVisibility() == View.GONE);
        // Without the server nothing is loaded into the form.
        assertEquals("", offline.ingredientsInput.getText().toString());
    }

    @Test
    public void nutritionShareUnitChartAndFavouriteAct() throws Exception {
        send(new Intent(), "Mocha pudding", picture());
        MyRecipeDetailActivity detail = detail(grid().recipes.get(0).id, null);
        detail.nutrifactsLinearlayout.performClick();
        AlertDialog facts = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) facts.findViewById(android.R.id.message)).getText().toString()
                .startsWith(detail.getString(R.string.totalfat) + ": 9 g"));
        detail.sharerecipeLinearlayout.performClick();
        // Sharing starts a chooser whose EXTRA_INTENT holds the text, which begins with the recipe
        // name and a newline.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Mocha pudding\n"));
        detail.unitchartLinearlayout.performClick();
        // The unit chart opens an alert of its own, not the facts one.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != facts);
        detail.printButton.performClick();
        // The print button marks the recipe as a favourite in the local database.
        assertTrue(detail.db.isFavorite(Integer.parseInt(detail.id)) > 0);
        URL recipe = new URL(detail.urlString);
        // Polls the detail URL until the server reports one favourite; fetch errors count as not
        // yet.
        until(() -> {
            try {
                return new String(recipe.openStream().readAllBytes()).contains("\"favcount\":\"1\"");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void myImagesFromMyRecipesListTheUsersPhotosAndDelete() throws Exception {
        // Switches the signed-in email before the grid opens, so the images screen lists that
        // account's photos.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("email", "anna@example.com").commit();
        MyRecipesGridActivity grid = grid();
        grid.findViewById(R.id.myimages).performClick();
        MyRecipeImagesActivity images = Robolectric.buildActivity(MyRecipeImagesActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        until(() -> images.imageslist.getAdapter() != null);
        RecyclerView list = images.imageslist;
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping an image asks for confirmation; the positive button deletes it and the list
        // empties.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> list.getAdapter().getItemCount() == 0);
    }
}
