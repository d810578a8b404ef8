/*
 * Holds a suggestion's text and history flag, flattens both into a Parcel, and rebuilds them
 * through CREATOR. writeToParcel and the Parcel constructor must use the same order: the string
 * first, then an int.
 */
package com.rendarex.islamicfiqh.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

/**
 * One text in a floating search bar's suggestion list. isHistory marks a text the user searched
 * before, which the list shows with a history icon.
 */
public class TextSuggestion implements SearchSuggestion {

    private String mBody;
    private boolean mIsHistory;

    public TextSuggestion(String body, boolean isHistory) {
        this.mBody = body;
        this.mIsHistory = isHistory;
    }

    public TextSuggestion(Parcel source) {
        this.mBody = source.readString();
        // The boolean is stored as an int, with 1 for true and 0 for false; any nonzero int reads
        // back as true.
        this.mIsHistory = source.readInt() != 0;
    }

    @Override
    public String getBody() {
        return mBody;
    }

    public boolean getIsHistory() {
        return mIsHistory;
    }

    public static final Parcelable.Creator<TextSuggestion> CREATOR = new Parcelable.Creator<TextSuggestion>() {
        @Override
        public TextSuggestion createFromParcel(Parcel in) {
            return new TextSuggestion(in);
        }

        @Override
        public TextSuggestion[] newArray(int size) {
            return new TextSuggestion[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mBody);
        dest.writeInt(mIsHistory ? 1 : 0);
    }
}
