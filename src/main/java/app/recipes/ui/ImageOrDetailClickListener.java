/*
 * Acts on one entry of ImagesAdapter's items when a dialog button is pressed; mode picks the
 * action and position picks the entry. Deleting shows the activity's loading view and builds a
 * delete address from the activity's base URL, e-mail and the image id. It then starts the request
 * on an IO coroutine and a second coroutine on the main thread that receives the pending result.
 * Opening details builds a search address from the adapter's base URL, a string resource path, the
 * recipe id and the language, and starts DetailActivity with it.
 */
package app.recipes.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.melvonex.chocolaterecipes.DetailActivity;
import com.melvonex.chocolaterecipes.MyRecipeImagesActivity;
import com.melvonex.chocolaterecipes.R;

import androidx.lifecycle.LifecycleOwnerKt;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

// Mode 0 deletes the image at the position; any other mode opens the recipe details.
public final class ImageOrDetailClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ImagesAdapter owner;
    public final int position;

    public ImageOrDetailClickListener(ImagesAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                deleteImage(this.owner, this.position);
                return;
            default:
                openDetail(this.owner, this.position);
                return;
        }
    }

    private static void deleteImage(ImagesAdapter adapter, int position) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // position must still be inside items; an index out of range throws before the loading
        // view is shown.
        String imageId = ((UserImage) adapter.items.get(position)).imageId;
        MyRecipeImagesActivity activity = adapter.activity;

        activity.getLoadingView().setVisibility(View.VISIBLE);
        StringBuilder builder = new StringBuilder().append(activity.baseUrl)
                .append("hbrecipesvideos/imagedelete.php?usermail=");
        String email = activity.email;
        if (email == null) {
            Intrinsics.throwUninitializedPropertyAccessException("email");
            throw null;
        }

        String address = builder.append(email).append("&id=").append(imageId).toString();
        Intrinsics.checkNotNullParameter(address, "urlarg");
        URL url = null;
        try {
            url = new URL(address);
        } catch (MalformedURLException e) {
            // an invalid address leaves the URL null
        }

        // Both coroutines run in the activity's lifecycle scope and so are cancelled when it is
        // destroyed; the handler gets the Deferred so it can wait for the request's result on the
        // main thread.
        Deferred request = BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImageDeleteCall(url, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ImageDeleteResultHandler(request, activity, null));
    }

    private static void openDetail(ImagesAdapter adapter, int position) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        String baseUrl = adapter.baseUrl;
        Activity context = adapter.context;
        String path = context.getString(R.string.hbrecipes2);
        ArrayList items = adapter.items;
        String recipeId = ((UserImage) items.get(position)).recipeId;
        String lang = adapter.lang;
        // Example: with base URL B, path P, recipe id 12 and language en this yields
        // BP/commoncodes/searchdetails4.php?id=12&lang=en; no separator is added between B and P.
        String url = baseUrl + path + "/commoncodes/searchdetails4.php?id=" + recipeId + "&lang=" + lang;

        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id", ((UserImage) items.get(position)).recipeId);
        intent.putExtra("lang", lang);
        // The page title is passed empty because this entry carries only the recipe id and not its
        // name.
        intent.putExtra("pageTitle", "");
        context.startActivity(intent);
    }
}
