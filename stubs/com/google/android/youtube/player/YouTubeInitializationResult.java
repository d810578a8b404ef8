// Stand-in for the YouTube Android Player API's initialization result (not served). The stand-in
// player needs no YouTube service, so its initialization never fails and no result is ever made.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    ;

    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return null;
    }
}
