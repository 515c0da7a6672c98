package app.recipes.ui;

/**
 * A story of the home screen for a recipe a user added: the id and title it opens with, its picture and its author.
 */
public final class MyRecipeItem {
    public final String id;
    public final String title;
    public final String thumbnail;
    public final String authorName;
    public final String authorImage;

    public MyRecipeItem(String id, String title, String thumbnail, String authorName, String authorImage) {
        this.id = id;
        this.title = title;
        this.thumbnail = thumbnail;
        this.authorName = authorName;
        this.authorImage = authorImage;
    }
}
