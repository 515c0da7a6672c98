package app.recipes.ui;

import android.view.View;

import com.melvonex.chocolaterecipes.SearchActivity;

/** A tap that acts on a payload; kind picks the action. 12: searches for a suggestion (String payload) of MultiTypeAdapter. */
public final class SearchSuggestionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SearchSuggestionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 12:
                SearchActivity activity = (SearchActivity) ((MultiTypeAdapter) target).source;
                activity.searchEdittext.setText((String) payload);
                activity.search((String) payload);
                return;
        }
    }
}
