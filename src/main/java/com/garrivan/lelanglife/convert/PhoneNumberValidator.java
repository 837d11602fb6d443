/*
 * Checks whether a string is a mainland mobile number and restricts an EditText to money amounts.
 * Both rely on regular expressions: the phone check uses a precompiled pattern, and the amount
 * check builds the would-be text on every edit.
 */
package com.garrivan.lelanglife.convert;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

public class PhoneNumberValidator {

    /** Mainland mobile number: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isValid(String phone) {
        // A null input is rejected instead of throwing.
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /** Limits the field to a money amount: digits with at most two decimals. */
    public static void attach(EditText editText) {
        // setFilters replaces any filters already on the field, such as a length limit.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the text as it would read after this edit: the kept prefix, the
                // inserted characters and the kept suffix.
                String text = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // Returning null accepts the edit, and returning "" drops it; e.g. "12.3" plus "4"
                // gives "12.34", which is accepted, while a further "5" would give "12.345", which
                // is refused. An empty field or "." alone also passes.
                return text.matches("\\d*(\\.\\d{0,2})?") ? null : "";
            }
        }});
    }
}
