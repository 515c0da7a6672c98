// Placeholder until the issue that owns SearchSuggestionClickListener lands (delete pending/ then); only what this screen's listeners compile against.
package app.recipes.ui;

public class SearchSuggestionClickListener implements android.view.View.OnClickListener {
    public SearchSuggestionClickListener(int kind, Object target, Object payload) {
    }

    @Override
    public void onClick(android.view.View v) {
    }
}
