/*
 * Lets the user view and edit their profile. init calls getProfile, and onProfileSuccess fills the
 * text fields before it builds the gender spinner and requests countries, religions and languages,
 * so each list callback can preselect the user's saved id. Every spinner has a hint row at
 * position 0, so a list index is always the spinner position minus 1 when selecting, validating
 * and reading ids. The cities list is replaced whenever a country is chosen, and it drives both
 * the city spinner and city_id. When validation passes, editUserProfile sends the values, and
 * onEditProfileSuccess returns to MenuActivity.
 */
package com.rendarex.islamicfiqh.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.SpinnerAdapter;
import com.rendarex.islamicfiqh.control.SharedPreferencesControl;
import com.rendarex.islamicfiqh.interfaces.ProfileViewInterface;
import com.rendarex.islamicfiqh.model.Country;
import com.rendarex.islamicfiqh.model.Language;
import com.rendarex.islamicfiqh.model.Province;
import com.rendarex.islamicfiqh.model.Religion;
import com.rendarex.islamicfiqh.model.User;
import com.rendarex.islamicfiqh.presenter.ProfilePresenter;
import com.rendarex.islamicfiqh.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Response;

public class ProfileActivity extends BaseActivity implements ProfileViewInterface {

    ProfilePresenter presenter;

    /**
     * One dialog is shown by editUserProfile and showProgressBar and dismissed by hideProgressBar.
     */
    ProgressDialog mProgressDialog = null;

    @BindView(R.id.nameLetters_textView)
    TextView nameLetters_textView;

    @BindView(R.id.name_textView)
    TextView name_textView;

    @BindView(R.id.firstName_textView)
    TextView firstName_textView;

    @BindView(R.id.lastName_textView)
    TextView lastName_textView;

    @BindView(R.id.email_textView)
    TextView email_textView;

    @BindView(R.id.birthDate_textView)
    TextView birthDate_textView;

    @BindView(R.id.gender_textView)
    TextView gender_textView;

    @BindView(R.id.religion_textView)
    TextView religion_textView;

    @BindView(R.id.country_textView)
    TextView country_textView;

    @BindView(R.id.city_textView)
    TextView city_textView;

    @BindView(R.id.language_textView)
    TextView language_textView;

    @BindView(R.id.firstName_editText)
    EditText firstName_editText;

    @BindView(R.id.lastName_editText)
    EditText lastName_editText;

    @BindView(R.id.email_editText)
    EditText email_editText;

    @BindView(R.id.birthDate_editText)
    TextView birthDate_editText;

    @BindView(R.id.gender_spinner)
    Spinner gender_spinner;

    @BindView(R.id.religion_spinner)
    Spinner religion_spinner;

    @BindView(R.id.country_spinner)
    Spinner country_spinner;

    @BindView(R.id.city_spinner)
    Spinner city_spinner;

    @BindView(R.id.language_spinner)
    Spinner language_spinner;

    @BindView(R.id.mCityLayout)
    LinearLayout mCityLayout;

    /**
     * setProfileData sets this. It is null until the profile arrives, and the spinner setters
     * preselect only when it is set.
     */
    User user;

    /**
     * Holds the last picked date as day/month/year with no zero padding; for example day 5 with
     * month index 2 gives 5/3/ followed by the year.
     */
    private String birthDate;
    private DatePickerDialog datePickerDialog;

    private Calendar calendar;
    /**
     * -1 means no date has been picked yet, and getBirthDate then seeds the picker with today.
     * month is zero-based, as in Calendar.
     */
    int day = -1 , month = -1 , year = -1;

    Typeface text_font , text_font_bold;

    /**
     * Each presenter callback replaces these lists, and they start empty so that size checks stay
     * valid before data arrives. cities holds the provinces of the chosen country.
     */
    ArrayList<Country> countries = new ArrayList<>();
    ArrayList<Language> languages = new ArrayList<>();
    ArrayList<Religion> religions = new ArrayList<>();
    ArrayList<Province> cities = new ArrayList<>();

    /**
     * getSpinnerSelectedValues fills these, and 0 means the hint row or no selection.
     */
    int religion_id = 0;
    int country_id = 0;
    int language_id = 0;
    int city_id = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_profile;
    }

    @Override
    protected void init() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Loading...");

        text_font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");

        // Runs after text_font is loaded, so every TextView or EditText under R.id.main gets the
        // regular font.
        overrideFonts(findViewById(R.id.main));

        // Each label is the localized field name followed by " : ".
        firstName_textView.setText(getString(R.string.firstName) + " : ");
        lastName_textView.setText(getString(R.string.lastName) + " : ");
        email_textView.setText(getString(R.string.email) + " : ");
        birthDate_textView.setText(getString(R.string.birthday) + " : ");
        gender_textView.setText(getString(R.string.gender) + " : ");
        religion_textView.setText(getString(R.string.religion) + " : ");
        country_textView.setText(getString(R.string.country) + " : ");
        city_textView.setText(getString(R.string.city) + " : ");
        language_textView.setText(getString(R.string.language) + " : ");



        // Choosing a real country (position 1 or more) loads that country's provinces from their
        // "data" entry into cities and rebuilds the city spinner.
        country_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The size check ignores selection events that arrive before the country list is
                // loaded, and position 0 is the hint row, so it is skipped.
                if (countries.size() > 0 && position != 0) {
                    System.out.println("country select  " + countries.get(position - 1).getName());
                    cities = countries.get(position - 1).getProvinces().get("data");
                    setSpinnerCityData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //Create presenter and call get profile
        presenter = new ProfilePresenter(this);
        // Spinner lists are not requested here; they wait for the profile callback so that the
        // saved ids are known when the lists arrive.
        presenter.getProfile(this);
    }

    /**
     * Walks the view tree depth-first, going into each ViewGroup and giving text_font to each
     * TextView leaf (EditText is a subclass). Each call has its own try, so a failure on one view
     * does not stop its siblings.
     */
    public void overrideFonts(final View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(child);
                }
            } else if (v instanceof TextView || v instanceof EditText) {
                ((TextView) v).setTypeface(text_font);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs every check without stopping at the first failure, so all bad fields show errors
     * together, and returns true only if all checks pass. For a name, the length check runs after
     * the empty check and its setError replaces the earlier one: "" and "ab" both end with
     * nameValidation, while "abc" clears the error.
     */
    private boolean validateInput(){
        boolean valid = true;
        if(firstName_editText.getText().toString().length() == 0){
            firstName_editText.setError(getString(R.string.required));
            valid = false;
        }else{
            firstName_editText.setError(null);
        }
        if(firstName_editText.getText().toString().length() < 3){
            firstName_editText.setError(getString(R.string.nameValidation));
            valid = false;
        }else{
            firstName_editText.setError(null);
        }
        if(lastName_editText.getText().toString().length() == 0){
            lastName_editText.setError(getString(R.string.required));
            valid = false;
        }else{
            lastName_editText.setError(null);
        }
        if(lastName_editText.getText().toString().length() < 3){
            lastName_editText.setError(getString(R.string.nameValidation));
            valid = false;
        }else{
            lastName_editText.setError(null);
        }
        if(email_editText.getText().toString().length() == 0){
            email_editText.setError(getString(R.string.required));
            valid = false;
        }else{
            email_editText.setError(null);
        }
        if(birthDate_editText.getText().toString().length() == 0){
            birthDate_editText.setError(getString(R.string.required));
            valid = false;
        }else{
            birthDate_editText.setError(null);
        }
        // A position below 1 means the hint row (0) or no selection (-1).
        if(gender_spinner.getSelectedItemPosition() < 1){
            // This assumes the adapter's selected row view is a TextView. The error icon is shown
            // on that row; until the spinner's list has arrived it has no row to show it on.
            TextView errorText = (TextView)gender_spinner.getSelectedView();
            if(errorText != null){
                errorText.setError(getString(R.string.required));
            }
            valid = false;
        }else{
            TextView errorText = (TextView)gender_spinner.getSelectedView();
            errorText.setError(null);
        }
        if(religion_spinner.getSelectedItemPosition() < 1){
            TextView errorText = (TextView)religion_spinner.getSelectedView();
            if(errorText != null){
                errorText.setError(getString(R.string.required));
            }
            valid = false;
        }else{
            TextView errorText = (TextView)religion_spinner.getSelectedView();
            errorText.setError(null);
        }
        if(language_spinner.getSelectedItemPosition() < 1){
            TextView errorText = (TextView)language_spinner.getSelectedView();
            if(errorText != null){
                errorText.setError(getString(R.string.required));
            }
            valid = false;
        }else{
            TextView errorText = (TextView)language_spinner.getSelectedView();
            errorText.setError(null);
        }
        if(country_spinner.getSelectedItemPosition() < 1){
            TextView errorText = (TextView)country_spinner.getSelectedView();
            if(errorText != null){
                errorText.setError(getString(R.string.required));
            }
            valid = false;
        }else{
            TextView errorText = (TextView)country_spinner.getSelectedView();
            errorText.setError(null);
        }

        // The email format check runs last, and on its own it can fail a form that is otherwise
        // valid.
        if(!ValidationUtils.isEmail(email_editText, getString(R.string.invalidEmail))){
            valid = false;
        }
        return valid;
    }

    /**
     * Null, empty or literal "null" names become "" on the stored user object before the fields
     * are filled. The initials are the first character of each name in upper case, so "xy" and
     * "za" give "XZ", and an empty name adds nothing.
     */
    private void setProfileData(User user){

        this.user = user;
        if(user.getFirst_name() == null || user.getFirst_name().isEmpty() || user.getFirst_name().equals("null")){
            user.setFirst_name("");
        }
        if(user.getLast_name() == null || user.getLast_name().isEmpty() || user.getLast_name().equals("null")){
            user.setLast_name("");
        }
        firstName_editText.setText(user.getFirst_name());
        lastName_editText.setText(user.getLast_name());
        // When both names are empty, the header is a single space.
        name_textView.setText(user.getFirst_name() + " " + user.getLast_name());
        email_editText.setText(user.getEmail());
        birthDate_editText.setText(user.getBirth_date());

        String first_name = "";
        String last_name = "";
        first_name = user.getFirst_name();
        last_name = user.getLast_name();

        if(first_name != null && first_name.length() > 0){
            first_name = first_name.substring(0, 1);
        }else{
            first_name = "";
        }
        if(last_name != null && last_name.length() > 0){
            last_name = last_name.substring(0, 1);
        }else{
            last_name = "";
        }
        nameLetters_textView.setText(first_name.toUpperCase() + last_name.toUpperCase());

    }

    /**
     * A fixed three-row list: hint, male, female. A saved gender of "male" in any case selects 1,
     * any other non-empty value selects 2, and null or "" leaves the hint.
     */
    private void setSpinnerGenderData(){
        ArrayList<String> items = new ArrayList<>();
        items.add(getString(R.string.gender));
        items.add(getString(R.string.male));
        items.add(getString(R.string.female));
        SpinnerAdapter customAdapter = new SpinnerAdapter(items ,this);
        gender_spinner.setAdapter(customAdapter);
        if(user != null && user.getGender() != null && !user.getGender().equals("")){
            if(user.getGender().equalsIgnoreCase("male")){
                gender_spinner.setSelection(1);
            }else{
                gender_spinner.setSelection(2);
            }
        }
    }

    /**
     * Rebuilds the adapter with the hint first and the titles in list order. A matching id is
     * selected at i + 1 to skip the hint; if several match, the last one wins, and if none match,
     * the hint stays.
     */
    private void setSpinnerReligionData(){
        ArrayList<String> items = new ArrayList<>();
        items.add(getString(R.string.religion));
        if(religions.size() > 0){
            for(Religion religion : religions){
                items.add(religion.getTitle());
            }
        }
        SpinnerAdapter customAdapter = new SpinnerAdapter(items ,this);
        religion_spinner.setAdapter(customAdapter);
        if(user != null && religions != null && religions.size() > 0){
            for(int i = 0; i < religions.size(); i++){
                if(religions.get(i).getId() == user.getReligion_id()){
                    religion_spinner.setSelection(i + 1);
                }
            }
        }
    }

    /**
     * Hides the whole city row when the chosen country has no provinces and shows it otherwise. It
     * preselects the saved province_id the same way as the other spinners, so after a switch to a
     * country without that province, the hint stays selected.
     */
    private void setSpinnerCityData(){
        ArrayList<String> items = new ArrayList<>();
        items.add(getString(R.string.city));
        if(cities.size() > 0){
            for(Province city : cities){
                items.add(city.getName());
            }
        }
        if(cities.isEmpty()){
            mCityLayout.setVisibility(View.GONE);
        }else{
            mCityLayout.setVisibility(View.VISIBLE);
        }
        SpinnerAdapter customAdapter = new SpinnerAdapter(items ,this);
        city_spinner.setAdapter(customAdapter);
        if(user != null && cities != null && cities.size() > 0){
            for(int i = 0; i < cities.size(); i++){
                if(cities.get(i).getId() == user.getProvince_id()){
                    city_spinner.setSelection(i + 1);
                }
            }
        }
    }

    /**
     * While preselecting the saved country, it also loads that country's provinces into cities, so
     * the city spinner built afterwards can preselect the saved province. setSpinnerCityData runs
     * even with no match, so the city row then reflects whatever cities held before, which is
     * empty at first and hides the row.
     */
    private void setSpinnerCountryData(){
        ArrayList<String> items = new ArrayList<>();
        items.add(getString(R.string.country));
        if(countries.size() > 0){
            for(Country country : countries){
                items.add(country.getName());
            }
        }
        SpinnerAdapter customAdapter = new SpinnerAdapter(items ,this);
        country_spinner.setAdapter(customAdapter);
        if(user != null && countries != null && countries.size() > 0){
            for(int i = 0; i < countries.size(); i++){
                if(countries.get(i).getId() == user.getCountry_id()){
                    country_spinner.setSelection(i + 1);
                    cities = countries.get(i).getProvinces().get("data");
                }
            }
        }
        setSpinnerCityData();
    }

    /**
     * Follows the same hint-plus-list pattern as religions, matched on the user's language_id.
     */
    private void setSpinnerLanguageData(){
        ArrayList<String> items = new ArrayList<>();
        items.add(getString(R.string.language));
        if(languages.size() > 0){
            for(Language language : languages){
                items.add(language.getName());
            }
        }
        SpinnerAdapter customAdapter = new SpinnerAdapter(items ,this);
        language_spinner.setAdapter(customAdapter);
        if(user != null && languages != null && languages.size() > 0){
            for(int i = 0; i < languages.size(); i++){
                if(languages.get(i).getId() == user.getLanguage_id()){
                    language_spinner.setSelection(i + 1);
                }
            }
        }

    }

    /**
     * Turns positions back into ids with index = position - 1, resetting each id to 0 first so an
     * untouched spinner sends 0. For example, religion position 2 gives religions.get(1).getId().
     */
    private void getSpinnerSelectedValues(){
        religion_id = 0;
        if(religion_spinner.getSelectedItemPosition() > 0){
            religion_id = religions.get(religion_spinner.getSelectedItemPosition() - 1).getId();
        }
        country_id = 0;
        if(country_spinner.getSelectedItemPosition() > 0){
            country_id = countries.get(country_spinner.getSelectedItemPosition() - 1).getId();
        }
        language_id = 0;
        if(language_spinner.getSelectedItemPosition() > 0){
            language_id = languages.get(language_spinner.getSelectedItemPosition() - 1).getId();
        }
        city_id = 0;
        if(city_spinner.getSelectedItemPosition() > 0){
            city_id = cities.get(city_spinner.getSelectedItemPosition() - 1).getId();
        }
    }

    /**
     * Shows the dialog, reads the user id saved under "user_id", gathers the fields and sends
     * them. Every id goes as a string; an unselected city is sent as "" while the other unselected
     * ids are sent as "0".
     */
    private void editUserProfile(){
        mProgressDialog.show();
        int user_id = SharedPreferencesControl.loadSavedPreferences(this, "user_id");
        String first_name = firstName_editText.getText().toString();
        String last_name = lastName_editText.getText().toString();
        String email = email_editText.getText().toString();
        String gender = "";
        // These positions match the rows built in setSpinnerGenderData; the hint row leaves gender
        // as "".
        if(gender_spinner.getSelectedItemPosition() == 1){
            gender = "male";
        }
        if(gender_spinner.getSelectedItemPosition() == 2){
            gender = "female";
        }
        // This is the text from the field, which is either the server value or the d/M/yyyy text
        // set by the date picker.
        String birth_date = birthDate_editText.getText().toString();

        getSpinnerSelectedValues();

        presenter.editProfile(context , user_id , first_name , last_name , email ,
                gender , birth_date , Integer.toString(language_id) , Integer.toString(country_id),
                (city_id == 0)?"":Integer.toString(city_id) , Integer.toString(religion_id));

    }

    @OnClick(R.id.editProfile_rl)
    public void editProfileClicked(View view){
        // The request is sent only when validation passes; otherwise the error markers stay on
        // screen.
        if(validateInput()){
            editUserProfile();
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(context , message , Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgressBar() {
        mProgressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        // dismiss keeps the dialog instance, so show can display it again for the next request.
        mProgressDialog.dismiss();
    }

    @Override
    public void displayError(String errorMsg) {
        // Errors use the same long toast as ordinary messages.
        showToast(errorMsg);
    }

    /**
     * Gender needs no request, so it is built at once. The three list requests go out one after
     * another without waiting, and each callback builds its own spinner, so the order they arrive
     * in does not matter.
     */
    private void getSpinnerData(){
        setSpinnerGenderData();
        //To get Countries
        presenter.getCountries(context);
        //To get religions
        presenter.getReligions(context);
        //To get languages
        presenter.getLanguages(context);
    }

    @Override
    public void onProfileSuccess(Response<LinkedTreeMap<String, User>> response) {
        // The profile is wrapped under the key "data". With a null body the fields stay empty and
        // user stays null, but the lists are still requested; they then load with no preselection.
        LinkedTreeMap<String, User> userResponse = response.body();

        if(userResponse != null){
            setProfileData(userResponse.get("data"));
        }

        //To get spinner fields data
        getSpinnerData();
    }

    @Override
    public void onEditProfileSuccess(Response<User> response) {
        // The response body is not read. Success alone leads back to MenuActivity and closes this
        // screen.
        showToast(getString(R.string.edit_profile_success_msg));
        Intent homeIntent = new Intent(this, MenuActivity.class);
        startActivity(homeIntent);
        finish();
    }

    @Override
    public void onGetCountriesSuccess(Response<LinkedTreeMap<String, ArrayList<Country>>> response) {

        if(response.body() != null){
            // The "data" entry replaces the whole list; a null body leaves the earlier list and
            // spinner in place.
            countries = response.body().get("data");
            //Create and set countries spinner
            setSpinnerCountryData();
        }
    }

    @Override
    public void onGetLanguagesSuccess(Response<LinkedTreeMap<String, ArrayList<Language>>> response) {
        if(response.body() != null){
            languages = response.body().get("data");
            //Create and set languages spinner
            setSpinnerLanguageData();
        }
    }

    @Override
    public void onGetReligionsSuccess(Response<LinkedTreeMap<String, ArrayList<Religion>>> response) {
        if(response.body() != null){
            // setSpinnerReligionData reads the new list and preselects the user's religion_id if
            // the profile has arrived.
            religions = response.body().get("data");
            //Create and set religions spinner
            setSpinnerReligionData();
        }
    }

    @OnClick(R.id.birthDate_editText)
    public void birthDateClicked(){
        getBirthDate();
    }

    /**
     * The first open seeds year, month and day from today; later opens reuse the last picked date
     * because day is no longer -1.
     */
    public void getBirthDate() {
        calendar = Calendar.getInstance();
        if (day == -1) {
            calendar.setTime(new Date());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        // The listener writes the chosen values back to the activity fields, which is what lets
        // the next open start from them.
        datePickerDialog = new DatePickerDialog(this,
                DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                ProfileActivity.this.year = year;
                ProfileActivity.this.month = monthOfYear;
                ProfileActivity.this.day = dayOfMonth;
                // monthOfYear is zero-based, so 1 is added for display: day 7 with monthOfYear 0
                // shows 7/1/ followed by the year.
                birthDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                birthDate_editText.setText(birthDate);
            }

        }, year, month, day);
        datePickerDialog.show();
    }
}
