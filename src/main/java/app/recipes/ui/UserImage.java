package app.recipes.ui;

/** One of the user's uploaded recipe photos: its id, its recipe's id, the image and the recipe's name. */
public final class UserImage {
    public final String imageId;
    public final String recipeId;
    public final String imageUrl;
    public final String recipeName;

    public UserImage(String imageId, String recipeId, String imageUrl, String recipeName) {
        this.imageId = imageId;
        this.recipeId = recipeId;
        this.imageUrl = imageUrl;
        this.recipeName = recipeName;
    }
}
