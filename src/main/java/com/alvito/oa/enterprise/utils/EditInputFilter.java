/*
 * Rejects a whole text insertion when the source contains any match of the regex given at
 * construction. filter returns "" to drop the insertion or source to keep it as is. The existing
 * text in dest is never examined.
 */
package com.alvito.oa.enterprise.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditInputFilter implements InputFilter {

    private String regEx;

    public EditInputFilter(String regEx) {
        this.regEx = regEx;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Pattern pattern = Pattern.compile(regEx);
        Matcher emojiMatcher = pattern.matcher(source);
        if (emojiMatcher.find()) {
            return "";
        }
        return source;
    }
}
