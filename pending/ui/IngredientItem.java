// Placeholder until the issue that owns IngredientItem lands (delete pending/ then); only what this screen's listeners compile against.
package ui;

public class IngredientItem {
    public String name;
}
