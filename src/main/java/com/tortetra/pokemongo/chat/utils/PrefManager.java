/*
 * Keeps one boolean first-launch flag in a private shared-preferences file; the constructor opens
 * the file and an editor, the setter writes through that editor and the getter reads it back.
 */
package com.tortetra.pokemongo.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared preferences file name
    private static final String PREF_NAME = "pogochat-welcome";

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes synchronously before returning, so a read right after sees the new value.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Before any value is stored the key is absent and true is returned, so a fresh install
        // counts as a first launch.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

}
