// Stand-in for Google sign-in (sign-in service, not rebuilt). The client's sign-in intent has
// ACTION (nothing answers it in this build; a test hands the result back); a result whose data
// carries EXTRA_TOKEN becomes an account with that ID token, any other result fails with an
// ApiException of status SIGN_IN_FAILED. No account or token is made up.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {

    public static final String ACTION = "stubs.signin.GOOGLE";
    public static final String EXTRA_SERVER_CLIENT_ID = "server_client_id";
    public static final String EXTRA_REQUEST_EMAIL = "request_email";
    public static final String EXTRA_TOKEN = "token";
    public static final int SIGN_IN_FAILED = 12500;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
        if (token == null)
            return new Task<>(null, new ApiException(SIGN_IN_FAILED));
        return new Task<>(new GoogleSignInAccount(token), null);
    }
}
