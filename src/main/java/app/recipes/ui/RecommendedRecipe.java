/*
 * Immutable holder for a recommended recipe. The constructor takes imageUrl first and id third,
 * unlike MyRecipeItem.
 */
package app.recipes.ui;

/**
 * One recipe of the home screen's recommended row.
 */
public final class RecommendedRecipe {
    public final String imageUrl;
    public final String title;
    public final String id;
    public final String duration;

    public RecommendedRecipe(String imageUrl, String title, String id, String duration) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.id = id;
        this.duration = duration;
    }
}
