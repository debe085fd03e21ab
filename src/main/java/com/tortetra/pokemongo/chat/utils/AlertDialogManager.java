package com.tortetra.pokemongo.chat.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.tortetra.pokemongo.chat.R;

/**
 * Shows a connectivity prompt whose buttons open Wi-Fi or wireless settings and then finish the
 * calling activity.
 */
public class AlertDialogManager {

    private Activity activity;
    private AlertDialog alertDialog;

    /**
     * Function to display Alert Dialog
     * @param context - activity showing the dialog
     * @param title - alert dialog title
     * @param message - alert message
     * @param status - success/failure (used to set icon)
     * */
    public void showAlertDialog(Activity context, String title, String message, Boolean status) {
        // Click listeners read this field when tapped, so a later call with another activity also
        // redirects an earlier dialog still showing.
        activity = context;

        AlertDialog.Builder alertDialogbuilder = new AlertDialog.Builder(activity);

        // set title
        alertDialogbuilder.setTitle(title);

        // set dialog message
        alertDialogbuilder.setMessage(message);
        // A null status leaves the dialog without an icon.
        if (status != null)
            alertDialogbuilder.setIcon((status) ? R.drawable.success : R.drawable.fail);
        alertDialogbuilder.setPositiveButton("Wi-Fi",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent wifiIntent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                activity.startActivity(wifiIntent);
                // Finishing removes this activity, so leaving settings returns to the screen below
                // it.
                activity.finish();
            }
        });

        alertDialogbuilder.setNegativeButton("Mobile Data", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent dataIntent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                activity.startActivity(dataIntent);
                activity.finish();
            }
        });

        // make dialog non-cancelable
        alertDialogbuilder.setCancelable(false);


        // create alert dialog
        alertDialog = alertDialogbuilder.create();

        // show it
        alertDialog.show();

    }
}
