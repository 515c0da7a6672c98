// Placeholder until the issue that owns FavoritesActivity lands (delete pending/ then); only what this screen's listeners compile against.
package com.melvonex.chocolaterecipes;

public class FavoritesActivity extends android.app.Activity {
}
