/*
 * Coroutine body that renders a recipe as an HTML page in a WebView and then hands that WebView to
 * MyRecipeDetailActivity. The optional bitmap is compressed to JPEG and embedded inline as base64,
 * but only on Android 10 (Q) and later; earlier versions and any encoding error leave the image
 * out. Ingredients and directions follow in list order under centered headings below the title.
 * create copies every captured value into a new instance, and invoke runs its body at once.
 */
package app.recipes.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;
import android.webkit.WebView;

import com.melvonex.chocolaterecipes.MyRecipeDetailActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

// Builds the recipe HTML (image, ingredients, directions) and loads it into the WebView.
public final class RecipeHtmlLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Mutable box whose element is read when the body runs; it holds the Bitmap or null.
     */
    public final Ref.ObjectRef image;
    public final ArrayList ingredients;
    public final ArrayList directions;
    public final String title;
    public final WebView webView;
    public final MyRecipeDetailActivity activity;

    public RecipeHtmlLoader(Ref.ObjectRef image, ArrayList ingredients, ArrayList directions, String title, WebView webView,
            MyRecipeDetailActivity activity, Continuation completion) {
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
        ResultKt.throwOnFailure(result);
        String img;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                Bitmap bitmap = (Bitmap) this.image.element;
                // With a null bitmap the stream stays empty, yet the img tag below is still
                // written with an empty data URI.
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                }

                // Base64.DEFAULT inserts line breaks into the encoded text.
                String base64 = "data:image/png;base64," + Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                // The style caps the image at the page width, while width="300" gives its default
                // size.
                img = "<style>\nimg {\n  max-width: 100%;\n  height: auto;\n}\n</style><img src=\"" + base64 + "\" width=\"300\"><br><br>";
            } catch (Exception e) {
                img = "";
            }
        } else {
            img = "";
        }

        ArrayList ingredients = this.ingredients;
        int ingredientCount = ingredients.size();
        String ingredientsHtml = "";
        for (int i = 0; i < ingredientCount; i++) {
            // Each entry is followed by two breaks; for entries a and b the result is
            // a<br><br>b<br><br>, and an empty list gives "".
            ingredientsHtml = ingredientsHtml + (String) ingredients.get(i) + "<br><br>";
        }

        ArrayList directions = this.directions;
        String directionsHtml = "";
        int directionCount = directions.size();
        for (int i = 0; i < directionCount; i++) {
            directionsHtml = directionsHtml + (String) directions.get(i) + "<br><br>";
        }

        // trimIndent removes the shared indent of the template lines; if the Base64 text spans
        // several unindented lines the shared indent becomes zero and the spaces stay, which HTML
        // ignores anyway.
        String html = StringsKt.trimIndent("\n            <html><body>\n            <center>\n            <h2><u>\n            " + this.title + "\n            </u>\n            </h2>\n            <br>\n            " + img + "\n            <h3>\n            INGREDIENTS REQUIRED\n            </h3>\n            </center>\n            " + ingredientsHtml + "\n            <br>\n            <h3><center>\n            DIRECTIONS TO PREPARE\n            </h3></center>\n            " + directionsHtml + "\n            </body></html>\n            ");
        // A null base URL is enough here because the image is inline and no other resource is
        // referenced.
        this.webView.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null);
        // Assigned only after the page load has been requested.
        this.activity.webView = this.webView;
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RecipeHtmlLoader(this.image, this.ingredients, this.directions, this.title, this.webView, this.activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RecipeHtmlLoader) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
