/*
 * Lists the locally stored favourites in a two-column grid. onCreate sets up the grid once, and
 * onResume builds a new adapter from a fresh database read.
 */
package com.melvonex.chocolaterecipes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recipes.ui.DatabaseHelper;
import app.recipes.ui.FavoritesAdapter;

/** The favourite recipes kept in the local database, as a grid; read again whenever the screen shows. */
public class FavoritesActivity extends AppCompatActivity {
    private RecyclerView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        grid = findViewById(R.id.favoritesRecyclerview);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading again on every resume means a favourite removed elsewhere is gone when this
        // screen returns.
        grid.setAdapter(new FavoritesAdapter(this, this, new DatabaseHelper(this).getFavorites()));
    }
}
