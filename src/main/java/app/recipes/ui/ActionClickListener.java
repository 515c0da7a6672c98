/*
 * One click handler whose four Object values are read according to kind, which is chosen when the
 * listener is built. Kinds 0, 1 and 2 serve three recipe detail screens. There, a user whose
 * premiumUser is 0 is sent to the purchase screen with a toast. Any other user gets a new WebView
 * and a coroutine on the IO dispatcher, which receives that view, the activity's image URL, the
 * ingredient and direction lists and the recipe name. Kind 3 reauthenticates the signed-in user
 * from a password dialog, and any other kind saves the assistant and user names entered in a
 * bottom sheet.
 */
package app.recipes.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import clicks.ActivityActionListener;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseUser;
import com.melvonex.chocolaterecipes.DetailActivity;
import com.melvonex.chocolaterecipes.FavoriteDetailActivity;
import com.melvonex.chocolaterecipes.MyRecipeDetailActivity;
import com.melvonex.chocolaterecipes.PurchaseActivity;
import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.UserProfileActivity;
import com.melvonex.chocolaterecipes.aiassistant.AssistantActivity;


import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The four Object fields hold different types per kind and are cast in onClick, so a listener
 * built with arguments that do not match its kind fails with ClassCastException only when clicked.
 */
public final class ActionClickListener implements View.OnClickListener {
  public final int kind;
  public final Object data;
  public final Object dialog;
  public final Object owner;
  public final Object text;

  public ActionClickListener(Object owner, Object text, Object data, Object dialog, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.text = text;
    this.data = data;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View p) {
    // GlobalScope ties the launched coroutines to no activity lifecycle, so they keep running
    // after the screen that started them closes.
    GlobalScope theCoroutineScope = GlobalScope.INSTANCE;
    int theContext = this.kind;
    Object theValue = this.dialog;
    Object data = this.data;
    Object text = this.text;
    Object owner = this.owner;
    // Values 0 to 3 select their own branch; every other value, such as 4, falls through to the
    // assistant settings branch in default.
    switch(theContext) {
      case 0:
        DetailActivity detailActivity = (DetailActivity)owner;
        String recipeName = (String)text;
        ArrayList ingredients = (ArrayList)data;
        ArrayList directions = (ArrayList)theValue;
        // Only a premiumUser value of exactly 0 blocks the feature; any other value, not just 1,
        // lets it run.
        if (detailActivity.premiumUser == 0) {
          detailActivity.startActivity(new Intent(detailActivity, PurchaseActivity.class));
          Toast.makeText(detailActivity, detailActivity.getString(R.string.purchase_to_use), Toast.LENGTH_SHORT).show();
        } else {
          String imageUrl = detailActivity.imageurl;
          // The WebView is created here on the thread handling the click, before the background
          // coroutine starts.
          WebView webView = new WebView(detailActivity);
          // The second argument tells RecipeWebViewClient which of the three detail screens it
          // serves, and matches this branch's kind.
          webView.setWebViewClient(new RecipeWebViewClient(detailActivity, 0));
          // A fresh empty Ref.ObjectRef is passed to the coroutine as its first argument; this
          // branch never reads it afterwards.
          Ref.ObjectRef holder = new Ref.ObjectRef();
          BuildersKt.launch(theCoroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImageLoadTask(holder, webView, imageUrl, ingredients, directions, recipeName, detailActivity, null));
        }
        break;
      case 1:
        // Same flow as kind 0 for the favourites screen, with a different coroutine class and web
        // client mode 1.
        FavoriteDetailActivity favoriteActivity = (FavoriteDetailActivity)owner;
        String favoriteName = (String)text;
        ArrayList favoriteIngredients = (ArrayList)data;
        ArrayList favoriteDirections = (ArrayList)theValue;
        if (favoriteActivity.premiumUser == 0) {
          favoriteActivity.startActivity(new Intent(favoriteActivity, PurchaseActivity.class));
          Toast.makeText(favoriteActivity, favoriteActivity.getString(R.string.purchase_to_use), Toast.LENGTH_SHORT).show();
        } else {
          String favoriteImageUrl = favoriteActivity.imageurl;
          WebView favoriteWebView = new WebView(favoriteActivity);
          favoriteWebView.setWebViewClient(new RecipeWebViewClient(favoriteActivity, 1));
          Ref.ObjectRef favoriteHolder = new Ref.ObjectRef();
          BuildersKt.launch(theCoroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new RecipeImageHtmlLoader(favoriteHolder, favoriteWebView, favoriteImageUrl, favoriteIngredients, favoriteDirections, favoriteName, favoriteActivity, null));
        }
        break;
      case 2:
        // Same flow again for the user's own recipes, with web client mode 2.
        MyRecipeDetailActivity myRecipeActivity = (MyRecipeDetailActivity)owner;
        String myRecipeName = (String)text;
        ArrayList myIngredients = (ArrayList)data;
        ArrayList myDirections = (ArrayList)theValue;
        if (myRecipeActivity.premiumUser == 0) {
          myRecipeActivity.startActivity(new Intent(myRecipeActivity, PurchaseActivity.class));
          Toast.makeText(myRecipeActivity, myRecipeActivity.getString(R.string.purchase_to_use), Toast.LENGTH_SHORT).show();
        } else {
          String myImageUrl = myRecipeActivity.imageurl;
          WebView myWebView = new WebView(myRecipeActivity);
          myWebView.setWebViewClient(new RecipeWebViewClient(myRecipeActivity, 2));
          Ref.ObjectRef myHolder = new Ref.ObjectRef();
          BuildersKt.launch(theCoroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadMyRecipeContinuation(myHolder, myWebView, myImageUrl, myIngredients, myDirections, myRecipeName, myRecipeActivity, null));
        }
        break;
      case 3:
        FirebaseUser theCurrentUser = (FirebaseUser)owner;
        EditText theTextView = (EditText)text;
        UserProfileActivity theButton = (UserProfileActivity)data;
        AlertDialog theView = (AlertDialog)theValue;
        // Case 3 authenticates the current user with their stored email and the entered text. An
        // empty field asks for the password again instead of calling the server.
        String email = theCurrentUser.getEmail();
        // requireNonNull throws NullPointerException when the account has no email, before the
        // password is read.
        Objects.requireNonNull(email);
        String enteredText = theTextView.getText().toString();
        if (enteredText.isEmpty()) {
          Toast.makeText(theButton, theButton.getString(R.string.enter_password), Toast.LENGTH_SHORT).show();
          break;
        }
        // checkNotEmpty throws if the stored email is an empty string; the password was already
        // checked above.
        Preconditions.checkNotEmpty(email);
        Preconditions.checkNotEmpty(enteredText);
        // The outcome arrives later in TaskResultHandler, which gets the profile activity, the
        // dialog and mode 1; this branch does not close the dialog itself.
        theCurrentUser.reauthenticate(EmailAuthProvider.getCredential(email, enteredText)).addOnCompleteListener(new TaskResultHandler(theButton, theView, 1));
        break;
      default:
        AssistantActivity assistantActivity = (AssistantActivity)owner;
        EditText assistantNameText = (EditText)text;
        EditText userNameText = (EditText)data;
        BottomSheetDialog theSheet = (BottomSheetDialog)theValue;
        // Both names go to the private "pref" file under theAssistantName and theUserName, and
        // apply writes them in the background.
        SharedPreferences.Editor theEditor = assistantActivity.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
        theEditor.putString("theAssistantName", assistantNameText.getText().toString());
        theEditor.putString("theUserName", userNameText.getText().toString());
        theEditor.apply();
        theSheet.dismiss();
        // On the first save, the flag theAssistantShown is stored and the assistant starts. Later
        // saves only show a Snackbar whose reopen action goes through ActivityActionListener with
        // mode 3.
        if (!assistantActivity.assistantShown) {
          theEditor.putBoolean("theAssistantShown", true).apply();
          assistantActivity.startAssistant();
        } else {
          Snackbar notice = Snackbar.make(assistantActivity.contentView(), assistantActivity.getString(R.string.saved_reopen), Snackbar.LENGTH_LONG);
          notice.setAction(assistantActivity.getString(R.string.reopen), new ActivityActionListener(assistantActivity, 3));
          notice.setAnchorView(assistantActivity.contentView());
          notice.show();
        }
    }

  }
}
