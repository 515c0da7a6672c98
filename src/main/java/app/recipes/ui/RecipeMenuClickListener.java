/*
 * Runs one of five button actions for MyRecipeDetailActivity, picked by the mode given at
 * construction: edit the recipe, report a problem, show the unit chart, toggle the favorite, or
 * open the favorites list. Most actions read late-initialized fields of the activity, and each
 * such read throws if the field is still null. Toggling checks the local database, switches the
 * button icon, updates the local favorites, notifies the server through the activity's sendRequest
 * and confirms with a Snackbar. After a favorite is added, the Snackbar's action builds this class
 * again with mode 4 to open the favorites.
 */
package app.recipes.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.android.material.snackbar.Snackbar;
import com.melvonex.chocolaterecipes.AddMyRecipeActivity;
import com.melvonex.chocolaterecipes.FavoritesActivity;
import com.melvonex.chocolaterecipes.MyRecipeDetailActivity;
import com.melvonex.chocolaterecipes.R;
import kotlin.jvm.internal.Intrinsics;

// Click actions of MyRecipeDetailActivity, chosen by mode; any mode above 3 opens the favorites.
public final class RecipeMenuClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Every action works on this one activity, which both supplies the data and starts the next
     * screens.
     */
    public final MyRecipeDetailActivity activity;

    public RecipeMenuClickListener(MyRecipeDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                editRecipe(this.activity);
                return;
            case 1:
                showReportDialog(this.activity);
                return;
            case 2:
                showUnitChart(this.activity);
                return;
            case 3:
                toggleFavorite(this.activity);
                return;
            default:
                openFavorites(this.activity);
                return;
        }
    }

    private static void editRecipe(MyRecipeDetailActivity activity) {
        // Finishing first takes the detail screen off the back stack once the editor starts; a
        // null id then throws after the close was already requested.
        activity.finish();
        Intent intent = new Intent(activity, AddMyRecipeActivity.class);
        String id = activity.id;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
            throw null;
        }

        // Only the id is passed; the editor receives none of the other recipe fields.
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    private static void showReportDialog(MyRecipeDetailActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // With no parent given, the layout's root layout parameters are not applied; the
        // AlertDialog supplies the frame.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialogbox_report_recipe, null);
        Intrinsics.checkNotNullExpressionValue(dialogView, "factory.inflate(R.layout…gbox_report_recipe, null)");
        EditText feedback = (EditText) dialogView.findViewById(R.id.feedback);
        RadioGroup group = (RadioGroup) dialogView.findViewById(R.id.radioGroup1);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        builder.setTitle(activity.getString(R.string.report_a_problem));
        // The Report button hands the radio group, dialog view, activity and feedback field to
        // ReportSubmitListener with mode 1; no other button is set, so the dialog can otherwise be
        // closed by back or an outside touch.
        builder.setPositiveButton(R.string.report, new ReportSubmitListener(group, dialogView, activity, feedback, 1));
        builder.show();
    }

    private static void showUnitChart(MyRecipeDetailActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // A display-only dialog with no buttons; it is closed by back or an outside touch.
        builder.setView(inflater.inflate(R.layout.dialogbox_unitchart, null));
        builder.show();
    }

    private static void toggleFavorite(MyRecipeDetailActivity activity) {
        DatabaseHelper db = activity.db;
        if (db == null) {
            Intrinsics.throwUninitializedPropertyAccessException("db");
            throw null;
        }

        String id = activity.id;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
            throw null;
        }

        // A count above zero means the recipe is already a favorite, so this branch removes it;
        // zero or less adds it. parseInt throws NumberFormatException if id is not a whole number.
        if (db.isFavorite(Integer.parseInt(id)) > 0) {
            // The icon switches before the database and server are updated, so a failure below
            // leaves the icon already changed.
            activity.getFavoriteButton().setImageResource(R.drawable.favr);
            db = activity.db;
            if (db == null) {
                Intrinsics.throwUninitializedPropertyAccessException("db");
                throw null;
            }

            id = activity.id;
            if (id == null) {
                Intrinsics.throwUninitializedPropertyAccessException("id");
                throw null;
            }

            db.removeFavorite(Integer.parseInt(id));
            // Example: with base URL B, path P and id 42 the request is
            // BP/commoncodes/myrecipefavoriteminus.php?recipeid=42.
            StringBuilder url = new StringBuilder().append(activity.baseUrl)
                    .append(activity.getString(R.string.hbrecipes2))
                    .append("/commoncodes/myrecipefavoriteminus.php?recipeid=");
            id = activity.id;
            if (id == null) {
                Intrinsics.throwUninitializedPropertyAccessException("id");
                throw null;
            }

            activity.sendRequest(url.append(id).toString());
            View parentLayout = activity.parentLayout;
            if (parentLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
                throw null;
            }

            Snackbar.make(parentLayout, activity.getString(R.string.favoriteremoved), Snackbar.LENGTH_SHORT).show();
        } else {
            // Adding mirrors removal: icon first, then the local row, then the server request and
            // a Snackbar.
            activity.getFavoriteButton().setImageResource(R.drawable.favrg);
            db = activity.db;
            if (db == null) {
                Intrinsics.throwUninitializedPropertyAccessException("db");
                throw null;
            }

            id = activity.id;
            if (id == null) {
                Intrinsics.throwUninitializedPropertyAccessException("id");
                throw null;
            }

            int recipeId = Integer.parseInt(id);
            String recipeName = activity.recipename;
            if (recipeName == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recipename");
                throw null;
            }

            String imageUrl = activity.imageurl;
            if (imageUrl == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageurl");
                throw null;
            }

            String duration = activity.duration;
            if (duration == null) {
                Intrinsics.throwUninitializedPropertyAccessException("duration");
                throw null;
            }

            String ingredients = activity.ingredients;
            if (ingredients == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ingredients");
                throw null;
            }

            // Ingredients are stored with a leading "<br> " and directions wrapped as "<br> " +
            // text + "<br>"; for directions Mix the stored value is <br> Mix<br>.
            String ingredientsHtml = "<br> ".concat(ingredients);
            StringBuilder directionsBuilder = new StringBuilder("<br> ");
            String directions = activity.directions;
            if (directions == null) {
                Intrinsics.throwUninitializedPropertyAccessException("directions");
                throw null;
            }

            String directionsHtml = directionsBuilder.append(directions).append("<br>").toString();
            String servings = activity.servings;
            if (servings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("servings");
                throw null;
            }

            String calories = activity.calories;
            if (calories == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calories");
                throw null;
            }

            String nutritionalFacts = activity.nutritionalfacts;
            if (nutritionalFacts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nutritionalfacts");
                throw null;
            }

            // Every value passed must have been set on the activity; any null one has already
            // thrown above, so no partial row is added.
            db.addFavorite(recipeId, recipeName, imageUrl, duration, ingredientsHtml, directionsHtml, servings, calories,
                    nutritionalFacts);
            Settings.Secure.getString(activity.getContentResolver(), "android_id");
            StringBuilder url = new StringBuilder().append(activity.baseUrl)
                    .append(activity.getString(R.string.hbrecipes2))
                    .append("/commoncodes/myrecipefavoriteadd.php?recipeid=");
            id = activity.id;
            if (id == null) {
                Intrinsics.throwUninitializedPropertyAccessException("id");
                throw null;
            }

            activity.sendRequest(url.append(id).toString());
            View parentLayout = activity.parentLayout;
            if (parentLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
                throw null;
            }

            Snackbar snackbar = Snackbar.make(parentLayout, activity.getString(R.string.favoriteadded), Snackbar.LENGTH_SHORT);
            // The Snackbar action builds this class again with mode 4, which falls into the
            // default branch and opens the favorites.
            snackbar.setAction(activity.getString(R.string.favviewall), new RecipeMenuClickListener(activity, 4));
            snackbar.show();
        }
    }

    private static void openFavorites(MyRecipeDetailActivity activity) {
        // The detail screen is not finished, so back returns to it from the favorites.
        activity.startActivity(new Intent(activity, FavoritesActivity.class));
    }
}
