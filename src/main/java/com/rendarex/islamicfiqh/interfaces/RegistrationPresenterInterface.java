/*
 * Registers a user from first name, last name, email, password and confirmation, all passed as
 * Strings.
 */
package com.rendarex.islamicfiqh.interfaces;

import android.content.Context;

public interface RegistrationPresenterInterface {
    void register(Context context, String firstName, String lastName, String email, String password, String passwordConfirmation);
}
