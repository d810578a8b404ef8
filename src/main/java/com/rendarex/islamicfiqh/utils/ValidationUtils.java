package com.rendarex.islamicfiqh.utils;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Each validator calls setError with the message on failure and clears it on success. matches()
 * needs the whole text to fit the pattern.
 */
public class ValidationUtils {

    /**
     * The function is to validate on Username. Regular Expression : *May contains
     * only alpha numeric values.
     *
     * @return boolean
     */
    public static boolean isUsername(EditText editText, String requiredMessage) {
        String text = editText.getText().toString();
        // With `*` an empty username passes. Only ASCII letters and digits are allowed.
        if (Pattern.compile("[a-zA-Z0-9]*").matcher(text).matches()==false) {
            editText.setError(requiredMessage);
            return false;
        }

        editText.setError(null);
        return true;
    }

    /**
     * The function is to validate on Password. Regular Expression : * Starts
     * with an English Character * 4 to 15 characters length * Doesn't allowed
     * Arabic characters (i.e: دهمهلبةخفنن)
     *
     * @return boolean
     */
    public static boolean isPassword(EditText editText, String requiredMessage) {
        String text = editText.getText().toString();
        // Starts with an ASCII letter, then 3 to 14 of [a-zA-Z0-9_], for 4 to 15 in all. "ab_1"
        // passes, and "1abc" fails.
        if (Pattern.compile("^[a-zA-Z]\\w{3,14}$").matcher(text).matches()==false) {
            editText.setError(requiredMessage);
            return false;
        }

        editText.setError(null);
        return true;
    }

    /**
     * The function is to validate on Email. Regular Expression : * Must be compatible
     * to Email Form
     *
     * @return boolean
     */
    public static boolean isEmail(EditText editText, String requiredMessage) {
        String text = editText.getText().toString();
        if (Pattern.compile("^([a-zA-Z0-9_\\.-]+)@([\\da-zA-Z\\.-]+)\\.([a-zA-Z\\.]{2,6})$").matcher(text).matches()==false) {
            editText.setError(requiredMessage);
            return false;
        }

        editText.setError(null);
        return true;
    }

    /**
     * The function is to validate on Date of Birth. Regular Expression : * Must be compatible
     * to Date Birth Form (i.e: 24/10/2008)
     *
     * @return boolean
     */
    public static boolean isDateOfBirth(EditText editText, String requiredMessage) {
        String text = editText.getText().toString();
        // Checks shape only: 1–2 digits, 1–2 digits, then 4 digits. Day and month are not
        // range-checked.
        if (Pattern.compile("^\\d{1,2}/\\d{1,2}/\\d{4}$").matcher(text).matches()==false) {
            editText.setError(requiredMessage);
            return false;
        }

        editText.setError(null);
        return true;
    }

    /**
     * The function is to validate on arabic and english Name. Regular Expression : * Must be compatible
     * to arabic and english Name Form
     *
     * @return boolean
     */
    public static boolean isName(EditText editText, String requiredMessage) {
        String text = editText.getText().toString();
        // Words are separated by one whitespace character. Empty text fails, because the final
        // group needs at least one character.
        if (Pattern.compile("^([a-zA-Z\\u0600-\\u065F1\\u0660-\\u0669 1-9]+\\s)*[a-zA-Z\\u0600-\\u065F\\u0660-\\u0669 1-9]+$").matcher(text).matches()==false) {
            editText.setError(requiredMessage);
            return false;
        }

        editText.setError(null);
        return true;
    }

    /**
     * The function is to validate on Zip Code Regular Expression. Regular Expression : * Must be compatible
     * to Zip Code Expression Form (i.e: 57316)
     *
     * @return boolean
     */
    public static boolean isZipCode(EditText editText, String requiredMessage) {
        String text = editText.getText().toString();
        // Five digits with an optional -NNNN suffix: "57316" and "57316-1234" pass.
        if (Pattern.compile("^\\b\\d{5}(?:-\\d{4})?\\b$").matcher(text).matches()==false) {
            editText.setError(requiredMessage);
            return false;
        }

        editText.setError(null);
        return true;
    }


    /**
     * The function is to validate on Address. Regular Expression : * Must be compatible
     * to Address Form (a number followed by three words)
     *
     * @return boolean
     */
    public static boolean isAddress(EditText editText, String requiredMessage) {
        String text = editText.getText().toString();
        // Needs digits and then exactly three letter words, each separated by one whitespace
        // character, e.g. "12 Main Street West".
        if (Pattern.compile("^\\d+\\s[A-Za-z]+\\s[A-Za-z]+\\s[A-Za-z]+$").matcher(text).matches()==false) {
            editText.setError(requiredMessage);
            return false;
        }

        editText.setError(null);
        return true;
    }

    /**
     * The function is to validate on Website. Regular Expression : * Must be compatible
     * to Website Form (i.e: www.example)
     *
     * @return boolean
     */
    public static boolean isWebsite(EditText editText, String requiredMessage) {
        String text = editText.getText().toString();
        if (Pattern.compile("^([a-zA-Z0-9]([a-zA-Z0-9\\-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,6}$").matcher(text).matches()==false) {
            editText.setError(requiredMessage);
            return false;
        }

        editText.setError(null);
        return true;
    }


    /**
     * The function is to validate on Phone. Regular Expression : * Must be compatible
     * to Phone Form (digits, optionally starting with +), or be blank
     *
     * @return boolean
     */
    public static boolean isPhone(EditText editText, String requiredMessage) {
        String text = editText.getText().toString();
        // Blank or all-space text passes. Pair this with isEditTextEmpty when a phone is required.
        // "+20 100, 200" passes.
        if (Pattern.compile("(^(\\+? *[0-9]+)([,0-9 ]*)([0-9 ])*$)|(^ *$)").matcher(text).matches()==false) {
            editText.setError(requiredMessage);
            return false;
        }

        editText.setError(null);
        return true;
    }

    /**
     * The function is to validate on Amount of Money on ( DECIMAL FRACTION). Regular Expression : * Must be compatible
     * to Amount of Money Form (i.e: 5.5)
     *
     * @return boolean
     */
    public static boolean isMoney(EditText editText, String requiredMessage) {
        String text = editText.getText().toString();
        // Needs at least one digit on each side of the decimal point, so "5" fails and "5.5"
        // passes.
        if (Pattern.compile("^\\d+\\.\\d+$").matcher(text).matches()==false) {
            editText.setError(requiredMessage);
            return false;
        }

        editText.setError(null);
        return true;
    }

    /**
     * The function is to validate on Positive Number. Regular Expression : * Must be
     * digits, optionally followed by a decimal point and further digits (i.e: 5, 5. or 5.5)
     *
     * @return boolean
     */
    public static boolean isPositiveNumber(EditText editText, String requiredMessage) {
        String text = editText.getText().toString();
        // "5", "5." and "5.5" pass; "5a" fails.
        if (Pattern.compile("^\\d+\\.?\\d*$").matcher(text).matches()==false) {
            editText.setError(requiredMessage);
            return false;
        }

        editText.setError(null);
        return true;
    }


    /**
     * The function is to validate on Fax Regular Expression : * Must be compatible
     * to Fax Number Form (digits only)
     *
     * @return boolean
     */
    public static boolean isFax(EditText editText, String requiredMessage) {
        String text = editText.getText().toString();
        // Only ASCII digits, at least one; spaces, "+" and empty text fail.
        if (Pattern.compile("^\\d+$").matcher(text).matches()==false) {
            editText.setError(requiredMessage);
            return false;
        }

        editText.setError(null);
        return true;
    }

    /**
     * The function is to validate if Edit Text is empty.
     */
    public static Boolean isEditTextEmpty(EditText editText, String requiredMessage) {
        // The sense is reversed from the other validators: true means empty and sets the error.
        // Whitespace-only text counts as not empty.
        String text = editText.getText().toString();
        if (text.isEmpty()) {
            editText.setError(requiredMessage);
            return true;
        }
        editText.setError(null);
        return false;
    }
}
