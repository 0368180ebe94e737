package defpackage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in the SharedPreferences "mypref". init is called once by the
 * Application before any screen opens.
 */
public class Prefs {
    /**
     * This stays null until init runs. Every method below throws NullPointerException if it is
     * called before then.
     */
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        // An unset key reads as the empty string, never as null.
        return prefs.getString(key, "");
    }
}
