// Placeholder until the issue that owns FavoriteDetailActivity lands (delete pending/ then); only what this screen's listeners compile against.
package com.melvonex.chocolaterecipes;

public class FavoriteDetailActivity extends android.app.Activity {
    public int premiumUser;
    public String imageurl;
    public android.webkit.WebView contentWebView;
}
