// Placeholder until the issue that owns RecipeListAdapter lands (delete pending/ then); only what this screen's listeners compile against.
package app.recipes.ui;

public class RecipeListAdapter {
    public android.app.Activity activity;
    public String search;
}
