/*
 * Dialog button handler that restarts or leaves the current screen, depending on mode. Modes 0, 1,
 * 2, 4 and 6 finish target and start a new instance of the same activity class, carrying over the
 * extras it needs. Modes 3 and 5 finish it and open a different screen, and mode 7 only finishes.
 * The default case shows a toast. The button index n is never read.
 */
package app.recipes.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.melvonex.chocolaterecipes.GridActivity;
import com.melvonex.chocolaterecipes.HomeActivity;
import com.melvonex.chocolaterecipes.MyRecipeDetailActivity;
import com.melvonex.chocolaterecipes.MyRecipeImagesActivity;
import com.melvonex.chocolaterecipes.MyRecipesGridActivity;
import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.RecipeStoreActivity;
import com.melvonex.chocolaterecipes.VideoGridActivity;
import com.melvonex.chocolaterecipes.aiassistant.AssistantActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeDialogClickListener implements DialogInterface.OnClickListener {
	public final int mode;
	/**
	 * The runtime class of this object depends on mode. Each case casts it, so a target that does
	 * not fit its mode throws ClassCastException.
	 */
	public final Object target;

	public RecipeDialogClickListener(Object obj, int mode) {
		this.mode = mode;
		this.target = obj;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int n) {
		int constant;
		switch (this.mode) {
			case 0:
				GridActivity gridActivity = (GridActivity) this.target;
				// finish() is called before the replacement is started, so the old instance is
				// already finishing when the new one launches.
				gridActivity.finish();
				Intent intent = new Intent(gridActivity, GridActivity.class);
				String name = gridActivity.urlRealString;
				// If urlRealString, pageTitle, sortable or paging was never assigned, the code
				// throws before startActivity, after finish() has already run, so no replacement
				// starts.
				if (name == null) {
					Intrinsics.throwUninitializedPropertyAccessException("urlRealString");
					throw null;
				}
				intent.putExtra("url", name);
				String name2 = gridActivity.pageTitle;
				if (name2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("pageTitle");
					throw null;
				}
				intent.putExtra("pageTitle", name2);
				String name3 = gridActivity.sortable;
				if (name3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("sortable");
					throw null;
				}
				intent.putExtra("sortable", name3);
				String name4 = gridActivity.paging;
				if (name4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("paging");
					throw null;
				}
				intent.putExtra("paging", name4);
				gridActivity.startActivity(intent);
				break;
			case 1:
				HomeActivity homeActivity = (HomeActivity) this.target;
				homeActivity.finish();
				homeActivity.startActivity(new Intent(homeActivity, HomeActivity.class));
				break;
			// Same relaunch pattern, carrying over url, id, pageTitle and frompage.
			case 2:
				MyRecipeDetailActivity detailActivity = (MyRecipeDetailActivity) this.target;
				detailActivity.finish();
				Intent intent2 = new Intent(detailActivity, MyRecipeDetailActivity.class);
				String string = detailActivity.urlString;
				if (string == null) {
					Intrinsics.throwUninitializedPropertyAccessException("urlString");
					throw null;
				}
				intent2.putExtra("url", string);
				String string2 = detailActivity.id;
				if (string2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("id");
					throw null;
				}
				intent2.putExtra("id", string2);
				String string3 = detailActivity.pageTitle;
				if (string3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("pageTitle");
					throw null;
				}
				intent2.putExtra("pageTitle", string3);
				// frompage is copied straight from the incoming intent and may be null; putExtra
				// stores the null as is.
				intent2.putExtra("frompage", detailActivity.getIntent().getStringExtra("frompage"));
				detailActivity.startActivity(intent2);
				break;
			case 3:
				MyRecipeImagesActivity imagesActivity = (MyRecipeImagesActivity) this.target;
				imagesActivity.finish();
				// Mode 3 does not restart the images screen; it opens MyRecipesGridActivity.
				imagesActivity.startActivity(new Intent(imagesActivity, MyRecipesGridActivity.class));
				break;
			case 4:
				MyRecipesGridActivity recipesGridActivity = (MyRecipesGridActivity) this.target;
				recipesGridActivity.finish();
				recipesGridActivity.startActivity(new Intent(recipesGridActivity, MyRecipesGridActivity.class));
				break;
			case 5:
				RecipeStoreActivity storeActivity = (RecipeStoreActivity) this.target;
				storeActivity.finish();
				// Mode 5 leaves the store for HomeActivity.
				storeActivity.startActivity(new Intent(storeActivity, HomeActivity.class));
				break;
			case 6:
				VideoGridActivity videoGridActivity = (VideoGridActivity) this.target;
				videoGridActivity.finish();
				videoGridActivity.startActivity(new Intent(videoGridActivity, VideoGridActivity.class));
				break;
			case 7:
				AssistantActivity assistantActivity = (AssistantActivity) this.target;
				constant = AssistantActivity.INIT_MARKER;
				Intrinsics.checkNotNullParameter(assistantActivity, "this$0");
				// Mode 7 starts no activity, so closing the assistant is the whole effect.
				assistantActivity.finish();
				break;
			// Any mode above 7 treats target as a MultiTypeAdapter and only shows a toast.
			default:
				// Negative modes also land here, not only modes above 7.
				MultiTypeAdapter adapter = (MultiTypeAdapter) this.target;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				// The toast uses the adapter's context; this listener records nothing else.
				Toast.makeText(adapter.context, adapter.context.getString(R.string.reported), Toast.LENGTH_SHORT).show();
		}

	}
}
