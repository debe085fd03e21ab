/*
 * Checks, under Robolectric, that AlertDialogManager.showAlertDialog shows a non-cancelable dialog
 * with the given title and message and picks its icon from a nullable status. It also checks that
 * the dialog's two buttons open system settings screens and then finish the host activity. Each
 * test builds a dialog through show and reads it back as the latest shown dialog.
 */
package com.tortetra.pokemongo.chat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;

import com.tortetra.pokemongo.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogManagerTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own set-up activity and
     * isFinishing reflects only that test's click.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Status is a boxed Boolean so that null can be passed; the dialog is read back from
     * Robolectric as the latest one shown.
     */
    private AlertDialog show(Boolean status) {
        new AlertDialogManager().showAlertDialog(activity, "No connection", "Turn on a network", status);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void showsNonCancelableDialogWithIconForStatus() {
        AlertDialog dialog = show(true);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("No connection", shadowOf(dialog).getTitle());
        assertEquals("Turn on a network", shadowOf(dialog).getMessage());
        assertEquals(R.drawable.success, shadowOf(dialog).getIconId());
        // A false status maps to the fail drawable, and null maps to icon id 0, meaning no icon
        // was set.
        assertEquals(R.drawable.fail, shadowOf(show(false)).getIconId());
        assertEquals(0, shadowOf(show(null)).getIconId());
    }

    @Test
    public void wifiButtonOpensWifiSettingsAndFinishes() {
        clickAndCheck(DialogInterface.BUTTON_POSITIVE, "Wi-Fi", Settings.ACTION_WIFI_SETTINGS);
    }

    @Test
    public void mobileDataButtonOpensWirelessSettingsAndFinishes() {
        clickAndCheck(DialogInterface.BUTTON_NEGATIVE, "Mobile Data", Settings.ACTION_WIRELESS_SETTINGS);
    }

    private void clickAndCheck(int which, String label, String action) {
        AlertDialog dialog = show(true);
        assertEquals(label, dialog.getButton(which).getText().toString());
        dialog.getButton(which).performClick();
        // Runs the main-looper tasks queued by the click, so the started intent and the finish are
        // recorded before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(action, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }
}
