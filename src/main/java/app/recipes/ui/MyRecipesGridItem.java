package app.recipes.ui;

/** One of the user's recipes in the my-recipes grid: id, image (the list's "source") and title ("qsource"). */
public final class MyRecipesGridItem {
    public final String id;
    public final String thumbimageurl;
    public final String title;

    public MyRecipesGridItem(String id, String thumbimageurl, String title) {
        this.id = id;
        this.thumbimageurl = thumbimageurl;
        this.title = title;
    }
}
