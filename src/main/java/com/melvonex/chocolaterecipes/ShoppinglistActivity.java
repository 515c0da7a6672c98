/*
 * Shows db.getRecipes() in a vertical ShoppingListAdapter list and sends the add button to
 * SwitchClickListener with mode 8.
 */
package com.melvonex.chocolaterecipes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recipes.ui.DatabaseHelper;
import app.recipes.ui.ShoppingListAdapter;

import app.recipes.ui.SwitchClickListener;

/** The shopping list, grouped by the recipe each item came from; the personal list holds typed items. */
public class ShoppinglistActivity extends AppCompatActivity {
    public static int DEFAULT_VALUE;

    public DatabaseHelper db;
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppinglist);
        db = new DatabaseHelper(this);
        list = findViewById(R.id.shoppingRecyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.addButton).setOnClickListener(new SwitchClickListener(this, 8));
        reloadList();
    }

    /**
     * Each call builds a new adapter from a fresh db.getRecipes() rather than updating the old
     * one; the method is public, so code outside the class can refresh the list after a change.
     */
    public void reloadList() {
        list.setAdapter(new ShoppingListAdapter(this, this, db.getRecipes()));
    }
}
