// Placeholder until the issue that owns GridActivity lands (delete pending/ then); only what this screen's listeners compile against.
package com.melvonex.chocolaterecipes;

public class GridActivity extends android.app.Activity {
}
