// Placeholder until the issue that owns ShoppinglistActivity lands (delete pending/ then); only what this screen's listeners compile against.
package com.melvonex.chocolaterecipes;

public class ShoppinglistActivity extends android.app.Activity {
    public static int DEFAULT_VALUE;
    public app.recipes.ui.DatabaseHelper db;

    public void reloadList() {
    }
}
