/*
 * Checks that deleting a shopping-list item whose text contains an apostrophe really removes it
 * from the database. Rows are seeded through DatabaseHelper, the delete is confirmed in the alert
 * dialog, and the activity is then rebuilt from the restart intent it started, so the list is read
 * again from storage. The shown helper flattens the two-level list (recipe rows, each holding an
 * ingredient list) into strings.
 */
package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.recipes.ui.DatabaseHelper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShoppinglistActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    static ShoppinglistActivity open(Intent intent) {
        return Robolectric.buildActivity(ShoppinglistActivity.class, intent).setup().get();
    }

    /** Each recipe row: its title, then the rows of its nested list. */
    static List<String> shown(ShoppinglistActivity activity) {
        RecyclerView list = activity.findViewById(R.id.shoppingRecyclerview);
        // RecyclerView creates child views only during layout, so this explicit pass inside 1000
        // by 2000 pixels makes the rows that fit there exist; rows outside that area are not read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.recipetitle)).getText().toString());
            RecyclerView items = list.getChildAt(i).findViewById(R.id.ingredientlist);
            for (int j = 0; j < items.getChildCount(); j++) {
                // The "- " prefix tells item rows apart from titles, giving for example ["My
                // shopping list", "- sugar"].
                shown.add("- " + ((TextView) items.getChildAt(j).findViewById(R.id.ingredientTextview)).getText());
            }
        }
        return shown;
    }

    @Test
    public void aDeletedItemWithAnApostropheIsGoneAfterTheRestart() {
        DatabaseHelper db = new DatabaseHelper(context);
        db.insert("1", "My shopping list", "baker's chocolate");
        db.insert("1", "My shopping list", "sugar");
        ShoppinglistActivity activity = open(null);
        // Called only for its layout side effect, so that the nested list has children to click.
        shown(activity);
        // The first ingredientlist found belongs to the first recipe row; its child 0 is the
        // apostrophe item, since only "sugar" is expected to remain.
        RecyclerView items = activity.findViewById(R.id.shoppingRecyclerview).findViewById(R.id.ingredientlist);
        items.getChildAt(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The delete restarts ShoppinglistActivity instead of refreshing it in place, so the check
        // below opens that intent as a new activity.
        Intent restart = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ShoppinglistActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(List.of("My shopping list", "- sugar"), shown(open(restart)));
    }
}
