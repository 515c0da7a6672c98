/*
 * Handles taps on the settings screen, choosing the action by the index fixed at construction: 0,
 * 1 and 9 open social pages, 2 the language picker, 3 a theme dialog, 4 the profile screen, 5 the
 * publisher's store listing, 6 a share sheet, 7 the privacy page, 8 the consent privacy options
 * form, and any other index the store subscriptions page. The social and store links try an app
 * first and fall back to a web address, each detecting failure in its own way.
 */
package app.recipes.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.ump.UserMessagingPlatform;
import com.melvonex.chocolaterecipes.LanguageActivity;
import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.SettingsActivity;
import com.melvonex.chocolaterecipes.UserProfileActivity;

public final class SettingsClickListener implements View.OnClickListener {
    /** Selects which settings action this listener performs. */
    public final int index;
    public final SettingsActivity activity;

    public SettingsClickListener(int index, SettingsActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                // Open the Facebook page in its app when installed, otherwise in the browser
                Intent intent;
                try {
                    // getPackageInfo throws when the package is not installed, so reaching the
                    // next line means the app is present; the catch switches to the web address.
                    activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/samplekitchen"));
                }
                // Starts nothing when no installed activity can handle the intent, so no
                // ActivityNotFoundException is raised.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
                break;
            }
            case 1: {
                // Open the Instagram profile in its app when installed, otherwise in the browser
                Intent intent;
                try {
                    activity.getPackageManager().getPackageInfo("com.instagram.android", 0);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/samplekitchen"));
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/samplekitchen"));
                }
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
                break;
            }
            case 2: {
                Intent intent = new Intent(activity, LanguageActivity.class);
                intent.putExtra("enableBackpress", "yes");
                activity.startActivity(intent);
                break;
            }
            case 3: {
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialogbox_theme);
                dialog.show();
                // One editor is shared by the three theme options; each ThemeOptionClickListener
                // also gets the dialog and activity, with 0, 1 or 2 telling which entry it is.
                SharedPreferences.Editor editor = activity.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
                TextView theme0 = dialog.findViewById(R.id.theme0);
                TextView theme1 = dialog.findViewById(R.id.theme1);
                TextView theme2 = dialog.findViewById(R.id.theme2);
                theme0.setOnClickListener(new ThemeOptionClickListener(editor, dialog, activity, 0));
                theme1.setOnClickListener(new ThemeOptionClickListener(editor, dialog, activity, 1));
                theme2.setOnClickListener(new ThemeOptionClickListener(editor, dialog, activity, 2));
                break;
            }
            case 4:
                activity.startActivity(new Intent(activity, UserProfileActivity.class));
                break;
            case 5: {
                // Show the publisher's apps in the Play Store app, falling back to the web store
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://search?q=pub:" + activity.getString(R.string.console)));
                // Failure is detected here by catching ActivityNotFoundException from
                // startActivity rather than by resolveActivity; the same intent is reused with its
                // data swapped, and a second failure is dropped silently.
                boolean opened = true;
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    opened = false;
                }
                if (!opened) {
                    intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id="
                            + activity.getString(R.string.console)));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                break;
            }
            case 6: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT,
                        activity.getString(R.string.share_app_caption) + " https://play.google.com/store/apps/details?id="
                        + activity.getString(R.string.packagename));
                // createChooser shows the system picker titled with share_via, so the user chooses
                // the target app each time.
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
                break;
            }
            case 7:
                // Any exception, such as no app able to show the page, is swallowed and the tap
                // does nothing.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www." + activity.getString(R.string.website) + "/privacy.html")));
                } catch (Exception e) {
                }
                break;
            case 8:
                // The form's dismissal callback does nothing, so closing it leaves the screen as
                // it was.
                UserMessagingPlatform.showPrivacyOptionsForm(activity, new ConsentDismissListener());
                break;
            case 9:
                // Prefer the YouTube app, otherwise open the channel in any viewer
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.youtube.com/channel/CHANNEL_ID"));
                    // setPackage limits the intent to the YouTube app; if it is missing,
                    // startActivity throws and the catch retries with an unrestricted intent,
                    // whose own start is not guarded.
                    intent.setPackage("com.google.android.youtube");
                    activity.startActivity(intent);
                } catch (Exception e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.youtube.com/channel/CHANNEL_ID")));
                }
                break;
            // Reached for any index not listed above.
            default: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                activity.startActivity(intent);
                break;
            }
        }
    }
}
