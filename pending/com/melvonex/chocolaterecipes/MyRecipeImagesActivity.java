// Placeholder until the issue that owns MyRecipeImagesActivity lands (delete pending/ then); only what this screen's listeners compile against.
package com.melvonex.chocolaterecipes;

public class MyRecipeImagesActivity extends android.app.Activity {
}
