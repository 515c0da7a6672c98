/*
 * Opens a grid screen for one kitchen store item on long press. The query URL is built from the
 * adapter's server address, language and region, and from the name of the item at the stored
 * position.
 */
package app.recipes.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melvonex.chocolaterecipes.GridActivity;
import com.melvonex.chocolaterecipes.R;

public final class LinkLongClickListener implements View.OnLongClickListener {
  public final KitchenStoreAdapter owner;
  public final int position;

  /**
   * The position is captured when the listener is created and is used unchanged when the press
   * happens.
   */
  public LinkLongClickListener(KitchenStoreAdapter owner, int position) {
    super();
    this.owner = owner;
    this.position = position;
  }

  @Override
  public final boolean onLongClick(View p) {
    KitchenStoreAdapter theTextView = this.owner;
    Context theContext = theTextView.context;
    // The item name is percent-encoded and followed by "|". For example, the name Peanut butter
    // gives "obj=Peanut%20butter|&lang=…".
    String url = theTextView.contentServer + theContext.getString(R.string.hbrecipes2) + "/commoncodes/fridgeprocess2.php?obj="
        + Uri.encode(((recipes.FinderIngredient)theTextView.items.get(this.position)).name) + "|&lang=" + theTextView.language + "&region=" + theTextView.region;
    Activity activity = theTextView.activity;
    Intent theResponse = new Intent(activity, GridActivity.class);
    theResponse.putExtra("url", url);
    // The kitchen store title and sortable "no" go to GridActivity as extras next to the URL.
    theResponse.putExtra("pageTitle", theContext.getString(R.string.kitchen_store));
    theResponse.putExtra("sortable", "no");
    activity.startActivity(theResponse);
    // Returning true marks the long press as consumed, so no ordinary click is delivered for it as
    // well.
    return true;
  }
}
