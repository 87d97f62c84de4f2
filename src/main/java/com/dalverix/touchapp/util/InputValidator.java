package com.dalverix.touchapp.util;

import android.support.design.widget.TextInputLayout;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

/**
 * String Validation Utility class
 *
 */
public final class InputValidator {

    /**
     * <p>Checks if the field is a valid email address.</p>
     *
     * @param email String value to validate
     * @return true if the email field is valid, false otherwise
     */
    public static boolean isValidEmail(String email) {
        // A field that StringUtils treats as blank is rejected before the pattern runs.
        if (StringUtils.isBlank(email)) {
            return false;
        }

        // Patterns.EMAIL_ADDRESS must match the whole string, so surrounding spaces make it fail.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * <p>Checks if the field matches regular expression.</p>
     *
     * @param field  Input String value to validate
     * @param regex  regular expression
     * @return true if the field matches regular expression, false otherwise
     */
    public static boolean matchesRegex(String field, String regex) {
        if (StringUtils.isBlank(field)) {
            return false;
        }

        // Trimming first means outer whitespace never decides the result. String.matches anchors
        // at both ends, so " ab " against "[a-z]+" is true.
        return field.trim().matches(regex);
    }

    /**
     * <p>Checks if the field matches regular expression.</p>
     *
     * @param field  Input String value to validate
     * @param matcher  regular expression
     * @return true if the field matches regular expression, false otherwise
     */
    public static boolean matchesTrimmedRegex(String field, String matcher) {
        if (StringUtils.isBlank(field)) {
            return false;
        }

        // Behaves exactly like matchesRegex: blank gives false, otherwise the trimmed value must
        // match in full.
        return field.trim().matches(matcher);
    }

    /**
     * <p>Checks if the field contains a space.</p>
     *
     * @param field  Input String value to validate
     * @return true if the field contains a space, false otherwise
     */
    public static boolean containsSpace(String field) {

        // Only the plain space character counts; tabs return false. With no blank check here, a
        // null field throws NullPointerException.
        return field.contains(" ");
    }

    /**
     * <p>Checks that the field has minimum trimmed length.</p>
     *
     * @param field  Input String value to validate
     * @param minimum minimum length allowed
     * @return true if field has the mininum length, false otherwise
     */
    public static boolean hasMinLength(String field, int minimum) {
        if (StringUtils.isBlank(field)) {
            return false;
        }

        // Length is counted after trimming, so " abc " has length 3 and hasMinLength(" abc ", 4)
        // is false.
        return field.trim().length() >= minimum;
    }


    /**
     * <p>Checks that the field has not have maximum trimmed length.</p>
     *
     * @param field  Input String value to validate
     * @param maximum maximum length allowed
     * @return true if field has maximum length, false otherwise
     */
    public static boolean hasMaxLength(String field, int maximum) {
        // A blank field returns false even though its length would be within any maximum, so this
        // also demands a value.
        if (StringUtils.isBlank(field)) {
            return false;
        }

        return field.trim().length() <= maximum;
    }

    /**
     * <p>Checks that the field has minimum trimmed length.</p>
     *
     * @param field    the value validation is being performed on
     * @param minimum  the minimum length
     */
    public static boolean hasMinTrimmedLength(String field, int minimum) {
        if (StringUtils.isBlank(field)) {
            return false;
        }

        return field.trim().length() >= minimum;
    }

    /**
     * <p>Checks that the field has maximum length.</p>
     *
     * @param field      the value validation is being performed on
     * @param maximum  the maximum length
     */
    public static boolean hasMaxLengthNonBlank(String field, int maximum) {
        // This gate uses the same isBlank check as above, so the trimmed length checked below is
        // never 0.
        if (StringUtils.isBlank(field)) {
            return false;
        }

        return field.trim().length() <= maximum;
    }

    /**
     * <p>Display Error on EditText.</p>
     *
     * @param view - Edittext
     * @param error - Error Message
     */
    public static void showEditTextError(View view, String error) {
        // Views that are not an EditText are ignored. Focus moves to the field so the user lands
        // on the error.
        if (view instanceof EditText) {
            ((EditText) view).setError(error);
            view.requestFocus();
        }
    }

    /**
     * <p>Display Error on Input Layout.</p>
     *
     * @param view - Edittext
     * @param textInputLayout - TextInputLayout
     * @param error - Error Message
     */
    public static void showInputLayoutError(View view, View textInputLayout, String error) {
        // Only view's type is checked. textInputLayout is cast unchecked and throws
        // ClassCastException unless it is a TextInputLayout.
        if (view instanceof EditText) {
            ((TextInputLayout)textInputLayout).setError(error);
            view.requestFocus();
        }
    }
}
