/*
 * Reacts to a finished Play services Task in one of six ways chosen by kind, with param carrying
 * the object that way needs. kind 0 finishes a recipe image upload in AddMyRecipeActivity, kind 1
 * turns an uploaded image Uri in DetailActivity into a request URL that is fetched off the main
 * thread, and kind 2 clears the notification2 flag. Kinds 3 and 4 pass param to other code, and
 * the default cancels a ScheduledFuture. Only kinds 0 to 2 look at whether the task succeeded.
 */
package app.recipes.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.melvonex.chocolaterecipes.AddMyRecipeActivity;
import com.melvonex.chocolaterecipes.DetailActivity;
import com.melvonex.chocolaterecipes.HomeActivity;
import com.melvonex.chocolaterecipes.R;

import androidx.lifecycle.LifecycleOwnerKt;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ScheduledFuture;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

public final class TaskCompleteHandler implements OnCompleteListener {
    public final int kind;
    public final Object param;

    /**
     * param must have the type kind expects: the activity for 0 and 1, an editor for 2, an Intent
     * for 3, a y9.d0_2 for 4, and a ScheduledFuture for any other value; a mismatch throws
     * ClassCastException in onComplete.
     */
    public TaskCompleteHandler(Object obj, int i) {
        this.kind = i;
        this.param = obj;
    }

    @Override
    public final void onComplete(Task task) {
        int i = this.kind;
        Object obj = this.param;
        switch (i) {
            case 0:
                AddMyRecipeActivity addMyRecipeActivity = (AddMyRecipeActivity) obj;
                int defaultValue = AddMyRecipeActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(addMyRecipeActivity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // On success the download URI is stored in uploadedImageUrl and loaded into the now
                // visible recipe image with a fade. The progress bar is hidden (GONE) on both
                // paths.
                if (task.isSuccessful()) {
                    // The task result is cast to Uri, and a result of any other type throws here.
                    String uri = ((Uri) task.getResult()).toString();
                    Intrinsics.checkNotNullExpressionValue(uri, "downloadUri.toString()");
                    addMyRecipeActivity.uploadedImageUrl = uri;
                    addMyRecipeActivity.getRecipeImage().setVisibility(View.VISIBLE);
                    RequestBuilder<Drawable> request = Glide.with(addMyRecipeActivity).load(addMyRecipeActivity.uploadedImageUrl);
                    DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                    DrawableCrossFadeFactory.Builder fadeBuilder = new DrawableCrossFadeFactory.Builder();
                    // A default DrawableCrossFadeFactory gives the image a fade-in instead of an
                    // abrupt swap.
                    transitionOptions.crossFade(fadeBuilder.build());
                    request.transition(transitionOptions).apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(addMyRecipeActivity.getRecipeImage());
                    addMyRecipeActivity.getProgressBar().setVisibility(View.GONE);
                    return;
                }
                addMyRecipeActivity.getProgressBar().setVisibility(View.GONE);
                Toast.makeText(addMyRecipeActivity, addMyRecipeActivity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                return;
            case 1:
                DetailActivity detailActivity = (DetailActivity) obj;
                int detailMarker = DetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    Uri downloadUri = (Uri) task.getResult();
                    // The email, display name and photo URL come from the "pref" store, and a
                    // missing key yields an empty string.
                    SharedPreferences sharedPreferences = detailActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this@DetailActivity.getS\u2026ces(\"pref\", MODE_PRIVATE)");
                    String email = sharedPreferences.getString("email", "");
                    String displayName = sharedPreferences.getString("displayname", "");
                    Intrinsics.checkNotNull(displayName);
                    // The four replacements turn, say, Tea & Cake "Co"@home followed by a newline
                    // and x into Tea and Cake 'Co'athome<br>x.
                    Pattern ampersandPattern = Pattern.compile("&");
                    Intrinsics.checkNotNullExpressionValue(ampersandPattern, "compile(pattern)");
                    String withAnd = ampersandPattern.matcher(displayName).replaceAll("and");
                    Intrinsics.checkNotNullExpressionValue(withAnd, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                    Pattern quotePattern = Pattern.compile("\"");
                    Intrinsics.checkNotNullExpressionValue(quotePattern, "compile(pattern)");
                    String withQuotes = quotePattern.matcher(withAnd).replaceAll("'");
                    Intrinsics.checkNotNullExpressionValue(withQuotes, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                    Pattern atPattern = Pattern.compile("@");
                    Intrinsics.checkNotNullExpressionValue(atPattern, "compile(pattern)");
                    String withAt = atPattern.matcher(withQuotes).replaceAll("at");
                    Intrinsics.checkNotNullExpressionValue(withAt, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                    Pattern newlinePattern = Pattern.compile("\n");
                    Intrinsics.checkNotNullExpressionValue(newlinePattern, "compile(pattern)");
                    String userName = newlinePattern.matcher(withAt).replaceAll("<br>");
                    Intrinsics.checkNotNullExpressionValue(userName, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                    String photoUrl = sharedPreferences.getString("photourl", "");
                    // Nothing is inserted between contentServer and the script path, so any slash
                    // has to come from contentServer.
                    Uri.Builder builder = Uri.parse(detailActivity.contentServer + "hbrecipesvideos/userrecipeimage2.php").buildUpon();
                    String id = detailActivity.id;
                    // id and lang must already be set when the task completes. If either is null,
                    // Intrinsics.throwUninitializedPropertyAccessException is called, and throw null raises a NullPointerException if that
                    // call returns.
                    if (id == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("id");
                        throw null;
                    }
                    // appendQueryParameter percent-encodes each value, so the cleaned name and the
                    // raw Uri string are encoded for the query string.
                    Uri.Builder userBuilder = builder.appendQueryParameter("id", id)
                            .appendQueryParameter("imageurl", downloadUri.toString())
                            .appendQueryParameter("username", userName).appendQueryParameter("usermail", email)
                            .appendQueryParameter("userphoto", photoUrl);
                    String lang = detailActivity.lang;
                    if (lang == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lang");
                        throw null;
                    }
                    String uploadUrl = userBuilder.appendQueryParameter("lang", lang).build().toString();
                    Intrinsics.checkNotNullExpressionValue(uploadUrl, "parse(\"${contentServer}h\u2026      .build().toString()");
                    // If the built string is not a valid URL, url stays null and is passed to
                    // PhotoRegisterRequest as null.
                    URL url = null;
                    try {
                        url = new URL(uploadUrl);
                    } catch (MalformedURLException ignored) {
                    }
                    // The fetch is started on Dispatchers.getIO(), and its handle is passed to
                    // ShowResultCoroutine, which is launched on Dispatchers.getMain().
                    Deferred fetch = BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(detailActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PhotoRegisterRequest(url, null));
                    // Both coroutines run in the activity's lifecycle scope, so they are cancelled
                    // when the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(detailActivity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowResultCoroutine(fetch, detailActivity, null));
                    return;
                }
                // The progress bar is hidden here only on failure; the success path does not touch
                // it in this method.
                detailActivity.getProgressBar().setVisibility(View.GONE);
                Toast.makeText(detailActivity, detailActivity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                return;
            case 2:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                int homeMarker = HomeActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(task, "task");
                // notification2 is reset to 0 only on success; on failure the stored value is left
                // as it was.
                if (task.isSuccessful()) {
                    editor.putInt("notification2", 0);
                    editor.commit();
                    return;
                }
                return;
            // Kinds 3, 4 and the default react to completion alone and do not inspect task.
            case 3:
                y9.b0_2.b((Intent) obj);
                return;
            case 4:
                y9.d0_2 pending = (y9.d0_2) obj;
                int messagingMarker = y9.c0_2.c;
                pending.b.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) obj).cancel(false);
                return;
        }
    }
}
