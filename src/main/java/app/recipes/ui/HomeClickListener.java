/*
 * Handles clicks on the home screen for one HomeActivity, with a fixed action code chosen at
 * construction so many views can share this one class. Codes 0 to 3 and 7 start another screen.
 * Codes 4 and 5 may first show an interstitial ad, rate-limited by a timestamp kept in the "pref"
 * preferences, before opening a list. Code 6 builds a recommendations URL for GridActivity. Codes
 * 8 to 11 build a full-screen preview dialog, store its views in the activity's fields, then call
 * one of the activity's showVideos methods with a stored index. Any other code restarts
 * HomeActivity.
 */
package app.recipes.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.melvonex.chocolaterecipes.GridActivity;
import com.melvonex.chocolaterecipes.HomeActivity;
import com.melvonex.chocolaterecipes.PurchaseActivity;
import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.SearchActivity;
import com.melvonex.chocolaterecipes.SettingsActivity;
import com.melvonex.chocolaterecipes.UserProfileActivity;
import com.melvonex.chocolaterecipes.aiassistant.AssistantActivity;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Holds only its two final fields, so one instance can be set on several views; each click reads
 * the activity's fields as they are at that moment.
 */
public final class HomeClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick: 0 to 11 are handled cases, and any other value falls
     * to the default branch, which restarts HomeActivity.
     */
    public final int action;
    /**
     * The activity every branch acts on: it is the context for intents and dialogs, and it owns
     * the view fields, indexes and ad that the branches read and overwrite.
     */
    public final HomeActivity homeActivity;

    /**
     * No range check happens here; an unknown code is only noticed on click, where it falls to the
     * restart branch.
     */
    public HomeClickListener(HomeActivity homeActivity, int i) {
        this.action = i;
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = this.homeActivity;
        switch (this.action) {
            case 0:
                // Each branch repeats this null check on the activity, so a null activity throws
                // before any intent or dialog is built.
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Cases 0 to 3 only start a screen with no extras; nothing calls finish, so the
                // home activity stays below the new screen.
                homeActivity.startActivity(new Intent(homeActivity, AssistantActivity.class));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                homeActivity.startActivity(new Intent(homeActivity, SettingsActivity.class));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                homeActivity.startActivity(new Intent(homeActivity, SearchActivity.class));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                homeActivity.startActivity(new Intent(homeActivity, PurchaseActivity.class));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // card0 is a late-initialised field; if it is still null, the outer else branch
                // throws UninitializedPropertyAccessException and nothing opens.
                View card0View = homeActivity.card0;
                if (card0View != null) {
                    // Turned off before anything else so further taps on card0 are ignored while
                    // this click is handled; each path that opens the list directly turns it back
                    // on afterwards.
                    card0View.setClickable(false);
                    // With no ad loaded, the interval check is skipped, the list opens straight
                    // away and the stored timestamp is left untouched.
                    if (homeActivity.mInterstitialAd != null) {
                        SharedPreferences sharedPreferences = homeActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);
                        // Defaults to 0 when no ad has been shown yet, so the first check measures
                        // from the epoch and passes. Example: stored 1000000 and now 1020000 give
                        // a gap of 20000 ms, too small, so the list opens without an ad; now
                        // 1040000 gives 40000 and the ad path runs.
                        long lastAdTime = sharedPreferences.getLong("adintervaltracker", 0);
                        long timeInMillis = Calendar.getInstance().getTimeInMillis();
                        // Show the ad only if more than 30 seconds passed since the last one
                        if (Math.abs(lastAdTime - timeInMillis) > 30000) {
                            Dialog adDialog;
                            // Picks the dialog style from the "theme" preference, defaulting to
                            // AppTheme; only an exact match with DarkTheme gives the black style.
                            // The dialog cases further down read homeActivity.theme instead of
                            // this preference.
                            if (sharedPreferences.getInt("theme", R.style.AppTheme) == R.style.DarkTheme) {
                                adDialog = new Dialog(homeActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            } else {
                                adDialog = new Dialog(homeActivity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                            }
                            adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // The dialog is configured but not shown here; it is handed to
                            // HomeAdCallback together with the activity and the code 0.
                            adDialog.setContentView(R.layout.dialog_please_wait);
                            // The new time is written with commit(), synchronously, before the ad
                            // is shown, so the 30-second window is measured from the tap.
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putLong("adintervaltracker", timeInMillis);
                            edit.commit();
                            // The activity's field is read again and null-checked before each use,
                            // because it is a mutable field and not a local.
                            InterstitialAd ad = homeActivity.mInterstitialAd;
                            if (ad != null) {
                                ad.show(homeActivity);
                            }
                            InterstitialAd ad2 = homeActivity.mInterstitialAd;
                            if (ad2 != null) {
                                // Code 0 here goes with card0, and case 5 passes 1 for card1. This
                                // path returns without making card0 clickable again in this
                                // method.
                                ad2.setFullScreenContentCallback(new HomeAdCallback(homeActivity, adDialog, 0));
                                return;
                            }
                            return;
                        }
                        // Reached when an ad is loaded but the last one was too recent: the list
                        // opens without an ad and card0 is turned back on.
                        homeActivity.openNotificationList();
                        View card0View2 = homeActivity.card0;
                        if (card0View2 != null) {
                            card0View2.setClickable(true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("card0");
                            throw null;
                        }
                    } else {
                        // No ad loaded: same result as the too-recent path, list opened and card0
                        // turned back on.
                        homeActivity.openNotificationList();
                        View card0View3 = homeActivity.card0;
                        if (card0View3 != null) {
                            card0View3.setClickable(true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("card0");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("card0");
                    throw null;
                }
                return;
            // Same flow as case 4 but for card1, opening new arrivals and passing 1 to
            // HomeAdCallback. Both cases share the one "adintervaltracker" key, so an ad shown
            // from either card holds back ads from the other for the same window.
            case 5:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                View card1View = homeActivity.card1;
                if (card1View != null) {
                    card1View.setClickable(false);
                    if (homeActivity.mInterstitialAd != null) {
                        SharedPreferences sharedPreferences2 = homeActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);
                        long lastAdTime2 = sharedPreferences2.getLong("adintervaltracker", 0);
                        long timeInMillis2 = Calendar.getInstance().getTimeInMillis();
                        // Show the ad only if more than 30 seconds passed since the last one
                        if (Math.abs(lastAdTime2 - timeInMillis2) > 30000) {
                            Dialog adDialog2;
                            if (sharedPreferences2.getInt("theme", R.style.AppTheme) == R.style.DarkTheme) {
                                adDialog2 = new Dialog(homeActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            } else {
                                adDialog2 = new Dialog(homeActivity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                            }
                            adDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            adDialog2.setContentView(R.layout.dialog_please_wait);
                            SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                            edit2.putLong("adintervaltracker", timeInMillis2);
                            edit2.commit();
                            InterstitialAd ad3 = homeActivity.mInterstitialAd;
                            if (ad3 != null) {
                                ad3.show(homeActivity);
                            }
                            InterstitialAd ad4 = homeActivity.mInterstitialAd;
                            if (ad4 != null) {
                                ad4.setFullScreenContentCallback(new HomeAdCallback(homeActivity, adDialog2, 1));
                                return;
                            }
                            return;
                        }
                        homeActivity.openNewArrivals();
                        View card1View2 = homeActivity.card1;
                        if (card1View2 != null) {
                            card1View2.setClickable(true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("card1");
                            throw null;
                        }
                    } else {
                        homeActivity.openNewArrivals();
                        View card1View3 = homeActivity.card1;
                        if (card1View3 != null) {
                            card1View3.setClickable(true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("card1");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("card1");
                    throw null;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The path has no leading slash, so baseUrl must end with one. Example: a baseUrl
                // ending in "/" gives
                // ".../hbrecipesvideos/recommendgrid3.php?userid=<id>&lang=<lang>&region=<region>".
                // The values are appended without URL encoding.
                StringBuilder urlBuilder = new StringBuilder().append(homeActivity.contentServer)
                        .append("hbrecipesvideos/recommendgrid3.php?userid=");
                // A null ID is treated as an uninitialised property and throws, so GridActivity is
                // never started without a user ID in the URL.
                String androidId = homeActivity.androidId;
                if (androidId != null) {
                    urlBuilder.append(androidId);
                    urlBuilder.append("&lang=");
                    urlBuilder.append(homeActivity.getLang());
                    urlBuilder.append("&region=");
                    urlBuilder.append(homeActivity.getRegion());
                    String url = urlBuilder.toString();
                    // GridActivity receives the full URL, the recommended_title string as its page
                    // title, and the string "no" under "sortable".
                    Intent intent = new Intent(homeActivity, GridActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("pageTitle", homeActivity.getString(R.string.recommended_title));
                    intent.putExtra("sortable", "no");
                    homeActivity.startActivity(intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("android_id");
                throw null;
            case 7:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                homeActivity.startActivity(new Intent(homeActivity, UserProfileActivity.class));
                return;
            case 8:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The dialog is kept in a Ref.ObjectRef so the carousel and close listeners built
                // below share the same holder as this branch.
                final Ref.ObjectRef videoDialogRef = new Ref.ObjectRef();
                // A theme of exactly 1 selects the black full-screen style; any other value, 0
                // included, gives the light one.
                if (homeActivity.theme == 1) {
                    videoDialogRef.element = new Dialog(homeActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                } else {
                    videoDialogRef.element = new Dialog(homeActivity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                }
                ((Dialog) videoDialogRef.element).requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((Dialog) videoDialogRef.element).setContentView(R.layout.dialogbox_story_preview);
                // Each lookup throws if dialogbox_story_preview lacks the id, then stores the view
                // on the activity, replacing views from any earlier preview dialog, so code that
                // reads these fields afterwards works on the newest dialog.
                View findViewById = ((Dialog) videoDialogRef.element).findViewById(R.id.autherImageview);
                Intrinsics.checkNotNullExpressionValue(findViewById, "dialog.findViewById(R.id.autherImageview)");
                homeActivity.autherImageview = (ImageView) findViewById;
                View findViewById2 = ((Dialog) videoDialogRef.element).findViewById(R.id.authernameTextview);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "dialog.findViewById(R.id.authernameTextview)");
                homeActivity.authernameTextview = (TextView) findViewById2;
                View findViewById3 = ((Dialog) videoDialogRef.element).findViewById(R.id.videoImgeview);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "dialog.findViewById(R.id.videoImgeview)");
                homeActivity.videoImgeview = (ImageView) findViewById3;
                View findViewById4 = ((Dialog) videoDialogRef.element).findViewById(R.id.viewleft);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "dialog.findViewById(R.id.viewleft)");
                // viewleft and viewright go through setters while the other views are assigned
                // directly; the null checks below read the viewleft and viewright fields, so they
                // rely on these setters having stored the views there.
                homeActivity.setViewleft(findViewById4);
                View findViewById5 = ((Dialog) videoDialogRef.element).findViewById(R.id.viewright);
                Intrinsics.checkNotNullExpressionValue(findViewById5, "dialog.findViewById(R.id.viewright)");
                homeActivity.setViewright(findViewById5);
                View findViewById6 = ((Dialog) videoDialogRef.element).findViewById(R.id.videotitleTextview);
                Intrinsics.checkNotNullExpressionValue(findViewById6, "dialog.findViewById(R.id.videotitleTextview)");
                homeActivity.videotitleTextview = (TextView) findViewById6;
                View findViewById7 = ((Dialog) videoDialogRef.element).findViewById(R.id.watchvideoButton);
                Intrinsics.checkNotNullExpressionValue(findViewById7, "dialog.findViewById(R.id.watchvideoButton)");
                homeActivity.watchvideoButton = (Button) findViewById7;
                View findViewById8 = ((Dialog) videoDialogRef.element).findViewById(R.id.closebuttonImageview);
                Intrinsics.checkNotNullExpressionValue(findViewById8, "dialog.findViewById(R.id.closebuttonImageview)");
                homeActivity.closebuttonImageview = (ImageView) findViewById8;
                // The layout is shared with the recipe cases, which give this same button the
                // view_recipe label instead.
                Button watchButton = homeActivity.getWatchvideoButton();
                String string = homeActivity.getString(R.string.watch_video);
                watchButton.setText(string);
                View viewLeft = homeActivity.viewleft;
                if (viewLeft != null) {
                    // Codes 2 and 3 select this dialog's left and right behaviour inside
                    // HomeCarouselClickListener; case 9 passes 0 and 1 for its own list, so the
                    // codes must stay paired with the right show method.
                    viewLeft.setOnClickListener(new HomeCarouselClickListener(homeActivity, videoDialogRef, 2));
                    View viewRight = homeActivity.viewright;
                    if (viewRight != null) {
                        viewRight.setOnClickListener(new HomeCarouselClickListener(homeActivity, videoDialogRef, 3));
                        // Called only after all views and both side listeners are in place, with
                        // the activity's stored videos1Index.
                        homeActivity.showVideos1Item(homeActivity.videos1Index);
                        ImageView imageView = homeActivity.closebuttonImageview;
                        if (imageView != null) {
                            // Close code 1 goes with this dialog type, and the dialog becomes
                            // visible only once every listener is attached.
                            imageView.setOnClickListener(new StoryDialogCloseListener(1, videoDialogRef));
                            ((Dialog) videoDialogRef.element).show();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("closebuttonImageview");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewright");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewleft");
                throw null;
            // Same construction as case 8, but wired to carousel codes 0 and 1, showVideos4Item
            // with videos4Index, and close code 0.
            case 9:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                final Ref.ObjectRef videoDialogRef2 = new Ref.ObjectRef();
                if (homeActivity.theme == 1) {
                    videoDialogRef2.element = new Dialog(homeActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                } else {
                    videoDialogRef2.element = new Dialog(homeActivity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                }
                ((Dialog) videoDialogRef2.element).requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((Dialog) videoDialogRef2.element).setContentView(R.layout.dialogbox_story_preview);
                View findViewById9 = ((Dialog) videoDialogRef2.element).findViewById(R.id.autherImageview);
                Intrinsics.checkNotNullExpressionValue(findViewById9, "dialog.findViewById(R.id.autherImageview)");
                homeActivity.autherImageview = (ImageView) findViewById9;
                View findViewById10 = ((Dialog) videoDialogRef2.element).findViewById(R.id.authernameTextview);
                Intrinsics.checkNotNullExpressionValue(findViewById10, "dialog.findViewById(R.id.authernameTextview)");
                homeActivity.authernameTextview = (TextView) findViewById10;
                View findViewById11 = ((Dialog) videoDialogRef2.element).findViewById(R.id.videoImgeview);
                Intrinsics.checkNotNullExpressionValue(findViewById11, "dialog.findViewById(R.id.videoImgeview)");
                homeActivity.videoImgeview = (ImageView) findViewById11;
                View findViewById12 = ((Dialog) videoDialogRef2.element).findViewById(R.id.viewleft);
                Intrinsics.checkNotNullExpressionValue(findViewById12, "dialog.findViewById(R.id.viewleft)");
                homeActivity.setViewleft(findViewById12);
                View findViewById13 = ((Dialog) videoDialogRef2.element).findViewById(R.id.viewright);
                Intrinsics.checkNotNullExpressionValue(findViewById13, "dialog.findViewById(R.id.viewright)");
                homeActivity.setViewright(findViewById13);
                View findViewById14 = ((Dialog) videoDialogRef2.element).findViewById(R.id.videotitleTextview);
                Intrinsics.checkNotNullExpressionValue(findViewById14, "dialog.findViewById(R.id.videotitleTextview)");
                homeActivity.videotitleTextview = (TextView) findViewById14;
                View findViewById15 = ((Dialog) videoDialogRef2.element).findViewById(R.id.watchvideoButton);
                Intrinsics.checkNotNullExpressionValue(findViewById15, "dialog.findViewById(R.id.watchvideoButton)");
                homeActivity.watchvideoButton = (Button) findViewById15;
                View findViewById16 = ((Dialog) videoDialogRef2.element).findViewById(R.id.closebuttonImageview);
                Intrinsics.checkNotNullExpressionValue(findViewById16, "dialog.findViewById(R.id.closebuttonImageview)");
                homeActivity.closebuttonImageview = (ImageView) findViewById16;
                Button watchButton2 = homeActivity.getWatchvideoButton();
                String string2 = homeActivity.getString(R.string.watch_video);
                watchButton2.setText(string2);
                View viewLeft2 = homeActivity.viewleft;
                if (viewLeft2 != null) {
                    viewLeft2.setOnClickListener(new HomeCarouselClickListener(homeActivity, videoDialogRef2, 0));
                    View viewRight2 = homeActivity.viewright;
                    if (viewRight2 != null) {
                        viewRight2.setOnClickListener(new HomeCarouselClickListener(homeActivity, videoDialogRef2, 1));
                        homeActivity.showVideos4Item(homeActivity.videos4Index);
                        ImageView imageView2 = homeActivity.closebuttonImageview;
                        if (imageView2 != null) {
                            imageView2.setOnClickListener(new StoryDialogCloseListener(0, videoDialogRef2));
                            ((Dialog) videoDialogRef2.element).show();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("closebuttonImageview");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewright");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewleft");
                throw null;
            // Recipe preview with the same layout and view capture as the video cases; the dialog
            // is a plain local here because ViewRecipeClickListener and DialogDismisser take the
            // Dialog itself.
            case 10:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Dialog recipeDialog;
                if (homeActivity.theme == 1) {
                    recipeDialog = new Dialog(homeActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                } else {
                    recipeDialog = new Dialog(homeActivity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                }
                recipeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                recipeDialog.setContentView(R.layout.dialogbox_story_preview);
                View findViewById17 = recipeDialog.findViewById(R.id.autherImageview);
                Intrinsics.checkNotNullExpressionValue(findViewById17, "dialog.findViewById(R.id.autherImageview)");
                homeActivity.autherImageview = (ImageView) findViewById17;
                View findViewById18 = recipeDialog.findViewById(R.id.authernameTextview);
                Intrinsics.checkNotNullExpressionValue(findViewById18, "dialog.findViewById(R.id.authernameTextview)");
                homeActivity.authernameTextview = (TextView) findViewById18;
                View findViewById19 = recipeDialog.findViewById(R.id.videoImgeview);
                Intrinsics.checkNotNullExpressionValue(findViewById19, "dialog.findViewById(R.id.videoImgeview)");
                homeActivity.videoImgeview = (ImageView) findViewById19;
                View findViewById20 = recipeDialog.findViewById(R.id.viewleft);
                Intrinsics.checkNotNullExpressionValue(findViewById20, "dialog.findViewById(R.id.viewleft)");
                homeActivity.setViewleft(findViewById20);
                View findViewById21 = recipeDialog.findViewById(R.id.viewright);
                Intrinsics.checkNotNullExpressionValue(findViewById21, "dialog.findViewById(R.id.viewright)");
                homeActivity.setViewright(findViewById21);
                View findViewById22 = recipeDialog.findViewById(R.id.videotitleTextview);
                Intrinsics.checkNotNullExpressionValue(findViewById22, "dialog.findViewById(R.id.videotitleTextview)");
                homeActivity.videotitleTextview = (TextView) findViewById22;
                View findViewById23 = recipeDialog.findViewById(R.id.watchvideoButton);
                Intrinsics.checkNotNullExpressionValue(findViewById23, "dialog.findViewById(R.id.watchvideoButton)");
                homeActivity.watchvideoButton = (Button) findViewById23;
                View findViewById24 = recipeDialog.findViewById(R.id.closebuttonImageview);
                Intrinsics.checkNotNullExpressionValue(findViewById24, "dialog.findViewById(R.id.closebuttonImageview)");
                homeActivity.closebuttonImageview = (ImageView) findViewById24;
                TextView textView = homeActivity.videotitleTextview;
                // Only this recipe case null-checks and hides the title view; case 11 leaves it
                // visible.
                if (textView != null) {
                    // GONE, so the title takes no space. The layout is inflated fresh
                    // each time, so this does not affect video dialogs.
                    textView.setVisibility(View.GONE);
                    Button recipeButton = homeActivity.getWatchvideoButton();
                    String string3 = homeActivity.getString(R.string.view_recipe);
                    recipeButton.setText(string3);
                    View viewLeft3 = homeActivity.viewleft;
                    if (viewLeft3 != null) {
                        // Codes 7 and 8 select this list's behaviour in ViewRecipeClickListener;
                        // case 11 uses 5 and 6.
                        viewLeft3.setOnClickListener(new ViewRecipeClickListener(homeActivity, recipeDialog, 7));
                        View viewRight3 = homeActivity.viewright;
                        if (viewRight3 != null) {
                            viewRight3.setOnClickListener(new ViewRecipeClickListener(homeActivity, recipeDialog, 8));
                            // Uses the stored videos2Index; DialogDismisser code 1 below goes with
                            // this dialog.
                            homeActivity.showVideos2Item(homeActivity.videos2Index);
                            ImageView imageView3 = homeActivity.closebuttonImageview;
                            if (imageView3 != null) {
                                imageView3.setOnClickListener(new DialogDismisser(recipeDialog, 1));
                                recipeDialog.show();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("closebuttonImageview");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewright");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewleft");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("videotitleTextview");
                throw null;
            // Second recipe preview, matching case 10 except that the title stays visible and it
            // uses codes 5 and 6, showVideos3Item with videos3Index, and DialogDismisser code 0.
            case 11:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Dialog recipeDialog2;
                if (homeActivity.theme == 1) {
                    recipeDialog2 = new Dialog(homeActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                } else {
                    recipeDialog2 = new Dialog(homeActivity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                }
                recipeDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                recipeDialog2.setContentView(R.layout.dialogbox_story_preview);
                View findViewById25 = recipeDialog2.findViewById(R.id.autherImageview);
                Intrinsics.checkNotNullExpressionValue(findViewById25, "dialog.findViewById(R.id.autherImageview)");
                homeActivity.autherImageview = (ImageView) findViewById25;
                View findViewById26 = recipeDialog2.findViewById(R.id.authernameTextview);
                Intrinsics.checkNotNullExpressionValue(findViewById26, "dialog.findViewById(R.id.authernameTextview)");
                homeActivity.authernameTextview = (TextView) findViewById26;
                View findViewById27 = recipeDialog2.findViewById(R.id.videoImgeview);
                Intrinsics.checkNotNullExpressionValue(findViewById27, "dialog.findViewById(R.id.videoImgeview)");
                homeActivity.videoImgeview = (ImageView) findViewById27;
                View findViewById28 = recipeDialog2.findViewById(R.id.viewleft);
                Intrinsics.checkNotNullExpressionValue(findViewById28, "dialog.findViewById(R.id.viewleft)");
                homeActivity.setViewleft(findViewById28);
                View findViewById29 = recipeDialog2.findViewById(R.id.viewright);
                Intrinsics.checkNotNullExpressionValue(findViewById29, "dialog.findViewById(R.id.viewright)");
                homeActivity.setViewright(findViewById29);
                View findViewById30 = recipeDialog2.findViewById(R.id.videotitleTextview);
                Intrinsics.checkNotNullExpressionValue(findViewById30, "dialog.findViewById(R.id.videotitleTextview)");
                homeActivity.videotitleTextview = (TextView) findViewById30;
                View findViewById31 = recipeDialog2.findViewById(R.id.watchvideoButton);
                Intrinsics.checkNotNullExpressionValue(findViewById31, "dialog.findViewById(R.id.watchvideoButton)");
                homeActivity.watchvideoButton = (Button) findViewById31;
                View findViewById32 = recipeDialog2.findViewById(R.id.closebuttonImageview);
                Intrinsics.checkNotNullExpressionValue(findViewById32, "dialog.findViewById(R.id.closebuttonImageview)");
                homeActivity.closebuttonImageview = (ImageView) findViewById32;
                Button recipeButton2 = homeActivity.getWatchvideoButton();
                String string4 = homeActivity.getString(R.string.view_recipe);
                recipeButton2.setText(string4);
                View viewLeft4 = homeActivity.viewleft;
                if (viewLeft4 != null) {
                    viewLeft4.setOnClickListener(new ViewRecipeClickListener(homeActivity, recipeDialog2, 5));
                    View viewRight4 = homeActivity.viewright;
                    if (viewRight4 != null) {
                        viewRight4.setOnClickListener(new ViewRecipeClickListener(homeActivity, recipeDialog2, 6));
                        homeActivity.showVideos3Item(homeActivity.videos3Index);
                        ImageView imageView4 = homeActivity.closebuttonImageview;
                        if (imageView4 != null) {
                            imageView4.setOnClickListener(new DialogDismisser(recipeDialog2, 0));
                            recipeDialog2.show();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("closebuttonImageview");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewright");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewleft");
                throw null;
            // Reached for any code outside 0 to 11: finishes the current HomeActivity and starts a
            // new instance, so the home screen is built again from scratch.
            default:
                homeActivity.finish();
                homeActivity.startActivity(new Intent(homeActivity, HomeActivity.class));
                return;
        }
    }
}
