/*
 * onCreate builds the sign-in and sign-up dialogs and the buttons, then uses updateUi to show the
 * signed-out or profile layout for the cached Firebase user. Each flow passes its own mode to
 * UserProfileTaskListener: 0 Google sign-in, 1 sign-out, 2 email sign-in, 3 reset mail, 4 Google
 * re-authentication, 5 account delete. For deletion, runSelectedOption confirms identity by Google
 * or by password, and onReauthenticated leads to deleteAccount, deleteProfileImages and deleteUser
 * in turn.
 */
package com.melvonex.chocolaterecipes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.recipes.ui.ActionClickListener;
import app.recipes.ui.CountdownCallback;
import app.recipes.ui.DatabaseHelper;
import app.recipes.ui.IgnoreFailureListener;
import app.recipes.ui.OnSuccessDispatcher;
import app.recipes.ui.ProfileImageLister;
import app.recipes.ui.UserProfileDialogListener;
import app.recipes.ui.UserProfileTaskListener;
import app.recipes.ui.UserProfileVerifyListener;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The account screen: email or Google sign-in (dialog1, RC_SIGN_IN), sign-up (dialog2) with a verification mail,
 * password reset, sign-out, and account deletion after the password is entered again or Google re-authenticates.
 */
public class UserProfileActivity extends AppCompatActivity {
    /**
     * This request code serves both Google sign-in and Google re-authentication; nothing in this
     * class assigns it, so it keeps Java's default 0 unless set from outside.
     */
    public static int RC_SIGN_IN;
    /**
     * runSelectedOption reads it: 0 restarts Google sign-in and any other value shows the password
     * dialog; this class never writes it.
     */
    public int selectedOption;
    /**
     * Stays empty until showUser stores the signed-in user's uid.
     */
    public String uid = "";
    public Dialog dialog1;
    public Dialog dialog2;
    /**
     * It is typed as SQLiteOpenHelper but holds a DatabaseHelper.
     */
    public SQLiteOpenHelper db;
    public View verifyemaillin;
    /**
     * It is set when the object is constructed, so it exists before onCreate and getAuth never
     * returns null.
     */
    private final FirebaseAuth auth = FirebaseAuth.getInstance();
    private SharedPreferences prefs;
    private View progressBar;
    private View progressView;
    private GoogleSignInClient googleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("pref", MODE_PRIVATE);
        setTheme(prefs.getInt("theme", R.style.AppTheme));
        setContentView(R.layout.activity_user_profile);
        db = new DatabaseHelper(this);
        progressBar = findViewById(R.id.progressBar);
        progressView = findViewById(R.id.progressView);
        verifyemaillin = findViewById(R.id.verifyemaillin);

        dialog1 = new Dialog(this);
        dialog1.setContentView(R.layout.dialog_sign_in);
        EditText email1 = dialog1.findViewById(R.id.emailEdittext);
        EditText password1 = dialog1.findViewById(R.id.passwordEdittext);
        dialog1.findViewById(R.id.signinButton).setOnClickListener(view -> {
            progressBar.setVisibility(View.VISIBLE);
            // The fields are read at click time, so the latest typed email and password are used.
            auth.signInWithEmailAndPassword(email1.getText().toString(), password1.getText().toString())
                    .addOnCompleteListener(new UserProfileTaskListener(this, 2));
        });
        dialog1.findViewById(R.id.forgotTextview).setOnClickListener(view -> {
            progressBar.setVisibility(View.VISIBLE);
            // This uses only the email box of the sign-in dialog and shows the same progressBar as
            // sign-in.
            auth.sendPasswordResetEmail(email1.getText().toString()).addOnCompleteListener(new UserProfileTaskListener(this, 3));
        });

        dialog2 = new Dialog(this);
        dialog2.setContentView(R.layout.dialog_sign_up);
        EditText name2 = dialog2.findViewById(R.id.nameEdittext);
        EditText email2 = dialog2.findViewById(R.id.emailEdittext);
        EditText password2 = dialog2.findViewById(R.id.passwordEdittext);
        dialog2.findViewById(R.id.signupButton).setOnClickListener(view -> {
            progressView.setVisibility(View.VISIBLE);
            auth.createUserWithEmailAndPassword(email2.getText().toString(), password2.getText().toString())
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            FirebaseUser user = task.getResult().getUser();
                            // The display-name update is started but not awaited; the verify
                            // listener runs straight away with the create task.
                            user.updateProfile(new UserProfileChangeRequest.Builder().setDisplayName(name2.getText().toString()).build());
                            new UserProfileVerifyListener(this, user, 1).onComplete(task);
                        } else {
                            progressView.setVisibility(View.GONE);
                            Toast.makeText(this, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        });

        // The id token is needed because onActivityResult builds the Firebase credential from it.
        googleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id)).build());
        findViewById(R.id.googleButton).setOnClickListener(view -> startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN));
        findViewById(R.id.signinButton).setOnClickListener(view -> dialog1.show());
        findViewById(R.id.signupButton).setOnClickListener(view -> dialog2.show());
        // Sign-out goes through refreshProfile, the same path used to make the user sign in again.
        findViewById(R.id.signoutButton).setOnClickListener(view -> refreshProfile());
        verifyemaillin.setOnClickListener(view -> {
            progressView.setVisibility(View.VISIBLE);
            FirebaseUser user = auth.getCurrentUser();
            // auth.getCurrentUser() must be non-null here; showUser makes this row visible only
            // for a signed-in user whose email is unverified.
            user.sendEmailVerification().addOnCompleteListener(new UserProfileVerifyListener(this, user, 0));
        });
        findViewById(R.id.deleteButton).setOnClickListener(view -> new AlertDialog.Builder(this)
                .setMessage(getString(R.string.delete_account_msg))
                .setPositiveButton(getString(R.string.okay), new UserProfileDialogListener(this, 1))
                .setNeutralButton(getString(R.string.sign_in_google), new UserProfileDialogListener(this, 0))
                .setNegativeButton(getString(R.string.cancel), new UserProfileDialogListener(this, 3))
                .show());
        // The user cached at launch; null shows the signed-out layout.
        updateUi(auth.getCurrentUser());
    }

    public FirebaseAuth getAuth() {
        return auth;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /** The progress of the sign-in, reset, sign-out and delete tasks. */
    public View getProgressBar() {
        return progressBar;
    }

    /** The progress of sign-up, the verification mail and the re-entered password. */
    public View getProgressView() {
        return progressView;
    }

    /** Option 0 re-authenticates with Google (see onActivityResult); option 1 asks for the password again, TaskResultHandler then calls deleteAccount(). */
    public void runSelectedOption() {
        if (selectedOption == 0) {
            startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
            return;
        }
        EditText passwordField = new EditText(this);
        // It is given R.id.passwordEdittext, the same id as the sign-in dialog's password field,
        // so it can be found by that id.
        passwordField.setId(R.id.passwordEdittext);
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
        dialog.setMessage(getString(R.string.enter_password));
        dialog.setView(passwordField);
        // A null listener still creates the button; the real handler is attached below because
        // getButton returns null until show().
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.okay), (DialogInterface.OnClickListener) null);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new UserProfileDialogListener(this, 3));
        dialog.show();
        // Set after show(), so that a wrong password leaves the dialog open
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new ActionClickListener(auth.getCurrentUser(), passwordField, this, dialog, 3));
    }

    /** The Google sign-in's account signs in with its credential, or re-authenticates the signed-in user before the delete. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is parsed before the request-code check; a cancelled or failed Google sign-in gives
        // an unsuccessful task, and the method returns after hiding progressView.
        Task<GoogleSignInAccount> google = GoogleSignIn.getSignedInAccountFromIntent(data);
        progressView.setVisibility(View.GONE);
        if (requestCode != RC_SIGN_IN || !google.isSuccessful()) {
            return;
        }
        AuthCredential credential = GoogleAuthProvider.getCredential(google.getResult().getIdToken(), null);
        FirebaseUser user = auth.getCurrentUser();
        // One request code serves both flows, so the sign-in state decides: no user means a fresh
        // sign-in, and a current user means re-authentication before the delete.
        if (user == null) {
            progressBar.setVisibility(View.VISIBLE);
            auth.signInWithCredential(credential).addOnCompleteListener(new UserProfileTaskListener(this, 0));
        } else {
            user.reauthenticate(credential).addOnCompleteListener(new UserProfileTaskListener(this, 4));
        }
    }

    /** Signs out, so that the user signs in again (after verifying the mail, or before deleting the account). */
    public void refreshProfile() {
        auth.signOut();
        // Tasks.forResult gives an already completed task, so listener mode 1 runs through the
        // same completion path as the other flows without any remote call.
        Tasks.forResult(null).addOnCompleteListener(new UserProfileTaskListener(this, 1));
    }

    public void updateUi(FirebaseUser user) {
        if (user == null) {
            findViewById(R.id.signedoutLinearlayout).setVisibility(View.VISIBLE);
            findViewById(R.id.profileLinearlayout).setVisibility(View.GONE);
        } else {
            updateViews();
            showUser(user);
        }
    }

    public void updateViews() {
        findViewById(R.id.signedoutLinearlayout).setVisibility(View.GONE);
        findViewById(R.id.profileLinearlayout).setVisibility(View.VISIBLE);
    }

    /** Shows the user and stores the profile that the other screens read. */
    public void showUser(FirebaseUser user) {
        uid = user.getUid();
        // commit() writes synchronously. A null email or display name removes that key, since
        // putString with null acts as remove, and MyRecipeImagesActivity then reads its ""
        // default.
        prefs.edit().putString("email", user.getEmail()).putString("displayname", user.getDisplayName()).putString("uid", uid).commit();
        ((TextView) findViewById(R.id.nameTextview)).setText(user.getDisplayName());
        ((TextView) findViewById(R.id.emailTextview)).setText(user.getEmail());
        verifyemaillin.setVisibility(user.isEmailVerified() ? View.GONE : View.VISIBLE);
    }

    public void onReauthenticated() {
        deleteAccount();
    }

    /** After the password is entered again or Google re-authenticates: the user's images in Storage go first, then the account (deleteUser()). */
    public void deleteAccount() {
        // This is the Java form of lifecycleScope.launch: the lambda is the suspend block, and
        // ProfileImageLister gets an already completed CompletableDeferred and this activity. The
        // coroutine is cancelled if the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ProfileImageLister(
                CompletableDeferredKt.CompletableDeferred(Unit.INSTANCE), this).listImages((Continuation) continuation));
    }

    public void deleteProfileImages(ListResult list) {
        Ref.IntRef counter = new Ref.IntRef();
        // With no images the account is deleted at once, and the loop below runs zero times.
        if (list.getItems().isEmpty()) {
            deleteUser();
        }
        for (StorageReference item : list.getItems()) {
            // Each success hands the shared counter and the image count, for example 3 for three
            // images, to CountdownCallback; a failure goes to IgnoreFailureListener, which is not
            // given the counter.
            item.delete().addOnSuccessListener(new OnSuccessDispatcher(new CountdownCallback(counter, list.getItems().size(), this), 0))
                    .addOnFailureListener(new IgnoreFailureListener());
        }
    }

    public void deleteUser() {
        // getCurrentUser() is dereferenced directly, so a signed-in user is required.
        auth.getCurrentUser().delete().addOnCompleteListener(new UserProfileTaskListener(this, 5));
    }
}
