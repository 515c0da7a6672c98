package com.melvonex.chocolaterecipes;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.recipes.ui.ContentSyncListener;
import com.google.firebase.database.FirebaseDatabase;
import app.recipes.ui.SplashNavigator;

/**
 * The launcher: reads the content server's address from the database, lets the app-open ad run, then
 * goes on to the language choice (first run) or the home screen, handing on the launch intent's extras (a tapped
 * notification's data).
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        FirebaseDatabase.getInstance().getReference().addListenerForSingleValueEvent(new ContentSyncListener(getSharedPreferences("pref", MODE_PRIVATE).edit()));
        ((AppOpenAd) getApplication()).appOpenAdManager.showAdIfReady(this, new SplashNavigator(this));
    }

    public void startNextActivity() {
        String lang = getSharedPreferences("pref", MODE_PRIVATE).getString("lang", "");
        startActivity(new Intent(this, lang.isEmpty() ? LanguageActivity.class : HomeActivity.class).putExtras(getIntent()));
        finish();
    }
}
