/*
 * Robolectric tests of the settings, profile and password-change screens, run against the backend
 * that TestBackend logs into. Most tests log in first, build the screen with Robolectric, and
 * drive it with helpers shared with AccountTest and TestBackend. They wait with TestBackend.await
 * for replies before asserting. Results are checked on screen, in AppSettings, in toasts and
 * dialogs, and, for the profile, by reading it back through the real API client.
 */
package com.rendarex.islamicfiqh;

import static com.rendarex.islamicfiqh.TestBackend.click;
import static com.rendarex.islamicfiqh.AccountTest.clickForToast;
import static com.rendarex.islamicfiqh.AccountTest.string;
import static com.rendarex.islamicfiqh.AccountTest.type;
import static com.rendarex.islamicfiqh.LearningTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Spinner;
import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.activity.LoginActivity;
import com.rendarex.islamicfiqh.activity.MenuActivity;
import com.rendarex.islamicfiqh.activity.ProfileActivity;
import com.rendarex.islamicfiqh.activity.SettingsActivity;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.model.User;
import com.rendarex.islamicfiqh.remote.ApiClient;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/** J10-J13: the settings screen's language and notifications, the profile, and changing the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /**
     * Application context used for the AppSettings reads and for TestBackend's login.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private static Spinner spinner(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Selects the row and lets the spinner report it, as a user's pick does. */
    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Holds the caller until the spinner reports the new position, so later assertions see the
        // pick.
        TestBackend.await(() -> spinner.getSelectedItemPosition() == position);
    }

    @Test
    public void languageIsStoredAndSentOnLaterCalls() throws Exception {
        // The profile screen's lists come from server requests, so a logged-in session is set up
        // before any screen opens.
        TestBackend.logIn(app);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        select(spinner(settings, R.id.language_spinner), 1);
        // Row 1 of the language spinner stands for the code "ar"; the row index is stored next to
        // the code.
        assertEquals("ar", AppSettings.getLanguageCode(app));
        assertEquals(1, AppSettings.getSelectedLanguageIndex(app));

        click(settings.findViewById(R.id.update_profile_rl));
        ProfileActivity profile = next(settings, ProfileActivity.class);
        Spinner countries = spinner(profile, R.id.country_spinner);
        // The country list arrives after the screen opens, so the test waits for more than one
        // row. A name in Arabic at row 1 shows that the stored language went out with that
        // request.
        TestBackend.await(() -> countries.getCount() > 1);
        assertEquals("مصر", countries.getItemAtPosition(1));
    }

    @Test
    public void notificationSwitchTurnsThemOffAndOn() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Each click flips the switch: the first turns notifications off and sets the label to the
        // off text, and the second turns them back on.
        click(settings.findViewById(R.id.notification_switch));
        assertEquals(false, AppSettings.getNotificationState(app));
        assertEquals(string(R.string.off), ((TextView) settings.findViewById(R.id.onOff_textView)).getText().toString());
        click(settings.findViewById(R.id.notification_switch));
        assertEquals(true, AppSettings.getNotificationState(app));
    }

    @Test
    public void profileIsShownEditedAndSaved() throws Exception {
        // logIn returns the email of the account it used, which the email field must show below.
        String email = TestBackend.logIn(app);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.update_profile_rl));
        ProfileActivity profile = next(settings, ProfileActivity.class);
        // Waits until all three server-filled spinners hold more than their first row before any
        // field is edited.
        TestBackend.await(() -> spinner(profile, R.id.country_spinner).getCount() > 1
                && spinner(profile, R.id.religion_spinner).getCount() > 1 && spinner(profile, R.id.language_spinner).getCount() > 1);
        assertEquals(email, ((TextView) profile.findViewById(R.id.email_editText)).getText().toString());
        // Initials built from the logged-in account's first and last names.
        assertEquals("TU", ((TextView) profile.findViewById(R.id.nameLetters_textView)).getText().toString());

        type(profile, R.id.firstName_editText, "Maryam");
        click(profile.findViewById(R.id.birthDate_editText));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 2 is March; the birth date reads back below as
        // "5/3/1990".
        date.updateDate(1990, 2, 5);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // Gender row 2 is saved as "female", per the read-back below.
        select(spinner(profile, R.id.gender_spinner), 2);
        select(spinner(profile, R.id.religion_spinner), 1);
        select(spinner(profile, R.id.language_spinner), 2);
        select(spinner(profile, R.id.country_spinner), 1);
        // Picking a country reloads the city list; country row 1 must give three rows before a
        // city is picked.
        TestBackend.await(() -> spinner(profile, R.id.city_spinner).getCount() == 3);
        select(spinner(profile, R.id.city_spinner), 2);
        click(profile.findViewById(R.id.editProfile_rl));
        // Saving is asynchronous; the screen opens the main menu only after the request completes.
        TestBackend.await(() -> shadowOf(profile).peekNextStartedActivity() != null);
        assertEquals(MenuActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        // Reads the profile straight from the API with the stored token and "en", bypassing the
        // screen; blockingFirst waits for the reply.
        Response<LinkedTreeMap<String, User>> saved = ApiClient.getClient(ApiClient.BASE_URL).create(ApiInterface.class)
                .profile(AppSettings.getAuthorizationToken(app), "en").blockingFirst();
        User user = saved.body().get("data");
        assertEquals("Maryam 5/3/1990 female", user.getFirst_name() + " " + user.getBirth_date() + " " + user.getGender());
        // Each spinner row maps to the id saved: religion row 1 to 1, language row 2 to 2, country
        // row 1 to 1, city row 2 to 2.
        assertEquals("1 2 1 2", user.getReligion_id() + " " + user.getLanguage_id() + " " + user.getCountry_id() + " " + user.getProvince_id());
    }

    @Test
    public void aFailedPasswordChangeOrProfileRequestHidesItsProgressDialog() throws Exception {
        TestBackend.logIn(app);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.change_password_rl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.currentPassword_editText, "secret1", R.id.newPassword_editText, "secret2", R.id.confirm_password_editText, "secret2");
        // The click runs inside TestBackend.offline, so the request fails; the progress dialog
        // must still be dismissed.
        TestBackend.offline(() -> click(dialog.findViewById(R.id.ok_btn)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(settings.findViewById(R.id.update_profile_rl));
        // Opening the profile screen offline makes its list requests fail, which must raise the
        // server-error toast and close the dialog.
        TestBackend.offline(() -> next(settings, ProfileActivity.class));
        assertEquals(string(R.string.serverError), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void profileSavedWithoutItsListsIsRefused() throws Exception {
        TestBackend.logIn(app);
        // The screen's requests failed, so its spinners have no lists, when the user taps save.
        ProfileActivity profile = TestBackend.offline(() -> Robolectric.buildActivity(ProfileActivity.class).setup().get());
        // With no name and empty spinners, saving stops at the first-name check and opens nothing.
        click(profile.findViewById(R.id.editProfile_rl));
        assertEquals(string(R.string.nameValidation), ((TextView) profile.findViewById(R.id.firstName_editText)).getError());
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void passwordIsChangedAndLogsInAfterwards() throws Exception {
        String email = TestBackend.logIn(app);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.change_password_rl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Mismatched new and confirm passwords are caught on the device, before any request is
        // sent.
        type(dialog, R.id.currentPassword_editText, "secret1", R.id.newPassword_editText, "secret2", R.id.confirm_password_editText, "secret3");
        click(dialog.findViewById(R.id.ok_btn));
        assertEquals(string(R.string.newPasswordMismatch), ShadowToast.getTextOfLatestToast());
        // Matching but too-short passwords such as "short" fail the password rule locally.
        type(dialog, R.id.newPassword_editText, "short", R.id.confirm_password_editText, "short");
        click(dialog.findViewById(R.id.ok_btn));
        assertEquals(string(R.string.passwordValidation), ShadowToast.getTextOfLatestToast());
        // A wrong current password passes the local checks and comes back from the server as the
        // wrong-password toast.
        type(dialog, R.id.currentPassword_editText, "wrong1", R.id.newPassword_editText, "secret2", R.id.confirm_password_editText, "secret2");
        clickForToast(dialog.findViewById(R.id.ok_btn), string(R.string.passwordWrong));
        // The last request the backend recorded must not show the typed current or new password as
        // plain text.
        assertFalse(BackendServer.lastRequest().matches(".*(wrong1|secret2).*"));
        // Only the current password is changed; the new and confirm fields still hold "secret2".
        type(dialog, R.id.currentPassword_editText, "secret1");
        clickForToast(dialog.findViewById(R.id.ok_btn), string(R.string.passwordUpdated));

        // A new login with the new password shows that the change reached the server.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AccountTest.logIn(login, email, "secret2");
    }
}
