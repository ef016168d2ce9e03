package com.hh.csipsimple.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

/**
 * EditText that refuses emoji: typed or pasted emoji are taken out again with a toast. It works
 * through a TextWatcher, so it keeps working when callers replace the input filters.
 */
public class ContainsEmojiEditText extends EditText {

    private boolean filtering;

    public ContainsEmojiEditText(Context context) {
        this(context, null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (filtering) {
                    return;
                }
                filtering = true;
                boolean removed = false;
                int i = 0;
                while (i < s.length()) {
                    int codePoint = Character.codePointAt(s, i);
                    int length = Character.charCount(codePoint);
                    if (isEmoji(codePoint)) {
                        s.delete(i, i + length);
                        removed = true;
                    } else {
                        i += length;
                    }
                }
                filtering = false;
                if (removed) {
                    Toast.makeText(getContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF);
    }
}
