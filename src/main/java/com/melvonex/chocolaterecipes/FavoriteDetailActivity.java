/*
 * Shows a saved recipe entirely from intent extras, with no network read. Each text passes through
 * DisplayText.format before display, and fields with several items are split into lines. The
 * favourite icon (kind 1) and the unit chart button (kind 0) share one listener class. The print
 * button gets the title together with the ingredient and direction lists.
 */
package com.melvonex.chocolaterecipes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.recipes.ui.ActionClickListener;
import app.recipes.ui.DatabaseHelper;
import app.recipes.ui.FavoriteDetailClickListener;

import com.bumptech.glide.Glide;

import formatting.DisplayText;
import java.util.ArrayList;

/** A favourite recipe shown offline from the extras FavoritesAdapter passes; unit chart and remove. */
public class FavoriteDetailActivity extends AppCompatActivity {
    public static int classInitMarker;

    public ImageView favoriteImageview;
    public DatabaseHelper db;
    public String id;
    public String contentServer;
    public String imageurl;
    public int premiumUser;
    public WebView contentWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_detail);
        SharedPreferences prefs = getSharedPreferences("pref", MODE_PRIVATE);
        contentServer = prefs.getString("contentServer", "https://recipes-content.example/");
        premiumUser = prefs.getInt("premiumuser", 0);
        db = new DatabaseHelper(this);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        imageurl = intent.getStringExtra("imageurl");
        Glide.with(this).load(imageurl).centerCrop().into((ImageView) findViewById(R.id.recipeImageview));
        show(R.id.recipenameTextview, intent.getStringExtra("pageTitle"));
        show(R.id.durationTextview, intent.getStringExtra("duration"));
        show(R.id.servingsTextview, intent.getStringExtra("servings"));
        show(R.id.caloriesTextview, intent.getStringExtra("calory") + " " + getString(R.string.calories));
        // Ingredients and nutrition facts are joined with one newline, directions with a blank
        // line between steps.
        show(R.id.ingredientsTextview, TextUtils.join("\n", lines(intent.getStringExtra("ingredients"))));
        show(R.id.directionsTextview, TextUtils.join("\n\n", lines(intent.getStringExtra("directions"))));
        show(R.id.nutritionTextview, TextUtils.join("\n", lines(intent.getStringExtra("nutfacts"))));
        favoriteImageview = findViewById(R.id.favoriteImageview);
        favoriteImageview.setOnClickListener(new FavoriteDetailClickListener(this, 1));
        findViewById(R.id.unitchartButton).setOnClickListener(new FavoriteDetailClickListener(this, 0));
        // The lists are split again here rather than reused from above, so the listener gets its
        // own ArrayLists.
        findViewById(R.id.printButton).setOnClickListener(new ActionClickListener(this, intent.getStringExtra("pageTitle"),
                lines(intent.getStringExtra("ingredients")), lines(intent.getStringExtra("directions")), 1));
    }

    private void show(int view, String text) {
        ((TextView) findViewById(view)).setText(DisplayText.format(text));
    }

    /** The items of a stored list (the server separates them with <br>). */
    private static ArrayList<String> lines(String text) {
        ArrayList<String> lines = new ArrayList<>();
        // Formatting happens before the split, and empty or whitespace-only parts are dropped, so
        // "a<br> <br>b" gives [a, b].
        for (String line : DisplayText.format(text).split("<br>")) {
            if (!line.trim().isEmpty()) {
                // Items are stored trimmed.
                lines.add(line.trim());
            }
        }
        return lines;
    }
}
