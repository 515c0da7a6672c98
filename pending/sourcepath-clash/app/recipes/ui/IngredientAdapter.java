// Placeholder until the issue that owns IngredientAdapter lands (delete pending/ then); only what this screen's listeners compile against.
package app.recipes.ui;

public class IngredientAdapter {
    public android.app.Activity activity;
}
