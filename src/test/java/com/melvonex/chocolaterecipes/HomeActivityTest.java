/*
 * Robolectric tests that drive HomeActivity against a ContentServer started fresh for each test
 * and stopped afterwards. Before each test the server's base URL, the language and a first-install
 * flag go into the "pref" shared preferences, and the grid URLs asserted later all begin with that
 * base URL. Helpers build the activity, pump the main looper while fetches finish on other
 * threads, and lay out the home list so its rows exist. Tests then click views and check the
 * Intents and dialogs that Robolectric's shadows record.
 */
package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import contentserver.ContentServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private ContentServer server;

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        server = ContentServer.start(0);
        // Gives the device a fixed ANDROID_ID before any activity is built.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        // commit() writes synchronously, so the values are stored before the first activity reads
        // them in setup().
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                .putString("contentServer", server.baseUrl).putString("lang", "en").putInt("firstinstall", 1).commit();
    }

    @After
    public void stopTheServer() throws Exception {
        server.stop();
    }

    private static HomeActivity start() {
        // setup() runs the activity through create, start and resume; content fetched in the
        // background may not have arrived when it returns.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds, while the fetches run on their own threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 1000 rounds of idle plus a 10 ms sleep, about 10 s in all, and the assert
        // below then fails the test instead of letting it hang.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Starts Home and waits until it shows the server's content. */
    private static HomeActivity open() throws InterruptedException {
        HomeActivity home = start();
        // A non-null adapter on the home list is the sign that the fetched content has been bound.
        await(() -> home.recyclerhome.getAdapter() != null);
        return home;
    }

    /** Waits for the next activity Home starts. */
    private static Intent started(HomeActivity home) throws InterruptedException {
        // peek leaves the Intent queued so the await can poll it; get then removes it, so the next
        // call sees the following start.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    private static String firstCategory(HomeActivity home) {
        // Forces a measure and a layout pass so the RecyclerView creates its first child; without
        // it getChildAt(0) is null.
        home.recyclerhome.measure(0, 0);
        home.recyclerhome.layout(0, 0, 1000, 1000);
        return ((TextView) home.recyclerhome.getChildAt(0).findViewById(R.id.homeitemtextview)).getText().toString();
    }

    @Test
    public void showsTheServersContentAndThenTheCachedCopy() throws Exception {
        HomeActivity home = start();
        // First run: the content comes from the running server.
        await(() -> home.recyclerhome.getAdapter() != null);
        assertEquals(View.GONE, home.progressBar.getVisibility());
        assertEquals("Weekend chocolate treats", home.textview0.getText().toString());
        assertEquals(6, home.recyclerhome.getAdapter().getItemCount());
        assertEquals("brownies", firstCategory(home));
        assertEquals(5, home.reciperecommendRecyclerview.getAdapter().getItemCount());

        // Second run with the server stopped: the second Home is not awaited, yet it shows the
        // same title and six categories, so they come from what the first run stored.
        server.stop();
        HomeActivity again = start();
        assertEquals("Weekend chocolate treats", again.textview0.getText().toString());
        assertEquals(6, again.recyclerhome.getAdapter().getItemCount());
    }

    @Test
    public void aCategoryOpensItsGrid() throws Exception {
        HomeActivity home = open();
        firstCategory(home);
        // The click is made only after the list's RecipeAdapter holds its interstitial ad.
        await(() -> ((app.recipes.ui.RecipeAdapter) home.recyclerhome.getAdapter()).interstitialAd != null);
        home.recyclerhome.getChildAt(0).findViewById(R.id.homeitemcard).performClick();
        Intent grid = started(home);
        assertEquals(GridActivity.class.getName(), grid.getComponent().getClassName());
        // The category id "brownies" and lang "en" from the preferences go into the URL; region is
        // empty.
        assertEquals(server.baseUrl + "recipes/categorygrid.php?category=brownies&lang=en&region=", grid.getStringExtra("url"));
        assertEquals("Brownies", grid.getStringExtra("pageTitle"));
    }

    @Test
    public void theBannerCardsOpenTheirGridsThroughTheAdGate() throws Exception {
        HomeActivity home = open();
        await(() -> home.mInterstitialAd != null);
        home.card0.performClick();
        Intent notifications = started(home);
        assertEquals(server.baseUrl + "recipes/commoncodes/notification.php?lang=en&region=", notifications.getStringExtra("url"));
        assertEquals("Weekend chocolate treats", notifications.getStringExtra("pageTitle"));
        // Opening a card stores a non-zero adintervaltracker time, which governs the second click
        // below.
        assertTrue(home.getSharedPreferences("pref", Context.MODE_PRIVATE).getLong("adintervaltracker", 0) > 0);

        // Within 30 s of that ad the next card opens at once.
        await(() -> home.mInterstitialAd != null);
        home.card1.performClick();
        // Read without waiting: this start happens during the click itself.
        Intent newArrivals = shadowOf(home).getNextStartedActivity();
        assertEquals(GridActivity.class.getName(), newArrivals.getComponent().getClassName());
        assertEquals("New arrivals", newArrivals.getStringExtra("pageTitle"));
    }

    @Test
    public void theRateAndPremiumDialogsActOnTheirButtons() throws Exception {
        HomeActivity home = start();
        // On the first start the latest dialog is the rate dialog; its button closes it, stores
        // ratevar 0 and starts a view Intent.
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.rateButton).performClick();
        assertFalse(rate.isShowing());
        assertEquals(0, home.getSharedPreferences("pref", Context.MODE_PRIVATE).getInt("ratevar", 1));
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());

        HomeActivity again = start();
        // On the second start the latest dialog is the premium offer, whose dialogb2 button opens
        // PurchaseActivity.
        Dialog premium = ShadowDialog.getLatestDialog();
        premium.findViewById(R.id.dialogb2).performClick();
        assertFalse(premium.isShowing());
        assertEquals(PurchaseActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoryOpensItsPreviewAndPages() throws Exception {
        HomeActivity home = open();
        // story2 pages through videos1, which must hold two entries before the click.
        await(() -> home.videos1.size() == 2 && home.story2.hasOnClickListeners());
        home.story2.performClick();
        Dialog story = ShadowDialog.getLatestDialog();
        assertEquals("Glossy chocolate glaze in a minute", home.videotitleTextview.getText().toString());
        // Paging right then left moves from the first entry to the second and back, as the titles
        // show.
        home.viewright.performClick();
        assertEquals("Three-ingredient truffles", home.videotitleTextview.getText().toString());
        home.viewleft.performClick();
        assertEquals("Glossy chocolate glaze in a minute", home.videotitleTextview.getText().toString());
        home.closebuttonImageview.performClick();
        assertFalse(story.isShowing());

        // story4 pages through videos2 instead; after one step right the watch button opens the
        // detail for videos2 entry 1.
        home.story4.performClick();
        assertEquals(home.videos2.get(0).authorName, home.authernameTextview.getText().toString());
        home.viewright.performClick();
        assertEquals(home.videos2.get(1).authorName, home.authernameTextview.getText().toString());
        home.watchvideoButton.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(home.videos2.get(1).id, detail.getStringExtra("id"));
    }

    @Test
    public void aFailedFetchOffersARetry() throws Exception {
        server.stop();
        // With no server the fetch fails and Home shows the connection-error alert.
        HomeActivity home = start();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.connection_error), shadowOf(dialog).getMessage().toString());
        // The positive button finishes this Home and starts a new HomeActivity, so a retry is a
        // restart.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSubscriptionBillingReportsMakesThePremiumUser() throws Exception {
        // setPurchase is static, so the finally block clears it and later tests start without this
        // subscription.
        r2.d_2.setPurchase("subs", new com.android.billingclient.api.Purchase("{\"purchaseToken\":\"t\",\"acknowledged\":false}"));
        try {
            HomeActivity home = open();
            await(() -> home.getSharedPreferences("pref", Context.MODE_PRIVATE).getInt("premiumuser", 0) == 1);
            // A Home opened after premiumuser became 1 hides its offer button.
            assertEquals(View.GONE, open().offerbtn.getVisibility());
        } finally {
            r2.d_2.setPurchase("subs", null);
        }
    }

    @Test
    public void theBottomNavigationOfHomeAndTheFinderOpensVideosAndMyRecipes() throws Exception {
        // The same checks run on Home and on RecipeStoreActivity, since both carry the bottom
        // navigation.
        for (Activity screen : new Activity[] {start(), Robolectric.buildActivity(RecipeStoreActivity.class).setup().get()}) {
            screen.findViewById(R.id.videos).performClick();
            assertEquals(VideosActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            screen.findViewById(R.id.my_recipes).performClick();
            // The my_recipes Intent is fed to a real MyRecipesGridActivity, whose empty text shows
            // when the user has no recipes.
            MyRecipesGridActivity grid = Robolectric.buildActivity(MyRecipesGridActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
            await(() -> grid.emptyText.getVisibility() == View.VISIBLE);
        }
    }
}
