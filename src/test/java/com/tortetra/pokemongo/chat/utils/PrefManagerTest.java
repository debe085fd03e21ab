/*
 * Checks that PrefManager reports a first launch by default, and that clearing the flag through
 * one instance is seen by a fresh instance on the same context. The flag therefore lives in shared
 * storage rather than in object state.
 */
package com.tortetra.pokemongo.chat.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefManagerTest {

    @Test
    public void firstLaunchFlagIsStoredAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(new PrefManager(context).isFirstTimeLaunch());

        new PrefManager(context).setFirstTimeLaunch(false);
        assertFalse(new PrefManager(context).isFirstTimeLaunch());
    }
}
