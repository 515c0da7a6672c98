package app.recipes.ui;

/**
 * One home category: its picture, its title and the category name its grid is fetched by. A category of "-"
 * marks an ad row.
 */
public final class CategoryItem {
    public final String imageUrl;
    public final String title;
    public final String category;

    public CategoryItem(String imageUrl, String title, String category) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.category = category;
    }
}
