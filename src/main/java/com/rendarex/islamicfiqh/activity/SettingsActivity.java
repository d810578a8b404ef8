/*
 * Settings screen for language, notifications, profile and password. init sets fonts, shows the
 * account section only to a logged-in user, and mirrors two stored preferences. Each flip of the
 * notification switch is written back to AppSettings, and a user's spinner choice stores both the
 * language code and its index. The change-password row opens a dialog whose OK button validates
 * three fields and passes the current and new password to PasswordPresenter, which answers through
 * onSuccess, displayError and the progress methods. The back key replaces the task with
 * MenuActivity, while the toolbar back image only finishes this screen.
 */
package com.rendarex.islamicfiqh.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.SpinnerLanguageAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.PasswordViewInterface;
import com.rendarex.islamicfiqh.presenter.PasswordPresenter;

import retrofit2.Response;

public class SettingsActivity extends BaseActivity implements PasswordViewInterface {
    @BindView(R.id.back_imageView)
    ImageView back_imageView;

    @BindView(R.id.title_textView)
    TextView title_textView;

    @BindView(R.id.updateProfile_textView)
    TextView updateProfile_textView;

    @BindView(R.id.changePassword_textView)
    TextView changePassword_textView;

    @BindView(R.id.notification_textView)
    TextView notification_textView;

    @BindView(R.id.account_textView)
    TextView account_textView;

    @BindView(R.id.language_textView)
    TextView language_textView;

    @BindView(R.id.onOff_textView)
    TextView onOff_textView;

    @BindView(R.id.update_profile_rl)
    RelativeLayout update_profile_rl;

    @BindView(R.id.change_password_rl)
    RelativeLayout change_password_rl;

    @BindView(R.id.language_spinner)
    Spinner language_spinner;

    @BindView(R.id.language_rl)
    RelativeLayout language_rl;

    @BindView(R.id.notification_switch)
    SwitchCompat notification_switch;

    @BindView(R.id.account_ll)
    LinearLayout account_ll;

    /**
     * language_arr holds the names shown in the spinner and languageCodeArr the codes saved for
     * them. The listener uses one position for both, so the two resource arrays have to list
     * languages in the same order.
     */
    String[] language_arr,languageCodeArr;
    /**
     * Starts at 0 and is never reset, so only callbacks after the first one in this activity's
     * life save a language.
     */
    int languageSelectionCount = 0;

    ProgressDialog mProgressDialog = null;
    PasswordPresenter presenter;
    /**
     * Holds the most recently built password dialog, and onSuccess dismisses whichever dialog this
     * points to.
     */
    Dialog dialog = null;
    /**
     * Set only by showUpdatePasswordDialog. They stay null until the dialog is first shown, so
     * validateUpdatePasswordInputs cannot run before that.
     */
    EditText currentPassword_editText, newPassword_editText, confirm_password_editText;
    Typeface text_font_bold, text_font;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_settings;
    }

    @Override
    protected void init() {
        text_font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");
        text_font_bold = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf");
        title_textView.setText(getString(R.string.settings));
        title_textView.setTypeface(text_font_bold);

        language_textView.setTypeface(text_font_bold);
        account_textView.setTypeface(text_font_bold);
        notification_textView.setTypeface(text_font_bold);

        updateProfile_textView.setTypeface(text_font);
        changePassword_textView.setTypeface(text_font);
        onOff_textView.setTypeface(text_font);

        // Created once and shared by showProgressBar and hideProgressBar. Because it is
        // indeterminate, it shows activity without a progress value.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Loading...");

        presenter = new PasswordPresenter(this);

        if (AppSettings.isLoggedIn(this)) {
            account_ll.setVisibility(View.VISIBLE);
        } else {
            account_ll.setVisibility(View.GONE);
        }

        languageCodeArr = getResources().getStringArray(R.array.language_code);

        // The label is set here as well as in the listener because setChecked runs before the
        // listener is attached and so does not trigger it.
        notification_switch.setChecked(AppSettings.getNotificationState(this));
        if(AppSettings.getNotificationState(this)){
            onOff_textView.setText(getString(R.string.on));
        }
        else {
            onOff_textView.setText(getString(R.string.off));
        }

        notification_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.setNotificationState(SettingsActivity.this,isChecked);
                if(isChecked){
                    onOff_textView.setText(getString(R.string.on));
                }
                else {
                    onOff_textView.setText(getString(R.string.off));
                }

            }
        });

        language_arr = getResources().getStringArray(R.array.language_arr);
        language_spinner.setAdapter(new SpinnerLanguageAdapter(language_arr, SettingsActivity.this));

        // A stored index outside the names array, such as 5 when three languages are listed, falls
        // back to entry 0.
        int selectedLanguageIndex = AppSettings.getSelectedLanguageIndex(this);
        if(selectedLanguageIndex >= 0 && selectedLanguageIndex < language_arr.length) {
            language_spinner.setSelection(selectedLanguageIndex);
        }
        else {
            language_spinner.setSelection(0);
        }

        language_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The first callback comes from the initial selection, not the user
                languageSelectionCount++;
                if(languageSelectionCount>1){
                    // Positions beyond the end of languageCodeArr are ignored, so nothing is saved
                    // for them.
                    if(position >= 0 && position < languageCodeArr.length){
                        AppSettings.setSelectedLanguageCode(SettingsActivity.this,languageCodeArr[position]);
                        AppSettings.setSelectedLanguageIndex(SettingsActivity.this,position);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @OnClick(R.id.language_rl)
    public void languageClicked(View view){
        // Lets a tap anywhere on the row open the spinner's list, not only a tap on the spinner
        // itself.
        language_spinner.performClick();
    }

    @OnClick(R.id.update_profile_rl)
    public void updateProfileClicked(View view){
        startActivity(new Intent(this,ProfileActivity.class));
    }

    @OnClick(R.id.change_password_rl)
    public void changePasswordClicked(View view){
        showUpdatePasswordDialog();
    }

    @OnClick(R.id.back_imageView)
    public void backClicked(View view){
        finish();
    }

    /**
     * Checks run in this order: each field non-empty, setting or clearing its error; then the new
     * and confirm lengths of at least 6; then equality. The length checks return at once with a
     * toast, so the mismatch toast only appears when both lengths pass. Example: new "abc12" with
     * confirm "abc12" stops at the length toast, while "abc123" with "abc124" passes the length
     * checks and fails on mismatch. The current password has no length rule.
     */
    public boolean validateUpdatePasswordInputs() {
        boolean valid = true;

        if (currentPassword_editText.getText().length() == 0) {
            currentPassword_editText.setError(getString(R.string.required));
            valid = false;
        } else {
            currentPassword_editText.setError(null);
        }

        if (newPassword_editText.getText().length() == 0) {
            newPassword_editText.setError(getString(R.string.required));
            valid = false;
        } else {
            newPassword_editText.setError(null);
        }

        if (confirm_password_editText.getText().length() == 0) {
            confirm_password_editText.setError(getString(R.string.required));
            valid = false;
        } else {
            confirm_password_editText.setError(null);
        }

        // An empty new password fails here too, so it gets both the required error and the length
        // toast.
        if(newPassword_editText.getText().length() < 6) {
            valid = false;
            Toast.makeText(SettingsActivity.this, getString(R.string.passwordValidation), Toast.LENGTH_SHORT).show();
            return valid;
        }
        if(confirm_password_editText.getText().length() < 6) {
            valid = false;
            Toast.makeText(SettingsActivity.this, getString(R.string.passwordValidation), Toast.LENGTH_SHORT).show();
            return valid;
        }

        if (!newPassword_editText.getText().toString().equals(confirm_password_editText.getText().toString())) {
            Toast.makeText(SettingsActivity.this, getString(R.string.newPasswordMismatch), Toast.LENGTH_SHORT).show();
            valid = false;
        }

        return valid;
    }

    /**
     * Each call builds a new, non-cancelable dialog that its cancel button or a changed password
     * closes. The edit-text fields and changePassword_textView are repointed to this dialog's
     * views.
     */
    public void showUpdatePasswordDialog() {
        dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_update_password);

        changePassword_textView = dialog.findViewById(R.id.changePassword_textView);
        currentPassword_editText = dialog.findViewById(R.id.currentPassword_editText);
        newPassword_editText = dialog.findViewById(R.id.newPassword_editText);
        confirm_password_editText = dialog.findViewById(R.id.confirm_password_editText);

        changePassword_textView.setTypeface(text_font_bold);
        currentPassword_editText.setTypeface(text_font);
        newPassword_editText.setTypeface(text_font);
        confirm_password_editText.setTypeface(text_font);

        RelativeLayout cancelBtn = dialog.findViewById(R.id.cancel_btn);
        RelativeLayout okBtn = dialog.findViewById(R.id.ok_btn);


        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only input that passes validation reaches the presenter. On failure the dialog
                // stays open with its errors shown.
                if (validateUpdatePasswordInputs()) {
                    presenter.updatePassword(context,currentPassword_editText.getText().toString(), newPassword_editText.getText().toString());
                }
            }
        });

        dialog.show();
    }

    /**
     * Goes to MenuActivity instead of using the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MenuActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so MenuActivity becomes its
        // only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onSuccess(Response<Object> objResponse) {
        // Dismisses the dialog stored by the last showUpdatePasswordDialog call. The progress
        // dialog is closed separately through hideProgressBar.
        dialog.dismiss();
        showToast(context.getString(R.string.passwordUpdated));
    }

    @Override
    public void displayError(String error) {
        showToast(error);
    }

    @Override
    public void showToast(String message) {
        // Every message, including errors from the presenter, uses the long toast duration.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgressBar() {
        mProgressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        mProgressDialog.dismiss();
    }
}
