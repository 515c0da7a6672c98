/*
 * Runs one of two actions when a dialog button is pressed, chosen by the mode fixed at
 * construction, so one listener type serves two dialogs. For mode 0 the target must be a
 * DetailActivity and the payload a URL: the activity is closed and started again on that URL,
 * carrying over its id, page title and language as extras. For any other mode the target must be
 * an EditText and the payload a ShoppinglistActivity: non-empty text is inserted into that
 * activity's database and the list is reloaded.
 */
package app.recipes.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Toast;

import com.melvonex.chocolaterecipes.DetailActivity;
import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.ShoppinglistActivity;

import java.net.URL;
import kotlin.jvm.internal.Intrinsics;

// Mode 0 reopens DetailActivity for a URL; any other mode adds the typed text to the shopping list.
public final class DetailOrShoppingClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Typed as KeyEvent.Callback because both an Activity and an EditText implement it; each
     * branch casts it to the type that mode expects.
     */
    public final KeyEvent.Callback target;
    public final Object payload;

    public DetailOrShoppingClickListener(KeyEvent.Callback target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                reopenDetail(this.target, this.payload);
                return;
            default:
                addShoppingItem(this.target, this.payload);
                return;
        }
    }

    private static void reopenDetail(KeyEvent.Callback target, Object payload) {
        DetailActivity activity = (DetailActivity) target;
        URL url = (URL) payload;

        // finish() only asks the activity to close, so its fields stay readable below; the new
        // instance replaces it rather than stacking on top of it.
        activity.finish();
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("url", url.toString());
        String value = activity.id;
        // id, pageTitle and lang must all be set: a null one throws before startActivity, after
        // finish() has already been requested.
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
            throw null;
        }

        intent.putExtra("id", value);
        value = activity.pageTitle;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pageTitle");
            throw null;
        }

        intent.putExtra("pageTitle", value);
        value = activity.lang;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lang");
            throw null;
        }

        intent.putExtra("lang", value);
        activity.startActivity(intent);
    }

    private static void addShoppingItem(KeyEvent.Callback target, Object payload) {
        EditText input = (EditText) target;
        ShoppinglistActivity activity = (ShoppinglistActivity) payload;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        String text = input.getText().toString();
        // Only exact empty text is refused with a toast; text of spaces alone is not empty and is
        // stored.
        if (Intrinsics.areEqual(text, "")) {
            Toast.makeText(activity, activity.getString(R.string.type_something), Toast.LENGTH_SHORT).show();
        } else {
            DatabaseHelper db = activity.db;
            if (db == null) {
                Intrinsics.throwUninitializedPropertyAccessException("db");
                throw null;
            }

            String listName = activity.getString(R.string.personal_shopping_list);
            Intrinsics.checkNotNullExpressionValue(listName, "this.getString(R.string.personal_shopping_list)");
            db.insert("1", listName, text);
            // Reloading after the insert makes the new row show up in the displayed list.
            activity.reloadList();
        }
    }
}
