package app.recipes.ui;

/** One suggestion under the search box: the name of a recipe that matches what is typed. */
public final class SearchSuggestion {
    public final String text;

    public SearchSuggestion(String text) {
        this.text = text;
    }
}
