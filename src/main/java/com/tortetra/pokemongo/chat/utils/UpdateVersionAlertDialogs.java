/*
 * Shows an update prompt on a host activity passed to the constructor, unless a stored preference
 * value says to skip it. Pressing its only button opens this app's store listing and then closes
 * the host activity.
 */
package com.tortetra.pokemongo.chat.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.tortetra.pokemongo.chat.R;

public class UpdateVersionAlertDialogs extends Activity {

    private Activity activity;
    private AlertDialog dialog;
    /**
     * Used both as the preference file name and as the key read from that file.
     */
    private String UPDATEPREFS = "updateVersion";
    int NEVER_RATE_TRUE = 1;

    public UpdateVersionAlertDialogs(Activity activity) {
        this.activity = activity;

    }

    public void getUpdateAppDialog(){
        // MODE_PRIVATE is the Context constant inherited through Activity; the file itself is
        // opened on the host activity.
        SharedPreferences checkPrefs = activity.getSharedPreferences(UPDATEPREFS, MODE_PRIVATE);
        // Returns -1 when the key was never stored, which differs from NEVER_RATE_TRUE, so the
        // dialog shows; only a stored 1 suppresses it.
        int checker = checkPrefs.getInt(UPDATEPREFS, -1);
        if (checker != NEVER_RATE_TRUE) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getResources().getString(R.string.alertupdate_msg));
            builder.setTitle(activity.getResources().getString(R.string.alertupdate_title));
            builder.setIcon(R.drawable.ic_launcher);
            builder.setPositiveButton("Update NOW", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent updateIntent = new Intent(Intent.ACTION_VIEW);
                    // Tries the store app's market scheme first, built from the host's package
                    // name.
                    updateIntent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                    try {
                        activity.startActivity(updateIntent);
                    } catch (ActivityNotFoundException e) {
                        // If no app handles the market link, the same listing opens through a web
                        // URL instead.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                    // Runs after either launch, so the host activity closes whether the store app
                    // or the browser opened.
                    activity.finish();

                }
            });
            dialog = builder.create();
            dialog.show();


        }
    }
}
