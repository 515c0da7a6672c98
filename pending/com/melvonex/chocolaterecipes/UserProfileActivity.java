// Placeholder until the issue that owns UserProfileActivity lands (delete pending/ then); only what this screen's listeners compile against.
package com.melvonex.chocolaterecipes;

public class UserProfileActivity extends android.app.Activity {
}
