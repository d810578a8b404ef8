// Stand-in for the Twitter kit's auth client (sign-in service, not rebuilt). authorize starts an
// activity for result with ACTION and REQUEST_CODE (nothing answers it in this build; a test
// hands the result back). A result carrying EXTRA_TOKEN and EXTRA_SECRET (and EXTRA_USER_NAME if
// known) becomes a session and a success; any other result is a failure. No token is made up.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    public static final String ACTION = "stubs.signin.TWITTER";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_SECRET = "secret";
    public static final String EXTRA_USER_NAME = "user_name";
    public static final int REQUEST_CODE = 7002;

    private Callback<TwitterSession> callback;

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        this.callback = callback;
        activity.startActivityForResult(new Intent(ACTION), REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || callback == null)
            return;
        Callback<TwitterSession> pending = callback;
        callback = null;
        String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
        String secret = data == null ? null : data.getStringExtra(EXTRA_SECRET);
        if (resultCode != Activity.RESULT_OK || token == null || secret == null) {
            pending.failure(new TwitterException("Authorization failed"));
            return;
        }
        TwitterSession session = new TwitterSession(new TwitterAuthToken(token, secret),
                data.getStringExtra(EXTRA_USER_NAME));
        pending.success(new Result<>(session));
    }
}
