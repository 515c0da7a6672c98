// Placeholder until the issue that owns MyRecipeDetailActivity lands (delete pending/ then); only what this screen's listeners compile against.
package com.melvonex.chocolaterecipes;

public class MyRecipeDetailActivity extends android.app.Activity {
    public int premiumUser;
    public String imageurl;
}
