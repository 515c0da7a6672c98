// Placeholder until the issue that owns HomeActivity lands (delete pending/ then); only what this screen's listeners compile against.
package com.melvonex.chocolaterecipes;

public class HomeActivity extends android.app.Activity {
    public static int INIT_MARKER;
}
