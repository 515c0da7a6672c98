/*
 * Requests a consent information update on each start and starts the ads SDK at most once per
 * screen. It starts right away when the stored consent already allows ad requests; otherwise the
 * start waits until initializeAds is called again. The two buttons share one listener class, told
 * apart by kind 0 and 1.
 */
package com.melvonex.chocolaterecipes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.recipes.ui.ConsentClickListener;
import app.recipes.ui.ConsentInfoUpdateListener;
import app.recipes.ui.ConsentMobileAdsInitializer;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Asks for the user's ad consent and starts the ads SDK once ads may be requested; or offers removing ads. */
public class ConsentActivity extends AppCompatActivity {
    public static int INIT_MARKER;
    public ConsentInformation consentInformation;
    final AtomicBoolean mobileAdsStarted = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent);
        findViewById(R.id.consentButton).setOnClickListener(new ConsentClickListener(this, 0));
        findViewById(R.id.removeAdsButton).setOnClickListener(new ConsentClickListener(this, 1));
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInformation.requestConsentInfoUpdate(this, params, new ConsentInfoUpdateListener(this, 4), new h8.h_2(13));
        // This checks the consent stored from an earlier session without waiting for the update
        // requested above, so a returning user's ads can start at once.
        if (consentInformation.canRequestAds()) {
            initializeAds();
        }
    }

    public void initializeAds() {
        // getAndSet lets only the first caller through, so repeated calls launch the initializer
        // once.
        if (!mobileAdsStarted.getAndSet(true)) {
            // Runs on the IO dispatcher in a new scope that is not tied to this activity's
            // lifecycle.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsentMobileAdsInitializer(this, null));
        }
    }
}
