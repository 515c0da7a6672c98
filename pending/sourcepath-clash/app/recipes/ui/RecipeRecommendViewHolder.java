// Placeholder until the issue that owns RecipeRecommendViewHolder lands (delete pending/ then); only what this screen's listeners compile against.
package app.recipes.ui;

public class RecipeRecommendViewHolder extends androidx.recyclerview.widget.g1_2 {
    public android.view.View layout;
    public android.widget.TextView titleText;
    public android.widget.TextView durationText;
    public android.widget.ImageView thumbnail;

    public RecipeRecommendViewHolder(android.view.View view) {
        super(view);
    }
}
