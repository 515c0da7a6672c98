// Placeholder until the issue that owns ContentGridViewHolder lands (delete pending/ then); only what this screen's listeners compile against.
package app.recipes.ui;

public class ContentGridViewHolder extends androidx.recyclerview.widget.g1_2 {
    public android.view.View layout;
    public android.widget.TextView titleText;
    public android.widget.TextView caloriesText;
    public android.widget.TextView summaryText;
    public android.widget.TextView subtitleText;
    public android.widget.ImageView thumbnail;

    public ContentGridViewHolder(android.view.View view) {
        super(view);
    }
}
