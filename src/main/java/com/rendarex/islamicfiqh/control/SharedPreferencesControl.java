package com.rendarex.islamicfiqh.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Static helpers over the app's default SharedPreferences. Each call fetches the preferences
 * again; nothing is cached here.
 */
public class SharedPreferencesControl {

    public static final String USER_NAME = "user_name";
    public static final String USER_TOKEN = "token";
    public static final String USER_ID = "user_id";
    public static final String USER_EMAIL = "user_email";
    public static final String LOGGED_IN = "logged_in";
    /**
     * HELP_COUNT and NOTIFICATION hold the same key, "notification", so both read and write one
     * entry.
     */
    public static final String HELP_COUNT = "notification";
    public static final String SELECTED_LANGUAGE = "selected language";

    public static final String SELECTED_LANGUAGE_INDEX = "selected language index";
    public static final String NOTIFICATION = "notification";
    public static final String CHANGE_LANGUAGE = "change language";
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";

    // Counts consecutive non-empty entries stored as "<prefix>_0", "<prefix>_1", ...
    public static int loadSavedPreferencesFatwaCount(Context context, int id, int type){
        int result = 0;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String prefix= "";
        // An id of 0 selects the "reply_<type>" prefix and 1 selects "cancel_<type>". Any other id
        // leaves the prefix empty, so the keys become "_0", "_1", and so on.
        if (id==0){
            prefix = "reply_"+type;
        }
        if (id==1){
            prefix = "cancel_"+type;
        }
        String saved = sharedPreferences.getString(prefix+"_"+result, "");
        // Counting stops at the first missing or empty entry. With reply_3_0 and reply_3_1 set and
        // reply_3_2 absent, the result is 2, and entries after a gap are never counted.
        while (!saved.equals("")){
            result++;
            saved = sharedPreferences.getString(prefix+"_"+result, "");
        }
        return result;
    }

    public static void savePreferences(Context context, String key, int value) {
        // Get reference to the Default Preferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Create an Editor to write new values
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putInt(key, value);
        // commit() writes synchronously. The boolean overload below uses apply(), which returns
        // before the write reaches disk.
        preferencesEditor.commit();
    }

    public static void savePreferences(Context context, String key, boolean value) {
        // Get reference to the Default Preferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Create an Editor to write new values
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putBoolean(key, value);
        preferencesEditor.apply();
    }

    public static int loadSavedPreferences(Context context, String key) {
        // Get reference to the Default Preferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Load the saved data
        return sharedPreferences.getInt(key, 0);
    }

    //loadSavedPreferencesBoolean
    public static boolean loadSavedPreferencesBoolean(Context context, String key) {
        // Get reference to the Default Preferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Load the saved data
        return sharedPreferences.getBoolean(key, true);
    }

    public static void savePreferencesString(Context context, String key, String value) {
        // Get reference to the Default Preferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Create an Editor to write new values
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putString(key, value);
        preferencesEditor.commit();
    }

    public static String loadSavedPreferencesString(Context context, String key) {
        // Get reference to the Default Preferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Load the saved data
        return sharedPreferences.getString(key, "");
    }
}
