/*
 * Hands the loaded WebView page to the system print service as soon as loading finishes.
 */
package app.recipes.ui;

import android.app.Activity;
import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvonex.chocolaterecipes.R;

/** Prints the recipe page once it has loaded; kind 0 detail, 1 favourite, 2 my recipe (all print alike). */
public final class RecipeWebViewClient extends WebViewClient {
    public final Activity activity;

    /**
     * kind is not stored, so every caller gets the same printing behaviour.
     */
    public RecipeWebViewClient(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The app name is used both as the print job name and as the document name given to the
        // adapter.
        String job = activity.getString(R.string.app_name);
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        // Empty PrintAttributes leave page size and margins to the print dialog.
        printManager.print(job, view.createPrintDocumentAdapter(job), new PrintAttributes.Builder().build());
    }
}
