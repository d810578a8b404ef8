package com.rendarex.islamicfiqh.interfaces;

import android.content.Context;

public interface ProfilePresenterInterface {
    void getProfile(Context context);
    /**
     * The nine Strings follow the users/profile/{id} query order: first and last name, email,
     * gender, birth date, then the language, country, province and religion ids as text.
     */
    void editProfile(Context context, int userId, String firstName, String lastName, String email, String gender, String birthDate, String languageId, String countryId, String provinceId, String religionId);
    void getReligions(Context context);
    void getCountries(Context context);
    void getLanguages(Context context);
}
