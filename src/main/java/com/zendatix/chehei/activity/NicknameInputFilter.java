package com.zendatix.chehei.activity;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a typed nickname to Chinese characters, letters, digits and underscores: punctuation and
 * emoji are dropped as they are typed, with a hint why. Spaces pass; Login refuses them on submit
 * with its own message.
 */
class NicknameInputFilter implements InputFilter {
    final Login activity;

    NicknameInputFilter(Login activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        // Only the inserted range start..end is checked; text already in the field (dest) is left
        // as it is.
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // An emoji is a surrogate pair, neither half of which is a letter, so it goes too.
            if (Character.isLetterOrDigit(c) || c == '_' || c == ' ') {
                kept.append(c);
            }
        }
        // Null accepts the input unchanged. Otherwise kept replaces it, e.g. typing "ab!c" inserts
        // "abc" and shows the hint.
        if (kept.length() == end - start) {
            return null;
        }
        activity.showSafeToast("昵称只能包含中文、字母、数字和下划线");
        return kept;
    }
}
