package com.rendarex.islamicfiqh.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The floating search bar's history. Searched texts are kept newest first, as a JSON list in the
 * default SharedPreferences, and suggestions are the history texts that contain the query.
 */
public class SearchDataHelper {

    public static final String SEARCH_HISTORY = "search history";

    public interface OnFindSuggestionsListener {
        void onResults(List<TextSuggestion> results);
    }

    /**
     * Hands the listener, on the main thread after simulatedDelay milliseconds, at most limit
     * history texts that contain the query, ignoring case, newest first. An empty query matches
     * every text.
     */
    public static void findSuggestions(Context context, String query, final int limit, long simulatedDelay,
                                       final OnFindSuggestionsListener listener) {
        final List<String> history = loadHistory(context);
        final String lowerQuery = query == null ? "" : query.toLowerCase(Locale.getDefault());
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResults(matching(history, lowerQuery, limit));
                }
            }
        }, simulatedDelay);
    }

    /**
     * Puts the text first in the history. A text already there moves to the front instead of
     * being kept twice.
     */
    public static void saveNewSearchItem(Context context, String text) {
        List<String> history = loadHistory(context);
        history.remove(text);
        history.add(0, text);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(SEARCH_HISTORY, new Gson().toJson(history))
                .apply();
    }

    /**
     * The count newest history texts, or all of them when there are fewer.
     */
    public static List<TextSuggestion> getHistory(Context context, int count) {
        return matching(loadHistory(context), "", count);
    }

    /**
     * At most limit history texts that contain lowerQuery, ignoring case, in history order.
     */
    private static List<TextSuggestion> matching(List<String> history, String lowerQuery, int limit) {
        List<TextSuggestion> suggestions = new ArrayList<>();
        for (String text : history) {
            if (suggestions.size() >= limit) {
                break;
            }
            if (text.toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
                suggestions.add(new TextSuggestion(text, true));
            }
        }
        return suggestions;
    }

    private static List<String> loadHistory(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String json = preferences.getString(SEARCH_HISTORY, null);
        List<String> history = null;
        if (json != null) {
            history = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
        }
        return history == null ? new ArrayList<String>() : history;
    }
}
