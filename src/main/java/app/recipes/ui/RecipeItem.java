/*
 * Immutable holder for one favourite recipe. Every field is final and set only by the constructor,
 * so a changed recipe needs a new instance.
 */
package app.recipes.ui;

/** A favourite recipe as the local database keeps it (table recipe), read by FavoritesAdapter. */
public final class RecipeItem {
    public final String id;
    public final String recipeName;
    public final String imageUrl;
    public final String duration;
    public final String ingredients;
    public final String directions;
    public final String servings;
    public final String calory;
    public final String nutFacts;

    /**
     * All nine parameters are Strings, so swapping two of them (for example duration and servings)
     * still compiles but shows the wrong values.
     */
    public RecipeItem(String id, String recipeName, String imageUrl, String duration, String ingredients, String directions,
            String servings, String calory, String nutFacts) {
        this.id = id;
        this.recipeName = recipeName;
        this.imageUrl = imageUrl;
        this.duration = duration;
        this.ingredients = ingredients;
        this.directions = directions;
        this.servings = servings;
        this.calory = calory;
        this.nutFacts = nutFacts;
    }
}
