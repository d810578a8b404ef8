/*
 * Static accessors that turn stored preferences into app values: an empty token reads as null, an
 * empty language code reads as "en", and login writes the token, user fields and logged-in flag
 * together. Readers and writers match only through SharedPreferencesControl's key names, so
 * renaming a key on one side breaks the pair.
 */
package com.rendarex.islamicfiqh.control;

import android.content.Context;
import android.preference.PreferenceManager;

import com.rendarex.islamicfiqh.model.User;

/**
 * The app's settings and the logged-in user, kept under SharedPreferencesControl's keys.
 */
public class AppSettings {

    public static final String DEFAULT_LANGUAGE_CODE = "en";

    /**
     * Null when nobody is logged in, so callers can test the token against null.
     */
    public static String getAuthorizationToken(Context context) {
        String token = SharedPreferencesControl.loadSavedPreferencesString(context, SharedPreferencesControl.USER_TOKEN);
        return token.isEmpty() ? null : token;
    }

    public static String getLanguageCode(Context context) {
        String code = SharedPreferencesControl.loadSavedPreferencesString(context, SharedPreferencesControl.SELECTED_LANGUAGE);
        // For example, nothing stored yields "en", while a stored "ar" is returned unchanged.
        return code.isEmpty() ? DEFAULT_LANGUAGE_CODE : code;
    }

    public static void setSelectedLanguageCode(Context context, String code) {
        SharedPreferencesControl.savePreferencesString(context, SharedPreferencesControl.SELECTED_LANGUAGE, code);
    }

    /**
     * The index is stored apart from the code, so code that changes the language must set both to
     * keep the spinner position and the code in step.
     */
    public static int getSelectedLanguageIndex(Context context) {
        return SharedPreferencesControl.loadSavedPreferences(context, SharedPreferencesControl.SELECTED_LANGUAGE_INDEX);
    }

    public static void setSelectedLanguageIndex(Context context, int index) {
        SharedPreferencesControl.savePreferences(context, SharedPreferencesControl.SELECTED_LANGUAGE_INDEX, index);
    }

    /**
     * A fresh install is logged out: the stored flag defaults to false here.
     */
    public static boolean isLoggedIn(Context context) {
        // Reads the default SharedPreferences directly with the LOGGED_IN key instead of going
        // through SharedPreferencesControl like the other getters.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SharedPreferencesControl.LOGGED_IN, false);
    }

    public static boolean getNotificationState(Context context) {
        return SharedPreferencesControl.loadSavedPreferencesBoolean(context, SharedPreferencesControl.NOTIFICATION);
    }

    public static void setNotificationState(Context context, boolean state) {
        SharedPreferencesControl.savePreferences(context, SharedPreferencesControl.NOTIFICATION, state);
    }

    public static String getUserFirstName(Context context) {
        return SharedPreferencesControl.loadSavedPreferencesString(context, SharedPreferencesControl.FIRST_NAME);
    }

    public static String getUserLastName(Context context) {
        return SharedPreferencesControl.loadSavedPreferencesString(context, SharedPreferencesControl.LAST_NAME);
    }

    public static String getUserEmail(Context context) {
        return SharedPreferencesControl.loadSavedPreferencesString(context, SharedPreferencesControl.USER_EMAIL);
    }

    /**
     * user must be non-null, since each field is read from it. The token is written first and the
     * logged-in flag last. USER_ID and USER_NAME are saved here, but this class has no getter for
     * them.
     */
    public static void saveLoggedInUserData(Context context, String token, User user) {
        SharedPreferencesControl.savePreferencesString(context, SharedPreferencesControl.USER_TOKEN, token);
        SharedPreferencesControl.savePreferences(context, SharedPreferencesControl.USER_ID, user.getId());
        SharedPreferencesControl.savePreferencesString(context, SharedPreferencesControl.USER_EMAIL, user.getEmail());
        SharedPreferencesControl.savePreferencesString(context, SharedPreferencesControl.FIRST_NAME, user.getFirst_name());
        SharedPreferencesControl.savePreferencesString(context, SharedPreferencesControl.LAST_NAME, user.getLast_name());
        SharedPreferencesControl.savePreferencesString(context, SharedPreferencesControl.USER_NAME, user.getUsername());
        SharedPreferencesControl.savePreferences(context, SharedPreferencesControl.LOGGED_IN, true);
    }
}
