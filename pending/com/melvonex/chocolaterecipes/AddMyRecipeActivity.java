// Placeholder until the issue that owns AddMyRecipeActivity lands (delete pending/ then); only what this screen's listeners compile against.
package com.melvonex.chocolaterecipes;

public class AddMyRecipeActivity extends android.app.Activity {
    public static int DEFAULT_VALUE;
    public android.view.View orText;
    public android.view.View urlInput;
    public androidx.activity.result.ActivityResultLauncher<Object> imagePickerLauncher;
    public String spareText1;

    public android.widget.ImageView getRecipeImage() {
        return null;
    }

    public android.view.View getProgressBar() {
        return null;
    }
}
