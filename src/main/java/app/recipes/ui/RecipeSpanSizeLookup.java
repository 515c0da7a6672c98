/*
 * Tells a grid which positions are section headers that span defaultSpan columns. It finds them by
 * summing the activity's four section counts, adding one extra position for each header that comes
 * before.
 */
package app.recipes.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melvonex.chocolaterecipes.RecipeStoreActivity;

public final class RecipeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final RecipeStoreActivity activity;
    public final int defaultSpan;

    public RecipeSpanSizeLookup(RecipeStoreActivity recipeStoreActivity, int i) {
        super();
        this.activity = recipeStoreActivity;
        this.defaultSpan = i;
    }

    // Section header positions take the given span; all other items take one column.
    @Override
    public final int getSpanSize(int i) {
        RecipeStoreActivity recipeStoreActivity = this.activity;
        // With counts 3, 2, 4 and 1, the headers are at positions 0, 4, 7, 12 and 14; the counts
        // are read on every call, so they must match the current data.
        if (i != 0 && i != recipeStoreActivity.count_vegetables + 1 && i != recipeStoreActivity.count_vegetables + recipeStoreActivity.count_fruits + 2 && i != recipeStoreActivity.count_vegetables + recipeStoreActivity.count_fruits + recipeStoreActivity.count_nonveg + 3 && i != recipeStoreActivity.count_vegetables + recipeStoreActivity.count_fruits + recipeStoreActivity.count_nonveg + recipeStoreActivity.count_other + 4) {
            return 1;
        }
        return this.defaultSpan;
    }
}
