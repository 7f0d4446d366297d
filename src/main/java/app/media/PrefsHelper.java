/*
 * Reads and writes single int and boolean values in the app's default SharedPreferences, keyed by
 * the given name.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Helper for retrieving and storing shared preferences.
 */
public class PrefsHelper {

    /**
     * A missing key reads as 0.
     */
    public static int getInt2(Context ctx, String pname) {
        return getPrefs(ctx).getInt(pname, 0);
    }

    /**
     * apply() saves asynchronously; the stored value is returned so a caller can use it inline.
     */
    public static int putInt2(Context ctx, String pname, int pval) {
        getPrefs(ctx).edit().putInt(pname, pval).apply();
        return pval;
    }

    public static boolean getBoolean2(Context ctx, String pname, boolean defaultVal) {
        return getPrefs(ctx).getBoolean(pname, defaultVal);
    }

    public static void putBoolean2(Context ctx, String pname, boolean pval){
        getPrefs(ctx).edit().putBoolean(pname, pval).apply();
    }

    private static SharedPreferences getPrefs(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }


}
