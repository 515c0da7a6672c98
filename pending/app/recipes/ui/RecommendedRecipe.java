// Placeholder until the issue that owns RecommendedRecipe lands (delete pending/ then); only what this screen's listeners compile against.
package app.recipes.ui;

public class RecommendedRecipe {
    public String id;
    public String title;
    public String duration;
    public String imageUrl;
}
