package app.recipes.ui;

/**
 * A recipe story of the home screen: the recipe id it opens, its picture and its author.
 */
public final class SearchRecipeItem {
    public final String id;
    public final String thumbnail;
    public final String authorName;
    public final String authorImage;

    public SearchRecipeItem(String id, String thumbnail, String authorName, String authorImage) {
        this.id = id;
        this.thumbnail = thumbnail;
        this.authorName = authorName;
        this.authorImage = authorImage;
    }
}
