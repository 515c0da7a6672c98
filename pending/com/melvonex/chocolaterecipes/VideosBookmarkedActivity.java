// Placeholder until the issue that owns VideosBookmarkedActivity lands (delete pending/ then); only what this screen's listeners compile against.
package com.melvonex.chocolaterecipes;

public class VideosBookmarkedActivity extends android.app.Activity {
    public static int DEFAULT_VALUE;
}
