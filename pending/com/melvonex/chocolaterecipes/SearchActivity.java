// Placeholder until the issue that owns SearchActivity lands (delete pending/ then); only what this screen's listeners compile against.
package com.melvonex.chocolaterecipes;

public class SearchActivity extends android.app.Activity {
}
