// Stand-in for the Twitter kit's callback (sign-in service, not rebuilt).
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
