/*
 * Follows the SuspendLambda protocol: invoke asks create for a fresh instance bound to the
 * continuation and runs invokeSuspend once. There is no suspension point, so the coroutine
 * finishes in that single step. invokeSuspend embeds image.element as a base64 JPEG data URI when
 * it holds a Bitmap, and joins the two lists into one HTML page. It loads that page into the
 * WebView and then hands the WebView to the activity.
 */
package app.recipes.ui;

import android.graphics.Bitmap;
import android.util.Base64;
import android.webkit.WebView;

import com.melvonex.chocolaterecipes.DetailActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/** The detail screen's twin of RecipeHtmlLoader: builds the recipe page (image, ingredients, directions) and loads it. */
public final class ImageApplyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef image;
    public final ArrayList ingredients;
    public final ArrayList directions;
    public final String title;
    public final WebView webView;
    public final DetailActivity activity;

    public ImageApplyTask(Ref.ObjectRef image, ArrayList ingredients, ArrayList directions, String title, WebView webView,
            DetailActivity activity, Continuation completion) {
        super(2, completion);
        this.image = image;
        this.ingredients = ingredients;
        this.directions = directions;
        this.title = title;
        this.webView = webView;
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        String img = "";
        // Null or any value that is not a Bitmap leaves img empty, so the page simply has no
        // picture.
        if (image.element instanceof Bitmap) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            ((Bitmap) image.element).compress(Bitmap.CompressFormat.JPEG, 90, stream);
            // Inlining the bytes as a data URI lets the page show the image without any base URL
            // or network access.
            img = "<img src=\"data:image/jpeg;base64," + Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT) + "\" style=\"max-width:100%\"><br><br>";
        }
        // Items are inserted as they are, separated by two line breaks. For example ["2 eggs",
        // "milk"] gives "2 eggs<br><br>milk", and an empty list adds nothing between the headings.
        String html = "<html><body><center><h2><u>" + title + "</u></h2><br>" + img + "<h3>INGREDIENTS REQUIRED</h3></center>"
                + String.join("<br><br>", ingredients) + "<br><h3><center>DIRECTIONS TO PREPARE</center></h3>"
                + String.join("<br><br>", directions) + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null);
        // Set after the load call, so the activity holds the WebView that already has this page.
        activity.webView = webView;
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ImageApplyTask(image, ingredients, directions, title, webView, activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ImageApplyTask) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
