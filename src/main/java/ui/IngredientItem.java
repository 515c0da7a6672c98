package ui;

/** An ingredient chosen in the recipe finder (its strip below the grid). */
public final class IngredientItem {
    public final String name;
    public final String imageUrl;

    public IngredientItem(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }
}
