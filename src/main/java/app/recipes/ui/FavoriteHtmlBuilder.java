/*
 * Builds a recipe page as HTML and loads it into the WebView. RecipeImageHtmlLoader launches it on
 * the main dispatcher once bitmapHolder has been filled. The page is made of an optional inline
 * image, the title, and each ingredient and step followed by two line breaks. create copies the
 * captured fields into a new instance for each continuation, and invoke runs that copy's
 * invokeSuspend.
 */
package app.recipes.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;
import android.webkit.WebView;

import com.melvonex.chocolaterecipes.FavoriteDetailActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class FavoriteHtmlBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This holder is shared with the launching coroutine, which writes the bitmap, or null if the
     * load failed, before this body runs.
     */
    public final Ref.ObjectRef bitmapHolder;
    public final ArrayList ingredients;
    public final ArrayList steps;
    public final String title;
    public final WebView webView;
    public final FavoriteDetailActivity activity;

    public FavoriteHtmlBuilder(Ref.ObjectRef bitmapHolder, ArrayList ingredients, ArrayList steps, String title, WebView webView, FavoriteDetailActivity activity, Continuation continuation) {
        super(2, continuation);
        this.bitmapHolder = bitmapHolder;
        this.ingredients = ingredients;
        this.steps = steps;
        this.title = title;
        this.webView = webView;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FavoriteHtmlBuilder(bitmapHolder, ingredients, steps, title, webView, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FavoriteHtmlBuilder) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String base64String;
        // This rethrows if the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        String stepsHtml = "";
        // The image is embedded inline only on Android 10 and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                Bitmap bitmap = (Bitmap) bitmapHolder.element;
                if (bitmap != null) {
                    // With a null bitmap the stream stays empty and encodes to an empty string, so
                    // an img tag with empty data is still emitted.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                }
                // Base64.DEFAULT breaks the encoded text into lines.
                base64String = "data:image/png;base64," + Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                base64String = "<style>\nimg {\n  max-width: 100%;\n  height: auto;\n}\n</style><img src=\"" + base64String + "\" width=\"300\"><br><br>";
            } catch (Exception unused) {
                // Any exception while compressing or encoding drops the image section, and the
                // page is still built without it.
                base64String = "";
            }
        } else {
            base64String = "";
        }
        int ingredientCount = ingredients.size();
        String ingredientsHtml = "";
        for (int i = 0; i < ingredientCount; i++) {
            // Entries are inserted as they are, so markup inside an ingredient or step is rendered
            // as HTML. An empty list gives an empty section.
            ingredientsHtml = ingredientsHtml + (String) ingredients.get(i) + "<br><br>";
        }
        int stepCount = steps.size();
        for (int i = 0; i < stepCount; i++) {
            stepsHtml = stepsHtml + (String) steps.get(i) + "<br><br>";
        }
        // trimIndent strips the shared leading indentation and the blank first and last lines from
        // the template before it is loaded.
        String html = StringsKt.trimIndent(
            "\n            <html><body>\n            <center>\n            <h2><u>\n            " + title + "\n            </u>\n            </h2>\n            <br>\n            " + base64String + "\n            <h3>\n            INGREDIENTS REQUIRED\n            </h3>\n            </center>\n            " + ingredientsHtml + "\n            <br>\n            <h3><center>\n            DIRECTIONS TO PREPARE\n            </h3></center>\n            " + stepsHtml + "\n            </body></html>\n            "
        );
        // A null base URL and a null history URL are passed, and the page is given as a UTF-8
        // string.
        webView.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null);
        // The assignment comes after the load call, so the activity gets the WebView that already
        // holds this page.
        activity.contentWebView = webView;
        return Unit.INSTANCE;
    }
}
