// Placeholder until the issue that owns PurchaseActivity lands (delete pending/ then); only what this screen's listeners compile against.
package com.melvonex.chocolaterecipes;

public class PurchaseActivity extends android.app.Activity {
}
