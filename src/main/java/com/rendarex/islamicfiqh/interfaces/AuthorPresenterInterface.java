/*
 * Requests one author's data by a primitive int id, with an Android Context.
 */
package com.rendarex.islamicfiqh.interfaces;

import android.content.Context;

public interface AuthorPresenterInterface {
    void getAuthorData(Context context, int authorId);
}
