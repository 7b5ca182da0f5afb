// Stand-in for MaskedEditText (not served here): an EditText that lays typed characters out on a mask.
package com.vicmikhailau.maskededittext;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The mask comes from the layout's android:tag: each '#' takes one typed character and every
 * other mask character is put in as it stands, once a typed character follows it. For example
 * with "### ### ####", typing 4857773456 shows "485 777 3456". Text that does not fit the mask is
 * cut off. Without a tag the text is left as typed.
 */
public class MaskedEditText extends AppCompatEditText {

    private static final char PLACEHOLDER = '#';

    private String mask;
    private boolean formatting;

    public MaskedEditText(Context context) {
        super(context);
        init();
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Object tag = getTag();
        mask = tag instanceof CharSequence ? tag.toString() : null;
        if (mask == null) {
            return;
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String masked = applyMask(unmask(s.toString()));
                if (!masked.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), masked);
                    Selection.setSelection(s, s.length());
                    formatting = false;
                }
            }
        });
        // Text given in the layout is laid out too.
        setText(getText());
    }

    /**
     * The text without the mask's own characters.
     */
    public String getUnMaskedText() {
        Editable text = getText();
        String shown = text != null ? text.toString() : "";
        return mask == null ? shown : unmask(shown);
    }

    private String unmask(String text) {
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == PLACEHOLDER || mask.indexOf(c) < 0) {
                raw.append(c);
            }
        }
        return raw.toString();
    }

    private String applyMask(String raw) {
        StringBuilder masked = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < raw.length(); i++) {
            char m = mask.charAt(i);
            if (m == PLACEHOLDER) {
                masked.append(raw.charAt(next++));
            } else {
                masked.append(m);
            }
        }
        return masked.toString();
    }
}
