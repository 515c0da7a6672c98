/*
 * Connects an interstitial ad's full-screen events back to a recipe list. When the ad appears, the
 * dialog is shown. When the ad is dismissed or fails to show, the recipe at position is opened,
 * the tapped card becomes clickable again, and a new ad is loaded. Mode 0 works with
 * GridRecipeAdapter and GridItemViewHolder; any other mode works with RecipeAdapter and
 * HomeItemHolder. The adapter and holder must match the mode, or the casts throw.
 */
package app.recipes.ui;

import android.app.Dialog;
import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class DialogCallback extends FullScreenContentCallback {
	public final Dialog dialog;
	public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
	public final int position;
	public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;
	public final int mode;

	public DialogCallback(androidx.recyclerview.widget.RecyclerView.Adapter adapter, int position, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, Dialog dialog, int mode) {
		super();
		this.mode = mode;
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
		this.dialog = dialog;
	}

	@Override
	public final void onAdDismissedFullScreenContent() {
		int mode = this.mode;
		Dialog dialog = this.dialog;
		androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this.holder;
		int position = this.position;
		androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
		RecipeAdapter recipeAdapter;
		switch (mode) {
			case 0:
				GridRecipeAdapter gridRecipeAdapter = (GridRecipeAdapter) adapter;
				// The adapter drops the ad that was just shown before loadInterstitialAd asks for
				// a replacement.
				gridRecipeAdapter.interstitialAd = null;
				gridRecipeAdapter.openRecipe(position);
				((GridItemViewHolder) holder).card.setClickable(true);
				gridRecipeAdapter.loadInterstitialAd();
				// A DialogDismisser for the dialog is posted to the activity's main looper to run
				// 700 ms after the ad closes, so the dialog stays up for that time.
				new Handler(gridRecipeAdapter.activity.getMainLooper()).postDelayed(new DialogDismisser(dialog, 3), 700L);
				break;
			default:
				recipeAdapter = (RecipeAdapter) adapter;
				recipeAdapter.interstitialAd = null;
				recipeAdapter.openRecipe(position);
				((HomeItemHolder) holder).cardView.setClickable(true);
				recipeAdapter.loadInterstitialAd();
				new Handler(recipeAdapter.activity.getMainLooper()).postDelayed(new DialogDismisser(dialog, 4), 700L);
		}

	}

	@Override
	public final void onAdFailedToShowFullScreenContent(AdError error) {
		int mode = this.mode;
		androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this.holder;
		int position = this.position;
		androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
		switch (mode) {
			case 0:
				GridRecipeAdapter gridRecipeAdapter = (GridRecipeAdapter) adapter;
				gridRecipeAdapter.interstitialAd = null;
				gridRecipeAdapter.openRecipe(position);
				((GridItemViewHolder) holder).card.setClickable(true);
				gridRecipeAdapter.loadInterstitialAd();
				break;
			default:
				RecipeAdapter recipeAdapter = (RecipeAdapter) adapter;
				recipeAdapter.interstitialAd = null;
				recipeAdapter.openRecipe(position);
				((HomeItemHolder) holder).cardView.setClickable(true);
				recipeAdapter.loadInterstitialAd();
		}

	}

	@Override
	public final void onAdShowedFullScreenContent() {
		int mode = this.mode;
		Dialog dialog = this.dialog;
		// Both modes show the same dialog, so mode makes no difference in this callback.
		switch (mode) {
			case 0:
				dialog.show();
				break;
			default:
				dialog.show();
		}

	}
}
