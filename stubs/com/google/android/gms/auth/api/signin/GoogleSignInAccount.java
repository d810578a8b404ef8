// Stand-in for Google sign-in's account (sign-in service, not rebuilt): only the ID token that the
// sign-in result handed in.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
