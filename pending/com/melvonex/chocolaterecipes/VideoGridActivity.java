// Placeholder until the issue that owns VideoGridActivity lands (delete pending/ then); only what this screen's listeners compile against.
package com.melvonex.chocolaterecipes;

public class VideoGridActivity extends android.app.Activity {
}
