// Stand-in for the Twitter kit's OAuth token (sign-in service, not rebuilt): the token and secret
// that the sign-in result handed in.
package com.twitter.sdk.android.core;

public class TwitterAuthToken {

    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
