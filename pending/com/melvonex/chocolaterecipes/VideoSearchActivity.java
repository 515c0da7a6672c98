// Placeholder until the issue that owns VideoSearchActivity lands (delete pending/ then); only what this screen's listeners compile against.
package com.melvonex.chocolaterecipes;

public class VideoSearchActivity extends android.app.Activity {
}
