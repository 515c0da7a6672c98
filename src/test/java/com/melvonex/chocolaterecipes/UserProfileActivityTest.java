/*
 * Exercises UserProfileActivity's account flows: signing up with email, signing in with the wrong
 * and then the right password, signing out, deleting the account and signing in with Google. Every
 * test starts signed out with no accounts, then builds the activity through start(), which also
 * fills the activity field that prefs() reads. The click helper idles the main looper after each
 * tap so that completion listeners have already updated toasts, views and preferences when the
 * asserts run. Email sign-in uses dialog1 and sign-up uses dialog2, and each exists only after its
 * button on the screen has been tapped.
 */
package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {
    /**
     * Null until start() runs; prefs() and the dialog helpers dereference it, so start() must come
     * first in each test.
     */
    private UserProfileActivity activity;

    /**
     * Resets shared auth state before each test: it signs out, removes all accounts and leaves no
     * Google account on the device, so no test inherits another's sign-in.
     */
    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
        FirebaseUser.ACCOUNTS.clear();
        GoogleSignIn.setDeviceAccount(null, null);
    }

    private UserProfileActivity start() {
        activity = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        return activity;
    }

    /**
     * Throws ClassCastException if the id names a view that is not an EditText.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * Idling after the tap delivers the callbacks posted to the main looper before the caller
     * checks results.
     */
    private void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    /**
     * Requires dialog1 to be open, which happens only after the screen's sign-in button has been
     * tapped.
     */
    private void signIn(String password) {
        type(activity.dialog1, R.id.emailEdittext, "ann@example.com");
        type(activity.dialog1, R.id.passwordEdittext, password);
        click(activity.dialog1.findViewById(R.id.signinButton));
    }

    @Test
    public void signUpShowsTheProfileAndAsksToVerify() {
        start();
        // Tapping the screen's sign-up button creates dialog2, which holds the name, email and
        // password fields.
        click(activity.findViewById(R.id.signupButton));
        type(activity.dialog2, R.id.nameEdittext, "Ann");
        click(activity.dialog2.findViewById(R.id.signupButton)); // an empty form is refused
        // The form is refused on the email first, because only the name has been filled in.
        assertEquals("The email address is badly formatted.", ShadowToast.getTextOfLatestToast());
        type(activity.dialog2, R.id.emailEdittext, "ann@example.com");
        type(activity.dialog2, R.id.passwordEdittext, "abc");
        click(activity.dialog2.findViewById(R.id.signupButton));
        // A password of 3 characters is refused: the dialog stays open and no account is created.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("at least 6 characters"));
        assertTrue(activity.dialog2.isShowing());
        assertTrue(FirebaseUser.ACCOUNTS.isEmpty());
        type(activity.dialog2, R.id.passwordEdittext, "secret1");
        click(activity.dialog2.findViewById(R.id.signupButton));
        // A valid sign-up closes the dialog, greets the user by the typed name, stores it as
        // "displayname" and shows the verify row because the email is not yet verified.
        assertFalse(activity.dialog2.isShowing());
        assertEquals("Welcome Ann", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann", prefs().getString("displayname", ""));
        assertEquals(View.VISIBLE, activity.verifyemaillin.getVisibility());
        // Tapping the verify row sends the mail, shows the address in an alert, then signs out.
        click(activity.verifyemaillin);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .contains("sent to ann@example.com"));
        // Signed out, to sign in again once the mail's link is opened
        assertEquals("", prefs().getString("email", "x"));
        // The signed-out layout comes back after the verify mail is sent.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.signedoutLinearlayout).getVisibility());
    }

    @Test
    public void signInWithAWrongPasswordThenTheRightOne() {
        // Creating the account signs it in, so it is signed out again and marked verified; the
        // verify row must then stay hidden after sign-in.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret1");
        FirebaseAuth.getInstance().signOut();
        FirebaseUser.ACCOUNTS.get("ann@example.com").emailVerified = true;
        start();
        click(activity.findViewById(R.id.signinButton));
        signIn("wrong");
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        // The reset mail goes out while dialog1 stays open, so the next signIn reuses the same
        // dialog.
        click(activity.dialog1.findViewById(R.id.forgotTextview));
        assertEquals("A password reset mail has been sent", ShadowToast.getTextOfLatestToast());
        signIn("secret1");
        assertFalse(activity.dialog1.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.profileLinearlayout).getVisibility());
        assertEquals(View.GONE, activity.verifyemaillin.getVisibility());
        assertEquals("ann@example.com", prefs().getString("email", ""));
        // Sign-in stores both the email and the account's uid in the preferences.
        assertEquals(FirebaseUser.ACCOUNTS.get("ann@example.com").getUid(), prefs().getString("uid", ""));
    }

    @Test
    public void signOutBlanksTheProfile() {
        // Creating the account leaves it signed in, so the activity opens on the profile and the
        // sign-out button is available.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret1");
        start();
        click(activity.findViewById(R.id.signoutButton));
        // Sign-out clears the current user, blanks "uid" to an empty string and shows the
        // signed-out layout.
        assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("", prefs().getString("uid", "x"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.signedoutLinearlayout).getVisibility());
    }

    @Test
    public void deleteAccountAfterTheRightPassword() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // A file under img/<uid>/photo.jpg is uploaded so that the test can show that deleting the
        // account removes it.
        StorageReference image = FirebaseStorage.getInstance().getReference().child("img/" + uid + "/photo.jpg");
        image.putBytes(new byte[] {1});
        start();
        click(activity.findViewById(R.id.deleteButton));
        // The first alert confirms the deletion, and its positive button opens the password
        // dialog.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        AlertDialog password = (AlertDialog) ShadowDialog.getLatestDialog();
        click(password.getButton(DialogInterface.BUTTON_POSITIVE));
        // An empty password is refused before anything is checked.
        assertEquals("Enter your password to continue", ShadowToast.getTextOfLatestToast());
        type(password, R.id.passwordEdittext, "wrong");
        click(password.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // A wrong password keeps the dialog open, so it can be typed again.
        assertTrue(password.isShowing());
        type(password, R.id.passwordEdittext, "secret1");
        click(password.getButton(DialogInterface.BUTTON_POSITIVE));
        // The right password deletes the account and its image, empties the preferences and
        // finishes the activity.
        assertFalse(FirebaseUser.ACCOUNTS.containsKey("ann@example.com"));
        assertFalse(image.getDownloadUrl().isSuccessful());
        assertEquals("Your account was deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getAll().isEmpty());
        assertTrue(activity.isFinishing());
    }

    /** Taps what starts the Google sign-in; the device stand-in answers it. */
    private void signInWithGoogle(View view) {
        click(view);
        // The activity started for a result is answered with RESULT_OK and an empty intent; the
        // signed-in account comes from setDeviceAccount.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void googleSignInShowsTheDevicesAccountAndWithoutOneStaysSignedOut() {
        start();
        // With no device account set, even a RESULT_OK answer leaves the screen signed out.
        signInWithGoogle(activity.findViewById(R.id.googleButton));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.signedoutLinearlayout).getVisibility());
        GoogleSignIn.setDeviceAccount("Gil", "gil@example.com");
        click(activity.findViewById(R.id.googleButton)); // backed out of the chooser
        // A cancelled result with null data also leaves the screen signed out.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.signedoutLinearlayout).getVisibility());
        signInWithGoogle(activity.findViewById(R.id.googleButton));
        // After a successful Google sign-in, the device account's name and email fill the profile.
        assertEquals("Gil", ((TextView) activity.findViewById(R.id.nameTextview)).getText().toString());
        assertEquals("gil@example.com", ((TextView) activity.findViewById(R.id.emailTextview)).getText().toString());
        // The Google account has no password
        click(activity.findViewById(R.id.signoutButton));
        click(activity.findViewById(R.id.signinButton));
        type(activity.dialog1, R.id.emailEdittext, "gil@example.com");
        type(activity.dialog1, R.id.passwordEdittext, "guess1");
        click(activity.dialog1.findViewById(R.id.signinButton));
        // Email sign-in with any password fails for this address.
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGoogleUserDeletesTheAccountAfterGoogleReauthenticates() {
        GoogleSignIn.setDeviceAccount("Gil", "gil@example.com");
        start();
        signInWithGoogle(activity.findViewById(R.id.googleButton));
        click(activity.findViewById(R.id.deleteButton));
        // For a Google user, the delete alert's neutral button signs in with Google again instead
        // of asking for a password, and that completes the deletion.
        signInWithGoogle(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL));
        assertFalse(FirebaseUser.ACCOUNTS.containsKey("gil@example.com"));
        assertTrue(activity.isFinishing());
    }
}
