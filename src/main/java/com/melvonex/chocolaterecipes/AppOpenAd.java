package com.melvonex.chocolaterecipes;

import android.app.Application;
import android.content.SharedPreferences;

import app.recipes.ui.AppOpenAdManager;

/**
 * The application: owns the app-open ad manager, the preferences it reads and its two flags. adState is
 * non-zero for a premium user (no app-open ads); autoReload lets a used or missing ad be loaded again.
 */
public class AppOpenAd extends Application {
    public SharedPreferences prefs;
    public int adState;
    public int autoReload = 1;
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("pref", MODE_PRIVATE);
        adState = prefs.getInt("premiumuser", 0);
        appOpenAdManager = new AppOpenAdManager(this);
    }
}
