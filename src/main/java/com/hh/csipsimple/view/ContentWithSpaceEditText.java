/*
 * Edit field that groups phone numbers, bank card numbers, ID numbers or call numbers with spaces
 * while the user types. The type comes from the first styleable attribute, defaulting to 0
 * (phone), and initType sets the length cap, allowed characters and keyboard for it. A TextWatcher
 * records the last change in onTextChanged, then in afterTextChanged strips every space, reinserts
 * spaces at the slots isSpace reports for the type, and moves the cursor. getTextWithoutSpace and
 * checkTextRight read the value back without spaces.
 */
package com.hh.csipsimple.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.Toast;

import com.hh.csipsimple.R;
import com.hh.csipsimple.utils.helper.ToastHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentWithSpaceEditText extends ClearEditText {
    public static final int TYPE_PHONE = 0;
    public static final int TYPE_CARD = 1;
    public static final int TYPE_IDCARD = 2;
    public static final int TYPE_CALL = 3;
    /**
     * Matches a whole string equal to 010, to 02 plus one digit, or to 0 plus one digit from 3 to
     * 9; isSpaceCall applies it to at most the first three digits.
     */
    private static final String REGEX_AREACODE = "^(010|02\\d|0[3-9])$";
    private int maxLength = 100;
    private int start;
    private int before;
    private int count;
    private int contentType;
    private String digits;
    /**
     * Start, before and count are copied into fields in onTextChanged because afterTextChanged
     * only receives the text; they describe count characters replacing before characters at start.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ContentWithSpaceEditText.this.start = start;
            ContentWithSpaceEditText.this.before = before;
            ContentWithSpaceEditText.this.count = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                // True when the edit ended before the last character, such as an insert or delete
                // in the middle, which can shift every later group.
                boolean isMiddle = start + count < s.length();
                boolean isNeedSpace = false;
                // At the end of the text a reformat is needed only when the new length lands on a
                // space slot; for phone, typing the 4th digit of 1381 gives length 4, a slot, so
                // the text becomes 138 1.
                if (!isMiddle && isSpace(s.length(), s)) {
                    isNeedSpace = true;
                }

                if (isMiddle || isNeedSpace || count > 1) {
                    String newStr = s.toString().replace(" ", "");
                    StringBuilder sb = new StringBuilder();
                    int spaceCount = 0;
                    for (int index = 0; index < newStr.length(); index++) {
                        sb.append(newStr.substring(index, index + 1));
                        // index + 2 + spaceCount is the 1-based position the next character would
                        // take, so a space is appended whenever that position is a slot; for a
                        // card, after four digits the next position is 5 and a space follows.
                        if (isSpace(index + 2 + spaceCount, s)) {
                            sb.append(" ");
                            spaceCount++;
                        }
                    }
                    // Detached while replacing, since replace fires the watcher again and would
                    // otherwise recurse into another reformat.
                    removeTextChangedListener(watcher);
                    s.replace(0, s.length(), sb);
                    // A single-character edit in the middle puts the cursor back near the edit,
                    // one step further when it would land on a space slot; pastes and edits at the
                    // end send it to the end, capped at maxLength.
                    if (isMiddle && count <= 1) {
                        if (isMiddle) {
                            if (count == 0) {
                                if (isSpace(start - before + 1, s)) {
                                    setSelection(start - before > 0 ? start - before : 0);
                                } else {
                                    setSelection((start - before + 1 > s.length() ? s.length() : start - before + 1));
                                }
                            } else {
                                if (isSpace(start - before + count, s)) {
                                    setSelection(start + count - before + 1 < s.length() ? start + count - before + 1 :
                                            s.length());
                                } else {
                                    setSelection(start + count - before);
                                }
                            }
                        }
                    } else {
                        setSelection(s.length() <= maxLength ? s.length() : maxLength);
                    }
                    addTextChangedListener(watcher);
                }
            }
        }
    };

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributeSet(context, attrs);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributeSet(context, attrs);
    }

    public ContentWithSpaceEditText(Context context) {
        this(context, null);
    }

    private void parseAttributeSet(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ContentWithSpaceEditText, 0, 0);
        contentType = ta.getInt(0, 0);
        ta.recycle();
        initType();
        setSingleLine();
        addTextChangedListener(watcher);
    }

    private void initType() {
        if (contentType == TYPE_PHONE) {
            // 11 digits plus the two spaces of the 3-4-4 grouping; the length filter counts
            // spaces, so every cap here includes them.
            maxLength = 11 + 2;
            digits = "0123456789 ";
            setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (contentType == TYPE_CARD) {
            maxLength = 28 + 3;
            digits = "0123456789 ";
            setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (contentType == TYPE_IDCARD) {
            maxLength = 18 + 3;
            digits = null;
            setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (contentType == TYPE_CALL) {
            maxLength = 11 + 2;
            setInputType(InputType.TYPE_CLASS_PHONE);
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    public void setInputType(int type) {
        // Each known type forces its own input class whatever the caller passes, and a non-empty
        // digits set then replaces the key listener so only those characters can be typed.
        if ((contentType == TYPE_PHONE) || (contentType == TYPE_CARD) || contentType == TYPE_CALL) {
            type = InputType.TYPE_CLASS_NUMBER;
        } else if (contentType == TYPE_IDCARD) {
            type = InputType.TYPE_CLASS_TEXT;
        }
        super.setInputType(type);
        if (!TextUtils.isEmpty(digits)) {
            setKeyListener(DigitsKeyListener.getInstance(digits));
        }
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
        initType();
    }

    public String getTextWithoutSpace() {
        return super.getText().toString().replace(" ", "");
    }

    /**
     * Returns true only when the text without spaces has at least 11 characters for phone, 14 for
     * card or 18 for ID, toasting otherwise; TYPE_CALL and unknown types return false with no
     * toast.
     */
    public boolean checkTextRight() {
        String text = getTextWithoutSpace();
        if (contentType == TYPE_PHONE) {
            if (TextUtils.isEmpty(text)) {
                ToastHelper.showToast("手机号不能为空，请输入正确的手机号");
            } else if (text.length() >= 11) {
                return true;
            } else {
                ToastHelper.showToast("手机号不足11位，请输入正确的手机号");
            }
        } else if (contentType == TYPE_CARD) {
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(getContext(), "银行卡号不能为空，请输入正确的银行卡号", Toast.LENGTH_SHORT).show();
            } else if (text.length() >= 14) {
                return true;
            } else {
                Toast.makeText(getContext(), "银行卡号位数不正确，请输入正确的银行卡号", Toast.LENGTH_SHORT).show();
            }
        } else if (contentType == TYPE_IDCARD) {
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(getContext(), "身份证号不能为空，请输入正确的身份证号", Toast.LENGTH_SHORT).show();
            } else if (text.length() >= 18) {
                return true;
            } else {
                Toast.makeText(getContext(), "身份证号不正确，请输入正确的身份证号", Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }

    /**
     * length is the 1-based position in the formatted text being tested as a space slot; unknown
     * types never get spaces.
     */
    private boolean isSpace(int length, Editable s) {
        return contentType == TYPE_PHONE ? isSpacePhone(length) :
                contentType == TYPE_CARD ? isSpaceCard(length) :
                        contentType == TYPE_IDCARD ? isSpaceIDCard(length) :
                                contentType == TYPE_CALL ? isSpaceCall(length, s) : false;
    }

    private boolean isSpacePhone(int length) {
        // Slots at 4, 9, 14 and so on, giving groups of 3, 4, 4.
        return length >= 4 && (length == 4 || ((length + 1) % 5 == 0));
    }

    /**
     * If the start of the unspaced text (cut to three characters once the position is past 3)
     * matches the area-code pattern, the only slot is right after the code, so 010 puts a space at
     * position 4; otherwise the only slot is 5.
     */
    private boolean isSpaceCall(int length, Editable s) {
        String areaCode = s.toString().replace(" ", "");
        Pattern PATTERN_AREACODE = Pattern.compile(REGEX_AREACODE);
        if (length > 3) {
            areaCode = areaCode.substring(0, 3);
        }
        Matcher matcher = PATTERN_AREACODE.matcher(areaCode);
        if (matcher.find()) {
            areaCode = matcher.group(1);
        } else {
            areaCode = null;
        }
        boolean isCalled = false;
        if (areaCode != null) {
            isCalled = (length == areaCode.length() + 1);
        } else {
            isCalled = length == 5;
        }
        return isCalled;
    }

    private boolean isSpaceCard(int length) {
        // Slots at 5, 10, 15 and so on, giving groups of 4.
        return length % 5 == 0;
    }

    private boolean isSpaceIDCard(int length) {
        // Slots at 7, 12, 17, 22, giving a group of 6 then groups of 4; 18 characters need three
        // spaces, matching the cap of 18 + 3.
        return length > 6 && (length == 7 || ((length - 2) % 5 == 0));
    }

    @Override
    public void setClearEnable(boolean isEnable) {
        super.setClearEnable(isEnable);
    }
}
