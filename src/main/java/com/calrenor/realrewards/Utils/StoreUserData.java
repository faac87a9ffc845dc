/*
 * Stores typed values in a second SharedPreferences file named after the app package, separate
 * from the file Prefdatas uses. Each getter and setter reopens the file through the stored
 * context. Writes use apply, which updates memory at once and saves to disk in the background.
 * Missing keys read as an empty string, 0, false or null, depending on the getter.
 */
package com.calrenor.realrewards.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class StoreUserData {
    private SharedPreferences pref = null;
    private Context parentActivity;
    /**
     * Static and reassigned by every constructor, so all instances in one app share it. For
     * example, the package "com.calrenor.realrewards" becomes "com_calrenor_realrewards".
     */
    static public String APP_KEY;

    public StoreUserData(Context context) {
        this.parentActivity = context;
        APP_KEY = context.getPackageName();

        APP_KEY = APP_KEY.replaceAll("\\.", "_");

        APP_KEY = APP_KEY.toLowerCase();


    }


    public void setString(String key, String value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.getString(key, "");
    }

    public void setDouble(String key, double value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Doubles are kept as text, so 2.5 is stored as "2.5" and must be read back with getDouble
        // rather than a numeric getter.
        editor.putString(key, value + "");
        editor.apply();
    }

    public Double getDouble(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);

        // Returns null for a missing or empty entry. Text that is not numeric makes parseDouble
        // throw NumberFormatException.
        if (pref.getString(key, "").length() > 0) {
            return Double.parseDouble(pref.getString(key, ""));

        }

        return null;
    }

    public void setBoolean(String key, boolean value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.getBoolean(key, false);
    }

    public void setInt(String key, int value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.getInt(key, 0);
    }

    public boolean is_exist(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.contains(key);
    }

    /**
     * The argument only supplies the context. The file cleared is still the one named by APP_KEY,
     * and every key in it is removed.
     */
    public void clearData(Context activity) {
        activity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
