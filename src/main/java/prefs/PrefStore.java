package prefs;

import android.content.SharedPreferences;

/**
 * The app's shared preference store, opened once by the first screen that needs it.
 */
public final class PrefStore {
    /**
     * Null until that first screen sets it.
     */
    public static SharedPreferences sharedPreferences;
}
