/*
 * Checks, under Robolectric, the update prompt from UpdateVersionAlertDialogs.getUpdateAppDialog:
 * its title, message and launcher icon. It checks that the positive button opens the app's market
 * listing or, when only the web listing resolves, the web page. It also checks that a stored int
 * decides whether the dialog appears at all.
 */
package com.tortetra.pokemongo.chat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.tortetra.pokemongo.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateVersionAlertDialogsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void store(int value) {
        // Writes into the preferences file and key both named updateVersion, using mode 0
        // (private). Commit is synchronous, so the value is in place before getUpdateAppDialog
        // reads it.
        activity.getSharedPreferences("updateVersion", 0).edit().putInt("updateVersion", value).commit();
    }

    @Test
    public void updateButtonOpensStoreAndFinishes() {
        new UpdateVersionAlertDialogs(activity).getUpdateAppDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.alertupdate_title), shadowOf(dialog).getTitle());
        assertEquals(activity.getString(R.string.alertupdate_msg), shadowOf(dialog).getMessage());
        assertEquals(R.drawable.ic_launcher, shadowOf(dialog).getIconId());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), started.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateButtonOpensWebPageWithoutStore() {
        // With activity checking on, startActivity succeeds only for intents that resolve.
        // Registering a ResolveInfo for the web URI alone leaves the market intent unresolved, and
        // the test expects the click to end on the web URI.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        new UpdateVersionAlertDialogs(activity).getUpdateAppDialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void onlyStoredOneHidesDialog() {
        // A stored 1 suppresses the dialog, so getLatestAlertDialog stays null because nothing was
        // shown in this test. A stored 2 shows the dialog, as does having no stored value in the
        // first test.
        store(1);
        new UpdateVersionAlertDialogs(activity).getUpdateAppDialog();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        store(2);
        new UpdateVersionAlertDialogs(activity).getUpdateAppDialog();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
