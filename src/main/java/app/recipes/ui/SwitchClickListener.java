/*
 * Routes a view click to one of fourteen behaviours, chosen by the caseId fixed at construction,
 * acting on a target object whose type must match that case. Depending on the case, it launches an
 * image picker, posts a comment through a URL built from the typed text, opens another screen,
 * shows an add-ingredient dialog, clears a text field or switches a field between masked and plain
 * text. Each branch casts target to its own type and returns, so only one branch runs per click. A
 * target that does not match its case throws ClassCastException only when the view is clicked, not
 * when the listener is built.
 */
package app.recipes.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.melvonex.chocolaterecipes.AddMyRecipeActivity;
import com.melvonex.chocolaterecipes.CommentsActivity;
import com.melvonex.chocolaterecipes.GridActivity;
import com.melvonex.chocolaterecipes.MyRecipesGridActivity;
import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.RecipeStoreActivity;
import com.melvonex.chocolaterecipes.ShoppinglistActivity;
import com.melvonex.chocolaterecipes.VideoGridActivity;
import com.melvonex.chocolaterecipes.VideoSearchActivity;
import com.melvonex.chocolaterecipes.VideosActivity;
import com.melvonex.chocolaterecipes.VideosBookmarkedActivity;

import java.util.ArrayList;
import java.util.regex.Pattern;

import n7.k_2;
import n7.u_2;

import ui.IngredientItem;

/**
 * Each instance holds one target/caseId pair, and both are final, so a listener's behaviour cannot
 * change after it is attached to a view.
 */
public final class SwitchClickListener implements View.OnClickListener {
    // The concrete type of `target` varies per call site (see switch below):
    // MaxNativeAd, AddMyRecipeActivity, CommentsActivity, MyRecipesGridActivity,
    // RecipeStoreActivity, IngredientAdapter, RecipeListAdapter, VideoListAdapter,
    // ShoppinglistActivity, VideosActivity, VideosBookmarkedActivity,
    // n7.d_2, n7.k_2, n7.u_2.
    public final Object target;
    /**
     * Values 0 through 12 select the matching case below; any other value, including negatives,
     * falls through to the default branch.
     */
    public final int caseId;

    /**
     * The target comes first and the case id second, the reverse of the field declaration order.
     */
    public SwitchClickListener(Object object, int case_id) {
        this.caseId = case_id;
        this.target = object;
    }

    @Override
    public final void onClick(View v) {
        switch (this.caseId) {
            case 0: {
                // Hands the clicked view to MaxNativeAdView.b together with the ad object; this
                // branch does nothing else.
                MaxNativeAdView.b((MaxNativeAd) this.target, v);
                return;
            }
            case 1: {
                // Hide the URL input and pick an image
                AddMyRecipeActivity addMyRecipeActivity = (AddMyRecipeActivity) this.target;
                int defaultValue = AddMyRecipeActivity.DEFAULT_VALUE;
                View orText = addMyRecipeActivity.orText;
                // GONE, so these views also stop taking layout space.
                orText.setVisibility(View.GONE);
                View urlInput = addMyRecipeActivity.urlInput;
                urlInput.setVisibility(View.GONE);
                addMyRecipeActivity.imagePickerLauncher.launch("image/*");
                return;
            }
            case 2: {
                // Post the typed comment
                CommentsActivity activity = (CommentsActivity) this.target;
                int defaultValue = CommentsActivity.DEFAULT_VALUE;
                EditText editText = activity.messageEdittext;
                String message = editText.getText().toString();
                // Both the empty string and the literal text null count as nothing typed, and both
                // lead to the toast below instead of a post.
                if (!message.equals("") && !message.equals("null")) {
                    // The replacements run in a fixed order: & first, then double quote, @ and
                    // newline. For example, 5" & 2@home, a line break and ok becomes 5' and
                    // 2athome<br>ok. None of the replacement strings contain $ or \, so replaceAll
                    // treats them literally.
                    String input = Pattern.compile("&").matcher(message).replaceAll("and");
                    // Replace quotes, '@' and line breaks before posting
                    String escaped = Pattern.compile("\n").matcher(
                            Pattern.compile("@").matcher(
                                    Pattern.compile("\"").matcher(input).replaceAll("'")
                            ).replaceAll("at")
                    ).replaceAll("<br>");
                    // Uri.Builder percent-encodes every value passed to appendQueryParameter, so
                    // the escaped message and the user fields can contain spaces and other
                    // reserved characters.
                    Uri.Builder buildUpon = Uri.parse(activity.baseUrl + activity.getString(R.string.hbrecipes2) + "/commoncodes/communitypost2.php").buildUpon();
                    String displayName = activity.displayname;
                    Uri.Builder appendQueryParameter = buildUpon.appendQueryParameter("name", displayName);
                    String photoUrl = activity.photourl;
                    Uri.Builder appendQueryParameter2 = appendQueryParameter.appendQueryParameter("photourl", photoUrl).appendQueryParameter("email", activity.getEmail()).appendQueryParameter("appname", activity.getString(R.string.appname));
                    String recipeId = activity.recipeid;
                    // The query carries name, photourl, email, appname, recipeid, msg and lang, in
                    // that order, and msg holds the escaped text rather than the raw input.
                    String uri = appendQueryParameter2.appendQueryParameter("recipeid", recipeId).appendQueryParameter("msg", escaped).appendQueryParameter("lang", activity.getLang()).build().toString();
                    // The loading view appears before the request starts.
                    activity.getProgressBar().setVisibility(View.VISIBLE);
                    activity.postComment(uri);
                    EditText editText2 = activity.messageEdittext;
                    // The field is cleared as soon as postComment returns, so the typed text is
                    // gone whatever the outcome of the post.
                    editText2.setText("");
                    return;
                }
                Toast.makeText(activity, activity.getString(R.string.type_something), Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                // Start AddMyRecipeActivity
                MyRecipesGridActivity myRecipesGridActivity = (MyRecipesGridActivity) this.target;
                int defaultValue = MyRecipesGridActivity.DEFAULT_VALUE;
                // Calling finish before startActivity removes the grid screen, so it is not left
                // underneath the add screen.
                myRecipesGridActivity.finish();
                myRecipesGridActivity.startActivity(new Intent(myRecipesGridActivity, AddMyRecipeActivity.class));
                return;
            }
            case 4: {
                // Open the recipe grid for the selected store items
                RecipeStoreActivity recipeStoreActivity = (RecipeStoreActivity) this.target;
                int defaultValue = RecipeStoreActivity.DEFAULT_VALUE;
                // If no items are selected, the loop never runs and the request is sent with an
                // empty obj= parameter.
                String neededItems = "";
                ArrayList selectedItems = recipeStoreActivity.bottomitems;
                int size = selectedItems.size();
                for (int index = 0; index < size; index++) {
                    // Every name, including the last, is followed by a separator. For example,
                    // dark chocolate and milk give dark%20chocolate|milk|, because Uri.encode
                    // turns each space into %20.
                    neededItems = neededItems + Uri.encode(((IngredientItem) selectedItems.get(index)).name) + '|';
                }
                // Each name is percent-encoded; the "|" separators stay as they are.
                String url = recipeStoreActivity.contentserver + recipeStoreActivity.getString(R.string.hbrecipes2) + "/commoncodes/fridgeprocess2.php?obj=" + neededItems + "&lang=" + recipeStoreActivity.lang + "&region=" + recipeStoreActivity.region;
                Intent mIntent = new Intent(recipeStoreActivity, GridActivity.class);
                mIntent.putExtra("url", url);
                mIntent.putExtra("pageTitle", recipeStoreActivity.getString(R.string.kitchen_store));
                // sortable is passed as the string no, not as a boolean extra.
                mIntent.putExtra("sortable", "no");
                recipeStoreActivity.startActivity(mIntent);
                return;
            }
            case 5: {
                // Start ShoppinglistActivity
                IngredientAdapter ingredientAdapter = (IngredientAdapter) this.target;
                // The adapter's activity field serves both as the Intent's context and as the
                // object that starts the new screen.
                Activity activity2 = ingredientAdapter.activity;
                activity2.startActivity(new Intent(activity2, ShoppinglistActivity.class));
                return;
            }
            case 6: {
                // Start VideoSearchActivity
                RecipeListAdapter recipeListAdapter = (RecipeListAdapter) this.target;
                Activity activity3 = recipeListAdapter.activity;
                Intent intent = new Intent(activity3, VideoSearchActivity.class);
                // Forwards the adapter's search value unchanged under the key search.
                intent.putExtra("search", recipeListAdapter.search);
                activity3.startActivity(intent);
                return;
            }
            case 7: {
                // Start VideoGridActivity
                VideoListAdapter videoListAdapter = (VideoListAdapter) this.target;
                Activity activity4 = videoListAdapter.activity;
                activity4.startActivity(new Intent(activity4, VideoGridActivity.class));
                return;
            }
            case 8: {
                // Show the dialog for adding an ingredient
                ShoppinglistActivity shoppinglistActivity = (ShoppinglistActivity) this.target;
                int defaultValue = ShoppinglistActivity.DEFAULT_VALUE;
                // The layout is inflated with no parent, so it is attached only when the dialog
                // sets it as its view.
                View inflate = LayoutInflater.from(shoppinglistActivity).inflate(R.layout.dialogbox_ingredient, null);
                EditText editText3 = (EditText) inflate.findViewById(R.id.ingredient);
                SharedPreferences preferences = shoppinglistActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);
                // Falls back to AppTheme when the pref file has no theme entry. Only DarkTheme
                // selects the black dialog style; every other stored value, including the
                // fallback, gets the white one.
                int theme = preferences.getInt("theme", R.style.AppTheme);
                ContextThemeWrapper builderContext = new ContextThemeWrapper(shoppinglistActivity, theme == R.style.DarkTheme ? R.style.MyAlertDialogThemeblack : R.style.MyAlertDialogThemewhite);
                AlertDialog.Builder builder = new AlertDialog.Builder(builderContext);
                builder.setView(inflate);
                builder.setTitle(shoppinglistActivity.getString(R.string.add_ing));
                // The positive-button listener receives the dialog's ingredient EditText and the
                // activity, with case id 1.
                builder.setPositiveButton(R.string.add, new DetailOrShoppingClickListener(editText3, shoppinglistActivity, 1));
                builder.show();
                return;
            }
            case 9: {
                // Start VideosBookmarkedActivity
                VideosActivity videosActivity = (VideosActivity) this.target;
                int defaultValue = VideosActivity.DEFAULT_VALUE;
                // The bookmarked screen is started without finishing VideosActivity, so
                // VideosActivity stays open.
                videosActivity.startActivity(new Intent(videosActivity, VideosBookmarkedActivity.class));
                return;
            }
            case 10: {
                // Close the bookmarked videos screen
                VideosBookmarkedActivity videosBookmarkedActivity = (VideosBookmarkedActivity) this.target;
                int defaultValue = VideosBookmarkedActivity.DEFAULT_VALUE;
                videosBookmarkedActivity.finish();
                return;
            }
            case 11: {
                // Clear the text field
                n7.d_2 controller = (n7.d_2) this.target;
                EditText editText4 = controller.i;
                // When i is null the branch does nothing, and q is not called either.
                if (editText4 != null) {
                    Editable text = editText4.getText();
                    // A null Editable skips the clear but still reaches controller.q().
                    if (text != null) {
                        text.clear();
                    }
                    controller.q();
                    return;
                }
                return;
            }
            case 12: {
                ((k_2) this.target).u();
                return;
            }
            default: {
                // Toggle password visibility, keeping the cursor position
                u_2 toggle = (u_2) this.target;
                TextView textView = toggle.f;
                if (textView != null) {
                    // Stays false unless the current transformation is a
                    // PasswordTransformationMethod, so a field with no transformation or a
                    // different one is treated as currently visible.
                    boolean showPlainText = false;
                    // The cursor position is read before the transformation changes, so it can be
                    // put back afterwards.
                    int pos = textView.getSelectionEnd();
                    TextView textView2 = toggle.f;
                    if (textView2 != null) {
                        TransformationMethod transformationMethod = textView2.getTransformationMethod();
                        if (transformationMethod instanceof PasswordTransformationMethod) {
                            showPlainText = true;
                        }
                    }
                    if (showPlainText) {
                        // Setting a null transformation shows the raw text; the else branch masks
                        // the text, including fields that previously had some other
                        // transformation.
                        toggle.f.setTransformationMethod((TransformationMethod) null);
                    } else {
                        toggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no cursor, and in that case no
                    // position is restored.
                    if (pos >= 0) {
                        toggle.f.setSelection(pos);
                    }
                    // q runs after every toggle, but only when f is non-null.
                    toggle.q();
                    return;
                }
                return;
            }
        }
    }
}
