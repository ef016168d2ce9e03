/*
 * An input field built on ClearEditText that shows characters in groups of four separated by
 * spaces, while getTextWithoutSpace returns them without the spaces. The one-argument constructor
 * delegates to the two-argument one, so each instance attaches the watcher exactly once.
 */
package com.hh.csipsimple.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class CardInputEditText extends ClearEditText {

    public CardInputEditText(Context ctx) {
        this(ctx, null);
    }

    public CardInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(watcher);
    }

    public CardInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(watcher);
    }

    // Regroups the digits into blocks of four separated by spaces and keeps the cursor in place
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            if (s != null) {
                // isMiddle is true when the change ended before the end of the text. At the end,
                // regrouping runs only when the length is a multiple of 5 or more than one
                // character arrived at once. For example, typing a fifth digit gives "12345",
                // length 5, which becomes "1234 5" with the cursor at the end.
                final boolean isMiddle = start + count < s.length();

                boolean isNeedSpace = false;
                if (!isMiddle && s.length() > 0) {
                    isNeedSpace = (s.length() % 5 == 0) || count > 1;
                }

                if (isMiddle || isNeedSpace) {

                    String newStr = s.toString().replace(" ", "");
                    StringBuilder sb = new StringBuilder();

                    for (int index = 0; index < newStr.length(); index += 4) {
                        if (index > 0) {
                            sb.append(" ");
                        }
                        if (index + 4 <= newStr.length()) {
                            sb.append(newStr.substring(index, index + 4));
                        } else {
                            sb.append(newStr.substring(index, newStr.length()));
                        }
                    }

                    // The watcher is detached around setText, which would otherwise call
                    // onTextChanged again on its own output.
                    removeTextChangedListener(watcher);

                    setText(sb);

                    // Places the cursor after a single-character middle edit. For example,
                    // inserting "9" at index 2 of "1234 5678" gives start 2, before 0 and count 1;
                    // (2+1)%5 is not 0, so the cursor goes to 3, just after the new digit.
                    if (isMiddle && count <= 1) {
                        if (isMiddle) {
                            if (count == 0) {
                                // Deletion case. For example, deleting the "6" at index 6 of "1234
                                // 5678" gives start 6, before 1 and count 0; (6-1+1)%5 is 1, so
                                // the cursor lands at 6, before "7" in "1234 578".
                                if ((start - before + 1) % 5 == 0) {
                                    setSelection(start - before > 0 ? start - before : 0);
                                } else {
                                    setSelection(start - before + 1 > sb.length() ? sb.length() : start - before + 1);
                                }

                            } else {
                                if ((start - before + count) % 5 == 0) {
                                    setSelection(start + count - before + 1 < sb.length() ? start + count - before + 1
                                                    : sb.length());
                                } else {
                                    setSelection(start + count - before);
                                }
                            }
                        }
                    } else {
                        // Typing at the end or pasting leaves the cursor at the end of the
                        // regrouped text.
                        setSelection(sb.length());
                    }

                    addTextChangedListener(watcher);
                }

            }
        }

        @Override
        public void afterTextChanged(final Editable s) {

        }
    };

    public String getTextWithoutSpace() {
        return super.getText().toString().replace(" ", "");
    }
}
