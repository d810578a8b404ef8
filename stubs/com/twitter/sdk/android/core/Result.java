// Stand-in for the Twitter kit's result (sign-in service, not rebuilt): the data a call produced.
package com.twitter.sdk.android.core;

public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
