/*
 * Handles two buttons of FavoriteDetailActivity, chosen by kind: kind 0 opens a dialog with the
 * unit chart layout, and any other kind removes the shown recipe from favorites. Removal updates
 * the icon, deletes the row from the local DatabaseHelper, sends the removal to the content server
 * in a lifecycle-scoped coroutine, and closes the activity.
 */
package app.recipes.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.melvonex.chocolaterecipes.FavoriteDetailActivity;
import com.melvonex.chocolaterecipes.R;

import androidx.lifecycle.LifecycleOwnerKt;
import java.net.MalformedURLException;
import java.net.URL;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

public final class FavoriteDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final FavoriteDetailActivity activity;

    public FavoriteDetailClickListener(FavoriteDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FavoriteDetailActivity faveDetAct = this.activity;
        switch (kind) {
            case 0:
                int initMarker = FavoriteDetailActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(faveDetAct, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(faveDetAct);
                // Inflated with a null parent, so the layout's root params are not applied; the
                // builder shows it with no buttons set.
                View dialogView = LayoutInflater.from(faveDetAct).inflate(R.layout.dialogbox_unitchart, null);
                builder.setView(dialogView);
                builder.show();
                return;
            default:
                int initMarker2 = FavoriteDetailActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(faveDetAct, "this$0");
                ImageView favoriteImageView = faveDetAct.favoriteImageview;
                // favoriteImageview, db and id are lateinit-style properties: reading one before
                // it is set throws UninitializedPropertyAccessException, and the throw null after
                // it is never reached.
                if (favoriteImageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoriteImageview");
                    throw null;
                }
                favoriteImageView.setImageResource(R.drawable.favr);

                DatabaseHelper db = faveDetAct.db;
                if (db == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("db");
                    throw null;
                }
                String commentId = faveDetAct.id;
                if (commentId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("id");
                    throw null;
                }

                // parseInt throws NumberFormatException when id is not a decimal integer, before
                // any request is made.
                db.removeFavorite(Integer.parseInt(commentId));
                String recipeId = faveDetAct.id;
                if (recipeId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("id");
                    throw null;
                }
                // The address is built from the activity's contentServer, the hbrecipes2 string
                // resource and the script path, with the recipe id as the query value.
                String url_href = faveDetAct.contentServer + faveDetAct.getString(R.string.hbrecipes2) + "/commoncodes/favoriteminus.php?recipeid=" + recipeId;
                Intrinsics.checkNotNullParameter(url_href, "urlarg");
                URL mChatText_url = null;
                try {
                    // A malformed address leaves the URL null, and the request is still started
                    // with it.
                    mChatText_url = new URL(url_href);

                } catch (MalformedURLException e3) {}
                // The request runs on the IO dispatcher; DeferredResultHandler, launched on Main,
                // receives its Deferred.
                Deferred deferredString =
                        BuildersKt.async(
                                LifecycleOwnerKt.getLifecycleScope(faveDetAct),
                                Dispatchers.getIO(), CoroutineStart.DEFAULT, new FavoriteRemoveRequest(mChatText_url, null));

                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(faveDetAct), Dispatchers.getMain(), CoroutineStart.DEFAULT, new DeferredResultHandler(deferredString, null));
                // finish is called right after both coroutines are started, without waiting for
                // the request.
                faveDetAct.finish();
        }
    }
}
