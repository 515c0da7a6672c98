// Placeholder until the issue that owns RecipeStoreActivity lands (delete pending/ then); only what this screen's listeners compile against.
package com.melvonex.chocolaterecipes;

public class RecipeStoreActivity extends android.app.Activity {
    public static int DEFAULT_VALUE;
    public java.util.ArrayList selectedItems;
    public String contentServer;
    public String lang;
    public String region;
}
