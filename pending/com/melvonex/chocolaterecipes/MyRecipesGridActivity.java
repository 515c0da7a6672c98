// Placeholder until the issue that owns MyRecipesGridActivity lands (delete pending/ then); only what this screen's listeners compile against.
package com.melvonex.chocolaterecipes;

public class MyRecipesGridActivity extends android.app.Activity {
    public static int DEFAULT_VALUE;
}
