/*
 * Robolectric tests of email login, registration, social sign-in through result intents, the
 * activation banner after sign-up, and password reset. Each test starts the backend through
 * TestBackend. The static helpers type, clickForToast, string and error are shared with
 * AccountSettingsTest, which also uses logIn. Screens are driven by setting texts and clicking,
 * and the test then waits for a started activity or a toast before asserting. Several tests check
 * that a typed password does not appear in the backend's last recorded request.
 */
package com.rendarex.islamicfiqh;

import static com.rendarex.islamicfiqh.LearningTest.next;
import static com.rendarex.islamicfiqh.TestBackend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.util.Locale;

import com.rendarex.islamicfiqh.activity.LoginActivity;
import com.rendarex.islamicfiqh.activity.MenuActivity;
import com.rendarex.islamicfiqh.activity.RegistrationActivity;
import com.rendarex.islamicfiqh.activity.SplashActivity;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.remote.ApiClient;

import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J3-J9: log in by email and through the sign-in stand-ins, register, the activation alert, reset the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Types each text into the view with the id before it: id, text, id, text... */
    static void type(Object screen, Object... idsAndTexts) {
        // Reads pairs two at a time, so an odd-length array throws at the last id, after the
        // earlier pairs are already typed.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            // Any screen that is not a Dialog is cast to Activity, and the view found must be a
            // TextView.
            View view = screen instanceof Dialog ? ((Dialog) screen).findViewById((Integer) idsAndTexts[i])
                    : ((Activity) screen).findViewById((Integer) idsAndTexts[i]);
            ((TextView) view).setText((String) idsAndTexts[i + 1]);
        }
    }

    /** Clicks the view and waits for this toast. */
    static void clickForToast(View button, String toast) {
        // Clearing toasts first stops an equal text left by an earlier step from meeting the wait
        // at once.
        ShadowToast.reset();
        click(button);
        TestBackend.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Returns the inline error set on the field, or null when it has none.
     */
    static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly, returning null
     * when none matches; a view that is not a ViewGroup ends the loop at once.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Logs in on the screen and waits for the main menu to be opened. */
    static void logIn(LoginActivity login, String email, String password) {
        type(login, R.id.email_editText, email, R.id.password_editText, password);
        click(login.findViewById(R.id.login_rl));
        // Waits until the login screen starts any activity, then checks that it is the main menu.
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MenuActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newUserRegistersActivatesAndLogsIn() throws Exception {
        TestBackend.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(splash.findViewById(R.id.login_imageView));
        Activity login = next(splash, LoginActivity.class);
        click(login.findViewById(R.id.createAccount_textView));
        Activity registration = next(login, RegistrationActivity.class);
        // nanoTime makes the address unique, so it does not clash with accounts made in earlier
        // runs.
        String email = "sara" + System.nanoTime() + "@example.com";
        type(registration, R.id.firstMame_editText, "Sara", R.id.lastName_editText, "Hassan", R.id.email_editText, email,
                R.id.password_editText, "secret1", R.id.confirmPassword_editText, "secret1");
        click(registration.findViewById(R.id.reqister_rl));
        // Registration starts the next screen only after the server accepts the account.
        TestBackend.await(() -> shadowOf(registration).peekNextStartedActivity() != null);

        // J8: the login screen opened after sign-up shows the banner; tapping it opens the mail app.
        LoginActivity alerted = next(registration, LoginActivity.class);
        // The banner's parent view is the one that takes the click; the intent it starts must be
        // the email app launcher.
        click((View) withText(alerted.getWindow().getDecorView(), string(R.string.activateAccountMsg)).getParent());
        Intent mail = shadowOf(alerted).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, mail.getAction());
        assertTrue(mail.hasCategory(Intent.CATEGORY_APP_EMAIL));

        type(alerted, R.id.email_editText, email, R.id.password_editText, "secret1");
        // Before activation, the server refuses the login with the not-activated toast.
        clickForToast(alerted.findViewById(R.id.login_rl), string(R.string.account_not_activated));
        // Opens the activation link the backend recorded, as the mail would, and closes the
        // response.
        ApiClient.getOkHttpClient().newCall(new Request.Builder().url(BackendServer.lastActivationLink()).build())
                .execute().close();
        logIn(alerted, email, "secret1");
        // After login, AppSettings holds the logged-in flag, this email and a non-empty token.
        assertTrue(AppSettings.isLoggedIn(alerted));
        assertEquals(email, AppSettings.getUserEmail(alerted));
        assertFalse(AppSettings.getAuthorizationToken(alerted).isEmpty());
    }

    @Test
    public void loginChecksItsFieldsAndAWrongPassword() {
        TestBackend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(R.id.login_rl);
        // The checks run in order: empty email, empty password, malformed email, then a too-short
        // password. Each one stops before a request is sent, so no activity starts.
        click(button);
        assertEquals(string(R.string.required), error(login, R.id.email_editText));
        type(login, R.id.email_editText, "demo@example.com");
        click(button);
        assertEquals(string(R.string.required), error(login, R.id.password_editText));
        type(login, R.id.email_editText, "demo@example", R.id.password_editText, "demo123");
        click(button);
        assertEquals(string(R.string.invalidEmail), error(login, R.id.email_editText));
        type(login, R.id.email_editText, "demo@example.com", R.id.password_editText, "demo1");
        click(button);
        assertEquals(string(R.string.passwordValidation), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());

        // Well-formed but wrong credentials reach the server and come back as the
        // invalid-mail-or-password toast, with the password absent from the request.
        type(login, R.id.password_editText, "demo124");
        clickForToast(button, string(R.string.invalidMailOrPassword));
        assertFalse(AppSettings.isLoggedIn(login));
        assertFalse(BackendServer.lastRequest().contains("demo124"));
    }

    @Test
    public void aFailedLoginOrRegistrationHidesItsProgressDialog() {
        TestBackend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.email_editText, "demo@example.com", R.id.password_editText, "demo123");
        // The login fails offline with the server-error toast, and its progress dialog must be
        // closed.
        TestBackend.offline(() -> click(login.findViewById(R.id.login_rl)));
        assertEquals(string(R.string.serverError), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Activity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        type(registration, R.id.firstMame_editText, "Sara", R.id.lastName_editText, "Hassan", R.id.email_editText, "sara@example.com",
                R.id.password_editText, "secret1", R.id.confirmPassword_editText, "secret1");
        // The registration request fails the same way, and its dialog must also be closed.
        TestBackend.offline(() -> click(registration.findViewById(R.id.reqister_rl)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Starts the sign-in on the screen and hands back the stand-in's result with these extras. */
    private static void signIn(LoginActivity login, int button, String action, String... extras) {
        click(login.findViewById(button));
        // The button must start an activity whose action names the provider in upper case.
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(action, started.getAction());
        Intent data = new Intent();
        // The extras are key/value pairs; with none given, the result carries no token.
        for (int i = 0; i < extras.length; i += 2) data.putExtra(extras[i], extras[i + 1]);
        // Delivers the result to the login screen as if the started activity had finished with
        // RESULT_OK.
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, data);
    }

    @Test
    public void facebookGoogleAndTwitterSignInsLogIn() {
        TestBackend.start();
        int[] buttons = {R.id.facebook_login_imageView, R.id.google_login_imageView, R.id.twitter_login_imageView};
        String[] providers = {"facebook", "google", "twitter"};
        for (int i = 0; i < buttons.length; i++) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // A new token on each pass gives a new social account, with "s" as its secret.
            signIn(login, buttons[i], "stubs.signin." + providers[i].toUpperCase(Locale.ROOT), "token", "t" + System.nanoTime(), "secret", "s");
            TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
            assertEquals(MenuActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
            // The stand-in names a new social account after its provider.
            assertEquals(providers[i], AppSettings.getUserFirstName(login));
        }
    }

    @Test
    public void signInResultsWithoutATokenLogNoOneIn() {
        TestBackend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, R.id.facebook_login_imageView, "stubs.signin.FACEBOOK");
        signIn(login, R.id.google_login_imageView, "stubs.signin.GOOGLE");
        // Twitter gets a token but no secret; like the empty Facebook and Google results, it must
        // not log anyone in.
        signIn(login, R.id.twitter_login_imageView, "stubs.signin.TWITTER", "token", "t" + System.nanoTime());
        TestBackend.await(() -> true);
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(AppSettings.isLoggedIn(login));
    }

    @Test
    public void registrationChecksItsFieldsAndShowsTheServersFieldError() {
        TestBackend.start();
        Activity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        View button = registration.findViewById(R.id.reqister_rl);
        // The name fields reject these characters as they are typed, so both stay empty.
        type(registration, R.id.firstMame_editText, "\u061f", R.id.lastName_editText, "#");
        assertEquals("", ((TextView) registration.findViewById(R.id.firstMame_editText)).getText().toString());
        assertEquals("", ((TextView) registration.findViewById(R.id.lastName_editText)).getText().toString());
        type(registration, R.id.firstMame_editText, "Sara", R.id.lastName_editText, "Hassan", R.id.email_editText, "demo@example.com",
                R.id.password_editText, "secret1");
        // Only the confirm field is empty, so the required error shows there.
        click(button);
        assertEquals(string(R.string.required), error(registration, R.id.confirmPassword_editText));
        type(registration, R.id.email_editText, "demo@", R.id.confirmPassword_editText, "secret1");
        click(button);
        assertEquals(string(R.string.invalidEmail), error(registration, R.id.email_editText));
        type(registration, R.id.email_editText, "demo@example.com", R.id.password_editText, "short", R.id.confirmPassword_editText, "short");
        click(button);
        assertEquals(string(R.string.passwordValidation), ShadowToast.getTextOfLatestToast());
        type(registration, R.id.password_editText, "secret1", R.id.confirmPassword_editText, "secret2");
        click(button);
        assertEquals(string(R.string.passwordMismatch), ShadowToast.getTextOfLatestToast());

        type(registration, R.id.confirmPassword_editText, "secret1");
        clickForToast(button, "The email has already been taken.\n");
        assertNull(shadowOf(registration).peekNextStartedActivity());
        assertFalse(BackendServer.lastRequest().contains("secret1"));
    }

    @Test
    public void forgotPasswordSendsTheResetOrSaysWhy() {
        TestBackend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.forgotPassword_textView));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View ok = dialog.findViewById(R.id.ok_btn);
        // An empty email is refused on the device, an unknown address gets user-not-found from the
        // server, and a known one gets the check-your-mail toast.
        clickForToast(ok, string(R.string.pleaseEnterMail));
        type(dialog, R.id.email_editText, "nobody" + System.nanoTime() + "@example.com");
        clickForToast(ok, string(R.string.userNotFound));
        type(dialog, R.id.email_editText, "demo@example.com");
        clickForToast(ok, string(R.string.checkYourMailToReset));
    }
}
