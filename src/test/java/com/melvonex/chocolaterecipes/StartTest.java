/*
 * Covers the start flow. SplashActivity opens LanguageActivity or HomeActivity depending on
 * whether "lang" is stored, and a loaded app-open ad is shown before it moves on. The choice of
 * language is saved, a tapped notification's payload is routed through Home to its screen, and the
 * consent form starts the ads once dismissed. Every test reads the same "pref" preferences through
 * the application, which is cast to AppOpenAd to reach its appOpenAdManager.
 */
package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.database.FirebaseDatabase;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The cast throws ClassCastException unless the running application is an AppOpenAd.
     */
    private final AppOpenAd app = (AppOpenAd) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("pref", Context.MODE_PRIVATE);

    /**
     * Idles the main looper so the screen's posted navigation has run, then returns the class name
     * of the started activity; it throws NullPointerException if nothing was started.
     */
    private static String next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunWithNoAdLoadedOpensTheLanguageChoice() {
        // The splash copies this database value into the "contentServer" preference.
        FirebaseDatabase.set("content", "http://127.0.0.1:8080/");
        assertFalse(app.appOpenAdManager.isAdAvailable());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LanguageActivity.class.getName(), next(splash));
        assertEquals("http://127.0.0.1:8080/", prefs.getString("contentServer", ""));
    }

    @Test
    public void aShownAppOpenAdGoesOnWhenClosed() {
        // The load completes only once the main looper is idled, which is why isAdAvailable is
        // checked after the idle.
        app.appOpenAdManager.loadAd(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.appOpenAdManager.isAdAvailable());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LanguageActivity.class.getName(), next(splash));
        // A positive "adintervaltracker" shows that the ad was shown and recorded, and isShowing
        // being false shows that it was closed before the splash went on.
        assertTrue(prefs.getLong("adintervaltracker", 0) > 0);
        assertFalse(app.appOpenAdManager.isShowing);
    }

    @Test
    public void aSecondStartSkipsTheLanguageChoice() {
        // commit writes synchronously, so the splash sees "lang" as soon as it is created.
        prefs.edit().putString("lang", "en").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), next(splash));
    }

    @Test
    public void choosingALanguageSavesItAndOpensHome() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // List position 1 stores "es" as the language and the default locale's country as
        // "region", opens Home, finishes the language screen and sets "premiumuser" to 0.
        shadowOf((ListView) language.findViewById(R.id.languageList)).performItemClick(1);
        assertEquals("es", prefs.getString("lang", ""));
        assertEquals(Locale.getDefault().getCountry(), prefs.getString("region", null));
        assertEquals(HomeActivity.class.getName(), next(language));
        assertTrue(language.isFinishing());
        assertEquals(0, prefs.getInt("premiumuser", -1));
    }

    /** Splash launched by a tapped notification, then the Home it opens: what Home opens next. */
    private static Intent openedByHome(String notification) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("notificationContent", notification)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Home is built from the intent the splash started, so the notification extra reaches it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void aTappedNotificationOpensItsRecipeOrThePurchaseScreenThroughHome() {
        prefs.edit().putString("lang", "en").commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        // The payload "recipe,9" opens DetailActivity with the id "9" as a string, and "premium"
        // opens PurchaseActivity.
        Intent recipe = openedByHome("recipe,9");
        assertEquals(DetailActivity.class.getName(), recipe.getComponent().getClassName());
        assertEquals("9", recipe.getStringExtra("id"));
        assertEquals(PurchaseActivity.class.getName(), openedByHome("premium").getComponent().getClassName());
    }

    @Test
    public void adConsentShowsTheRequiredFormWhoseDismissalStartsTheAds() {
        // Makes consent required, so a dialog is showing at start and the button opens the form.
        ConsentInformation.required = true;
        ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class).setup().get();
        // Captured so that the check below can prove the button opened a different dialog.
        Dialog atStart = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.consentButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog form = ShadowDialog.getLatestDialog();
        assertNotSame(atStart, form);
        // The ads must not start while the form is open; they start only after it is dismissed and
        // the looper has run.
        assertFalse(consent.mobileAdsStarted.get());
        form.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(consent.mobileAdsStarted.get());
    }
}
