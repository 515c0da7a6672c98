/*
 * Handles taps on the recipe detail screen, with actionId choosing the action: 0 opens a
 * borderless preview of the recipe image, 1 shows the unit chart dialog, 2 toggles the recipe as a
 * favorite, 3 opens the report dialog, 4 opens the image picker, 5 opens reviews, and any other
 * value opens the favorites screen. Every case reads its data from DetailActivity fields, and a
 * needed field that is null when read throws UninitializedPropertyAccessException. A favorite
 * toggle first changes the icon and the local DatabaseHelper, then sends a request built on
 * contentServer through sendRequest, then shows a Snackbar. Cases 4 and 5 treat an empty
 * displayname in the "pref" preferences as signed out and send the user to UserProfileActivity
 * instead.
 */
package app.recipes.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.melvonex.chocolaterecipes.CommentsActivity;
import com.melvonex.chocolaterecipes.DetailActivity;
import com.melvonex.chocolaterecipes.FavoritesActivity;
import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.UserProfileActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state besides the two fields, so one instance can stay attached to a view and handle
 * any number of taps.
 */
public final class DetailActionClickListener implements View.OnClickListener {
    /**
     * The screen whose fields, dataStore and views every case reads; it is also the Context for
     * the dialogs, toasts, preferences and intents created here.
     */
    public final DetailActivity activity;

    /**
     * Chooses the action in onClick: values 0 to 5 each have their own case, and any other value
     * falls to the default.
     */
    public final int actionId;

    public DetailActionClickListener(DetailActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DetailActivity detailActivity;

        // Each case ends in a return or a throw, so no case falls through into the next.
        switch (this.actionId) {
            case 0:
                detailActivity = activity;
                int i = DetailActivity.INIT_MARKER;
                // This guard throws before any work if the activity reference is null; every case
                // repeats it.
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                String imageUrl = detailActivity.imageurl;
                // The preview needs imageurl to be set; while it is still null the click throws
                // instead of opening an empty dialog.
                if (imageUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageurl");
                    throw null;
                }
                Dialog animation = new Dialog(detailActivity);
                animation.requestWindowFeature(Window.FEATURE_NO_TITLE); // Requesting Notitle;
                animation.setContentView(R.layout.dialogbox_photo_preview3);

                View previewView = animation.findViewById(R.id.previewImageview);
                ImageView recipeImage = (ImageView) previewView;

                // Glide loads the URL asynchronously, and centerInside scales the picture down to
                // fit the view without cropping, keeping its aspect ratio.
                Glide.with(detailActivity).load(imageUrl).centerInside().into(recipeImage);
                Window window = animation.getWindow();
                // getWindow can return null, so the check guards the background change; the
                // transparent background leaves only the image visible instead of the default
                // dialog frame.
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                // Each tap builds and shows a new Dialog; nothing here keeps a reference to it.
                animation.show();
                return;
            case 1:
                detailActivity = activity;
                int i2 = DetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(detailActivity);
                LayoutInflater factory = LayoutInflater.from(detailActivity);
                // Inflating with a null root drops the layout's root layout params; the dialog has
                // no buttons, so it closes by back or an outside tap.
                builder.setView(factory.inflate(R.layout.dialogbox_unitchart, null));
                builder.show();
                return;
            case 2:
                detailActivity = activity;
                int i3 = DetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                DetailActivity detailActivity2 = detailActivity;
                // Favorite state lives in the activity's DatabaseHelper; the same store is read
                // here and changed in both branches below.
                DatabaseHelper db = detailActivity2.dataStore;
                // id holds the recipe id as a string. Null ends the click with an exception, and so
                // does each later read of id below.
                String recipeId = detailActivity.id;
                if (recipeId != null) {
                    // Integer.parseInt throws NumberFormatException for a non-numeric id. A
                    // positive result from isFavorite takes the removal branch, and zero or less takes the
                    // add branch.
                    if (db.isFavorite(Integer.parseInt(recipeId)) > 0) {
                        // The icon switches to favr before the row is deleted and the server is
                        // told, so the screen already shows the new state if a later step throws.
                        detailActivity2.favoriteImageview.setImageResource(R.drawable.favr);
                        DatabaseHelper db2 = detailActivity2.dataStore;
                        String idToDelete = detailActivity.id;
                        if (idToDelete != null) {
                            db2.removeFavorite(Integer.parseInt(idToDelete));
                            StringBuilder sb = new StringBuilder();
                            // The URL is contentServer, then the hbrecipes2 string, then the script path and
                            // the id. Id 42 ends in favoriteminus.php?recipeid=42.
                            sb.append(detailActivity.contentServer).append(detailActivity.getString(R.string.hbrecipes2)).append("/commoncodes/favoriteminus.php?recipeid=");
                            String idForRequest = detailActivity.id;
                            if (idForRequest != null) {
                                // The remove request carries only recipeid, while the add request
                                // below also sends the device's ANDROID_ID as userid.
                                detailActivity.sendRequest(sb.append(idForRequest).toString());
                                View parentLayout = detailActivity.parentLayout;
                                if (parentLayout == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
                                    throw null;
                                }
                                // The Snackbar is anchored on parentLayout, which must be set by
                                // now; a null one throws after the database and server steps have
                                // already run.
                                Snackbar snackbar = Snackbar.make(parentLayout, detailActivity.getString(R.string.favoriteremoved), Snackbar.LENGTH_SHORT);
                                snackbar.show();
                                return;
                            }
                            // exception
                            Intrinsics.throwUninitializedPropertyAccessException("id");
                            throw null;
                        }
                        // exception
                        Intrinsics.throwUninitializedPropertyAccessException("id");
                        throw null;

                    }
                    // Add branch, reached when isFavorite returns zero or less; the icon switches
                    // to favrg before the checks below, so a null field still leaves it changed.
                    detailActivity2.favoriteImageview.setImageResource(R.drawable.favrg);
                    DatabaseHelper db3 = detailActivity2.dataStore;
                    String idToAdd = detailActivity.id;
                    if (idToAdd != null) {
                        int parseInt = Integer.parseInt(idToAdd);
                        // Each of the eight recipe fields must be non-null; the first null one, in
                        // this order, throws with its name and nothing is stored.
                        String recipeName = detailActivity.recipename;
                        if (recipeName != null) {
                            String recipeImageUrl = detailActivity.imageurl;
                            if (recipeImageUrl != null) {
                                String duration = detailActivity.duration;
                                if (duration != null) {
                                    String ingredients = detailActivity.ingredients;
                                    if (ingredients != null) {
                                        String directions = detailActivity.directions;
                                        if (directions != null) {
                                            String servings = detailActivity.servings;
                                            if (servings != null) {
                                                String calories = detailActivity.calories;
                                                if (calories != null) {
                                                    String nutritionalFacts = detailActivity.nutritionalfacts;
                                                    if (nutritionalFacts != null) {
                                                        // All arguments after the id are strings, so
                                                        // swapping two of them still compiles. The order
                                                        // must follow the parameters of addFavorite.
                                                        db3.addFavorite(parseInt, recipeName, recipeImageUrl, duration, ingredients, directions, servings, calories, nutritionalFacts);
                                                        // The device's ANDROID_ID from Settings.Secure is
                                                        // sent as userid in the add request.
                                                        String androidId = Settings.Secure.getString(detailActivity.getContentResolver(), "android_id");
                                                        StringBuilder sb2 = new StringBuilder();
                                                        sb2.append(detailActivity.contentServer).append(detailActivity.getString(R.string.hbrecipes2)).append("/commoncodes/favoriteadd.php?userid=");
                                                        sb2.append(androidId).append("&recipeid=");
                                                        StringBuilder sb3 = sb2;
                                                        String idForAddRequest = detailActivity.id;
                                                        if (idForAddRequest != null) {
                                                            sb3.append(idForAddRequest);
                                                            // Example: with id 42 the URL ends in
                                                            // favoriteadd.php?userid= followed by the
                                                            // ANDROID_ID, then &recipeid=42.
                                                            detailActivity.sendRequest(sb3.toString());
                                                            // The same "pref" file holds displayname, which
                                                            // cases 4 and 5 read to decide whether the user is
                                                            // signed in.
                                                            SharedPreferences sharedPreferences = detailActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);
                                                            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this.getSharedPreferences(\"pref\", MODE_PRIVATE)");
                                                            DetailActivity detailActivity3 = detailActivity;
                                                            // A missing ratevar counts as 1; a stored 0 skips
                                                            // both the counter and the prompt, so after never or
                                                            // rate now the user is not asked again.
                                                            int i4 = sharedPreferences.getInt("ratevar", 1);
                                                            // Counting happens only after a successful add;
                                                            // removals never touch ratevar.
                                                            if (i4 != 0) {
                                                                // every third time ask for a rating, otherwise count up
                                                                if (i4 % 3 == 0) {
                                                                    // Starting from 1, the first two adds store 2 and 3,
                                                                    // and the third add reads 3 and shows this dialog.
                                                                    // This branch counts up too, so "later" asks again
                                                                    // three adds on; "never" and "rate now" store 0.
                                                                    detailActivity3.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putInt("ratevar", i4 + 1).commit();
                                                                    // The message joins three strings with no separator
                                                                    // added, so any spacing must live in the string
                                                                    // resources.
                                                                    AlertDialog.Builder builder2 = new AlertDialog.Builder(detailActivity3);
                                                                    builder2.setTitle(detailActivity3.getString(R.string.love_using));
                                                                    StringBuilder sb4 = new StringBuilder();
                                                                    sb4.append(detailActivity3.getString(R.string.enjoyed_using)).append(detailActivity3.getString(R.string.toolbarname)).append(detailActivity3.getString(R.string.would_you_rate));
                                                                    builder2.setMessage(sb4.toString());
                                                                    builder2.setNeutralButton(R.string.later, new ButtonClickListener(0));

                                                                    builder2.setNegativeButton(R.string.never, new RateDialogListener(detailActivity3, 0));
                                                                    builder2.setPositiveButton(R.string.rate_now, new RateDialogListener(detailActivity3, 1));
                                                                    builder2.show();
                                                                } else {
                                                                    // Not a multiple of three: only advance the counter,
                                                                    // so 1 becomes 2 and 4 becomes 5.
                                                                    SharedPreferences.Editor edit = detailActivity3.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
                                                                    Intrinsics.checkNotNullExpressionValue(edit, "this.getSharedPreference\u2026ef\", MODE_PRIVATE).edit()");
                                                                    SharedPreferences.Editor edit2 = edit.putInt("ratevar", i4 + 1);
                                                                    // commit writes synchronously and returns once the
                                                                    // value is stored, unlike apply.
                                                                    edit2.commit();
                                                                }
                                                            }
                                                            // The Snackbar is shown whether or not the rating
                                                            // dialog opened, so both can appear after the same
                                                            // tap.
                                                            View parentLayout2 = detailActivity.parentLayout;
                                                            if (parentLayout2 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
                                                                throw null;
                                                            }
                                                            Snackbar snackbar = Snackbar.make(parentLayout2, detailActivity.getString(R.string.favoriteadded), Snackbar.LENGTH_SHORT);
                                                            // View all reuses this class with actionId 6, which
                                                            // no case matches, so the default case handles it.
                                                            snackbar.setAction(detailActivity.getString(R.string.favviewall), new DetailActionClickListener(detailActivity, 6)); // click view all
                                                            snackbar.show();
                                                            return;
                                                        } else {
                                                            // exception
                                                            Intrinsics.throwUninitializedPropertyAccessException("id");
                                                            throw null;
                                                        }
                                                    }
                                                    // exception nutritionalfacts
                                                    Intrinsics.throwUninitializedPropertyAccessException("nutritionalfacts");
                                                    throw null;
                                                }
                                                // exception calories
                                                Intrinsics.throwUninitializedPropertyAccessException("calories");
                                                throw null;
                                            }
                                            // exception
                                            Intrinsics.throwUninitializedPropertyAccessException("servings");
                                            throw null;
                                        }
                                        // exception directions
                                        Intrinsics.throwUninitializedPropertyAccessException("directions");
                                        throw null;
                                    }
                                    // exception
                                    Intrinsics.throwUninitializedPropertyAccessException("ingredients");
                                    throw null;
                                }
                                // exception"duration"
                                Intrinsics.throwUninitializedPropertyAccessException("duration");
                                throw null;
                            }
                            // exception"imageurl"
                            Intrinsics.throwUninitializedPropertyAccessException("imageurl");
                            throw null;
                        }
                        // exception
                        Intrinsics.throwUninitializedPropertyAccessException("recipename");
                        throw null;
                    }
                    // exception
                    Intrinsics.throwUninitializedPropertyAccessException("id");
                    throw null;
                }
                // exception
                Intrinsics.throwUninitializedPropertyAccessException("id");
                throw null;
            case 3:
                detailActivity = activity;
                int i5 = DetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                // The report layout must contain feedback as an EditText and radioGroup1 as a
                // RadioGroup, or the casts below throw.
                LayoutInflater factory2 = LayoutInflater.from(detailActivity);
                // Null root: the inflated view is placed in the dialog by setView below.
                View reportDialog = factory2.inflate(R.layout.dialogbox_report_recipe, null);
                Intrinsics.checkNotNullExpressionValue(reportDialog, "factory.inflate(R.layout…gbox_report_recipe, null)");

                View feedbackView = reportDialog.findViewById(R.id.feedback);
                EditText feedbackEditText = (EditText) feedbackView;

                View radioView = reportDialog.findViewById(R.id.radioGroup1);
                RadioGroup radioGroup = (RadioGroup) radioView;

                AlertDialog.Builder alert = new AlertDialog.Builder(detailActivity);
                alert.setView(reportDialog);
                alert.setTitle(detailActivity.getString(R.string.report_a_problem));

                // The dialog offers only the Report button; the radio group, dialog view, activity
                // and feedback field go to ReportSubmitListener, which runs when that button is
                // pressed.
                alert.setPositiveButton(R.string.report, new ReportSubmitListener(radioGroup, reportDialog, detailActivity, feedbackEditText, 0));
                alert.show();
                return;
            case 4:
                detailActivity = activity;
                int i6 = DetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");

                // displayname
                SharedPreferences sharedPreferences2 = detailActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "this@DetailActivity.getS\u2026ces(\"pref\", MODE_PRIVATE)");

                // if empty implies the user havent sign-in
                if (Intrinsics.areEqual(sharedPreferences2.getString("displayname", ""), "")) {
                    // toasted message
                    Toast.makeText(detailActivity, detailActivity.getString(R.string.please_sign_in), Toast.LENGTH_SHORT).show();
                    // Sign-in comes first: the picker is not launched on this path.
                    Intent intent = new Intent(detailActivity, UserProfileActivity.class);
                    detailActivity.startActivity(intent);
                    return;
                }
                // The picker is asked for images only.
                detailActivity.imagePickerLauncher.launch("image/*");
                return;
            case 5:
                detailActivity = activity;
                int i7 = DetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");

                // displayname
                SharedPreferences sharedPreferences3 = detailActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "this@DetailActivity.getS\u2026ces(\"pref\", MODE_PRIVATE)");

                String displayName = sharedPreferences3.getString("displayname", "");

                // then we must have not sign-in
                if (Intrinsics.areEqual(displayName, "")) {
                    // message
                    Toast.makeText(detailActivity, detailActivity.getString(R.string.sign_in_to_review), Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent(detailActivity, UserProfileActivity.class);
                    detailActivity.startActivity(intent2);
                    return;
                }
                // else we have signedin
                Intent intent3 = new Intent(detailActivity, CommentsActivity.class);
                // intent.putExtra reviews
                intent3.putExtra("frompage", "reviews");

                // CommentsActivity gets frompage "reviews" and the recipe id as a string extra; a
                // null id throws before the activity starts.
                String reviewRecipeId = detailActivity.id;

                if (reviewRecipeId != null) {
                    intent3.putExtra("recipeid", reviewRecipeId);
                    detailActivity.startActivity(intent3);
                    return;
                }
                // exception
                Intrinsics.throwUninitializedPropertyAccessException("id");
                throw null;
            default:
                detailActivity = activity;
                int i8 = DetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                // Default: any actionId other than 0 to 5, including the 6 from the favorite
                // Snackbar, opens FavoritesActivity with no extras.
                Intent intent4 = new Intent(detailActivity, FavoritesActivity.class);
                detailActivity.startActivity(intent4);
                return;
        }
    }
}
