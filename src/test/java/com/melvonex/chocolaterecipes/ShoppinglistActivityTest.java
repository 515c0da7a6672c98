package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.recipes.ui.DatabaseHelper;
import app.recipes.ui.IngredientAdapter;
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
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.recipetitle)).getText().toString());
            RecyclerView items = list.getChildAt(i).findViewById(R.id.ingredientlist);
            for (int j = 0; j < items.getChildCount(); j++) {
                shown.add("- " + ((TextView) items.getChildAt(j).findViewById(R.id.ingredientTextview)).getText());
            }
        }
        return shown;
    }

    @Test
    public void ingredientsTappedOnARecipeShowUnderThatRecipe() {
        AppCompatActivity recipe = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<String> ingredients = new ArrayList<>(List.of("250 g flour", "60 g cocoa powder", "3 eggs"));
        IngredientAdapter adapter = new IngredientAdapter(recipe, recipe, "3", "Chocolate layer cake", ingredients);
        for (int position : new int[] {2, 0}) {
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(recipe), 0);
            adapter.onBindViewHolder((androidx.recyclerview.widget.g1_2) row, position);
            row.itemView.performClick();
        }
        assertEquals(List.of("Chocolate layer cake", "- 3 eggs", "- 250 g flour"), shown(open(null)));
    }

    @Test
    public void aDeletedItemWithAnApostropheIsGoneAfterTheRestart() {
        DatabaseHelper db = new DatabaseHelper(context);
        db.insert("1", "My shopping list", "baker's chocolate");
        db.insert("1", "My shopping list", "sugar");
        ShoppinglistActivity activity = open(null);
        shown(activity);
        RecyclerView items = activity.findViewById(R.id.shoppingRecyclerview).findViewById(R.id.ingredientlist);
        items.getChildAt(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent restart = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ShoppinglistActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(List.of("My shopping list", "- sugar"), shown(open(restart)));
    }
}
