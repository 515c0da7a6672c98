// Placeholder until the issue that owns GridRecipe lands (delete pending/ then); only what this screen's listeners compile against.
package app.recipes.ui;

public class GridRecipe {
    public String id;
    public String title;
    public String calories;
    public String summary;
    public String subtitle;
    public String imageUrl;
}
