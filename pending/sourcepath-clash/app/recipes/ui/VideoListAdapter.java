// Placeholder until the issue that owns VideoListAdapter lands (delete pending/ then); only what this screen's listeners compile against.
package app.recipes.ui;

public class VideoListAdapter {
    public android.app.Activity activity;
}
