/*
 * Resets a password by email or updates it from the old one to a new one; both calls take a
 * Context.
 */
package com.rendarex.islamicfiqh.interfaces;

import android.content.Context;

public interface PasswordPresenterInterface {
    void resetPassword(Context context, String email);
    void updatePassword(Context context, String oldPassword, String newPassword);
}
