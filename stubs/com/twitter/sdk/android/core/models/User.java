// Stand-in for the Twitter kit's user model (sign-in service, not rebuilt): the fields the app
// reads from a verified account.
package com.twitter.sdk.android.core.models;

public class User {
    public String idStr;
    public String email;
    public String profileImageUrl;
}
