// Placeholder until the issue that owns SearchSuggestion lands (delete pending/ then); only what this screen's listeners compile against.
package app.recipes.ui;

public class SearchSuggestion {
    public String text;
}
