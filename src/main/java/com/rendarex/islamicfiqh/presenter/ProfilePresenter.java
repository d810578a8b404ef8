/*
 * Loads and edits the signed-in user's profile, and fetches the religion, country and language
 * lists that a profile form offers. Each public request method builds an API service, runs the
 * call on the IO scheduler and subscribes one of the observer factories below, which call back
 * into the view on the main thread. The profile and the lists are read through the JSON content
 * endpoint via ApiClient, while the edit goes through ApiClientV2. A successful edit also writes
 * the returned names into shared preferences before the view hears of it.
 */
package com.rendarex.islamicfiqh.presenter;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.control.SharedPreferencesControl;
import com.rendarex.islamicfiqh.interfaces.ProfilePresenterInterface;
import com.rendarex.islamicfiqh.interfaces.ProfileViewInterface;
import com.rendarex.islamicfiqh.model.Country;
import com.rendarex.islamicfiqh.model.Language;
import com.rendarex.islamicfiqh.model.Religion;
import com.rendarex.islamicfiqh.model.User;
import com.rendarex.islamicfiqh.remote.ApiClient;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import retrofit2.Response;

public class ProfilePresenter implements ProfilePresenterInterface {

    /**
     * Set once by the constructor and shared by every observer this presenter creates, so all
     * callbacks reach the same view.
     */
    ProfileViewInterface view;

    public ProfilePresenter(ProfileViewInterface view) {
        this.view = view;
    }

    @Override
    public void getProfile(Context context) {
        // The matching hideProgressBar call comes from the observer's onComplete or onError, not
        // from this method.
        view.showProgressBar();

        ApiInterface apiService = ApiClient.getClient("https://content.example/api/guideapi-json/").create(ApiInterface.class);

        apiService.profile(AppSettings.getAuthorizationToken(context), AppSettings.getLanguageCode(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(getProfileObserver(context));
    }

    @Override
    public void editProfile(Context context, int userId, String firstName, String lastName, String email, String gender, String birthDate, String languageId, String countryId, String provinceId, String religionId) {
        view.showProgressBar();

        ApiInterface apiService = ApiClientV2.getClient().create(ApiInterface.class);

        // Every profile field is sent as passed, together with the stored token and language code.
        // This method does no checks of its own on the id or the strings.
        apiService.editUserprofile(userId, firstName, lastName, email, gender, birthDate, languageId, countryId, provinceId, religionId, AppSettings.getAuthorizationToken(context), AppSettings.getLanguageCode(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(getEditProfileObserver(context));
    }

    @Override
    public void getReligions(Context context) {
        // Unlike getProfile and editProfile, the three list loaders do not call showProgressBar,
        // though their observers still call hideProgressBar when they complete. They send only the
        // language code and no authorization token.
        ApiInterface apiService =
                ApiClient.getClient("https://content.example/api/guideapi-json/").create(ApiInterface.class);

        apiService.getReligions(AppSettings.getLanguageCode(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(getReligionsObserver(context));
    }

    @Override
    public void getCountries(Context context) {
        ApiInterface apiService =
                ApiClient.getClient("https://content.example/api/guideapi-json/").create(ApiInterface.class);

        apiService.getCountries(AppSettings.getLanguageCode(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(getCountriesObserver(context));
    }

    @Override
    public void getLanguages(Context context) {
        ApiInterface apiService =
                ApiClient.getClient("https://content.example/api/guideapi-json/").create(ApiInterface.class);

        apiService.getLanguages(AppSettings.getLanguageCode(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(getLanguageObserver(context));
    }

    /**
     * Failures are printed and reported to Crashlytics, and the view shows the server error.
     */
    public DisposableObserver<Response<LinkedTreeMap<String, User>>> getProfileObserver(Context context) {
        return new DisposableObserver<Response<LinkedTreeMap<String, User>>>() {

            @Override
            public void onNext(@NonNull Response<LinkedTreeMap<String, User>> response) {
                view.onProfileSuccess(response);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                Crashlytics.logException(e);
                view.hideProgressBar();
                // The user sees the localized serverError text and not e.getMessage(), so the
                // cause goes only to the printed stack trace and to Crashlytics.
                view.displayError(context.getString(R.string.serverError));
            }

            @Override
            public void onComplete() {
                view.hideProgressBar();
            }
        };
    }

    /**
     * onNext acts only when both the Response and its body are present. A reply without a body,
     * such as an HTTP error status, where Retrofit leaves body() null, skips the preferences and
     * onEditProfileSuccess. The view then gets just hideProgressBar from onComplete.
     */
    public DisposableObserver<Response<User>> getEditProfileObserver(Context context) {
        return new DisposableObserver<Response<User>>() {

            @Override
            public void onNext(@NonNull Response<User> response) {
                if (response != null && response.body() != null) {

                    User user = response.body();
                    // The names are stored before the view is notified, so code run by
                    // onEditProfileSuccess that reads the first_name, last_name or user_name
                    // preferences sees the new values.
                    SharedPreferencesControl.savePreferencesString(context, "first_name", user.getFirst_name());
                    SharedPreferencesControl.savePreferencesString(context, "last_name", user.getLast_name());
                    SharedPreferencesControl.savePreferencesString(context, "user_name", user.getUsername());

                    view.onEditProfileSuccess(response);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                Crashlytics.logException(e);
                view.hideProgressBar();
                view.displayError(context.getString(R.string.serverError));
            }

            @Override
            public void onComplete() {
                view.hideProgressBar();
            }
        };
    }

    /**
     * On failure the list observers print and log the error and make no view callback. On success,
     * onComplete calls hideProgressBar after the list has been handed to the view.
     */
    public DisposableObserver<Response<LinkedTreeMap<String, ArrayList<Religion>>>> getReligionsObserver(Context context) {
        return new DisposableObserver<Response<LinkedTreeMap<String, ArrayList<Religion>>>>() {

            @Override
            public void onNext(@NonNull Response<LinkedTreeMap<String, ArrayList<Religion>>> response) {
                view.onGetReligionsSuccess(response);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }

            @Override
            public void onComplete() {
                view.hideProgressBar();
            }
        };
    }

    /**
     * Same shape as getReligionsObserver, delivering the language list to onGetLanguagesSuccess.
     */
    public DisposableObserver<Response<LinkedTreeMap<String, ArrayList<Language>>>> getLanguageObserver(Context context) {
        return new DisposableObserver<Response<LinkedTreeMap<String, ArrayList<Language>>>>() {

            @Override
            public void onNext(@NonNull Response<LinkedTreeMap<String, ArrayList<Language>>> response) {
                view.onGetLanguagesSuccess(response);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }

            @Override
            public void onComplete() {
                view.hideProgressBar();
            }
        };
    }

    /**
     * Same shape as getReligionsObserver, delivering the country list to onGetCountriesSuccess.
     */
    public DisposableObserver<Response<LinkedTreeMap<String, ArrayList<Country>>>> getCountriesObserver(Context context) {
        return new DisposableObserver<Response<LinkedTreeMap<String, ArrayList<Country>>>>() {

            @Override
            public void onNext(@NonNull Response<LinkedTreeMap<String, ArrayList<Country>>> response) {
                view.onGetCountriesSuccess(response);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }

            @Override
            public void onComplete() {
                view.hideProgressBar();
            }
        };
    }


}
