package com.quanodex.healthiertogether.Utilities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Helps typing a date as dd/MM/yyyy: while the user types at the end, a "/" is added after the
 * day and the month and the text stops at 10 characters. Deletions, edits inside the text and
 * text set in one go (such as a stored date) are left as they are.
 */
public class DateInputMask implements TextWatcher {
    private static final int MAX_LENGTH = 10;

    private final EditText input;
    private boolean typing;
    private boolean editing;

    public DateInputMask(EditText input) {
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One character added at the end; setText and deletions change other counts.
        typing = before == 0 && count == 1 && start + 1 == s.length();
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing || !typing) {
            return;
        }
        editing = true;
        int length = s.length();
        if ((length == 2 || length == 5) && Character.isDigit(s.charAt(length - 1))) {
            s.append('/');
            input.setSelection(s.length());
        } else if (length > MAX_LENGTH) {
            s.delete(MAX_LENGTH, length);
        }
        editing = false;
    }
}
