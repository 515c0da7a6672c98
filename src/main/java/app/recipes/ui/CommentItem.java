/*
 * Holds one comment's fields exactly as given, all as strings, and none can change after
 * construction; nothing is parsed or checked here, so nulls pass through.
 */
package app.recipes.ui;

/** One comment of a recipe's list: status "0" pending, "2" rejected, anything else published. */
public final class CommentItem {
    public final String id;
    public final String recipeId;
    public final String email;
    public final String userName;
    public final String photoUrl;
    public final String message;
    public final String status;

    /**
     * All seven parameters are Strings, so arguments passed in the wrong order still compile.
     */
    public CommentItem(String id, String recipeId, String email, String userName, String photoUrl, String message, String status) {
        this.id = id;
        this.recipeId = recipeId;
        this.email = email;
        this.userName = userName;
        this.photoUrl = photoUrl;
        this.message = message;
        this.status = status;
    }
}
