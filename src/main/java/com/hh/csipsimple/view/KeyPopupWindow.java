/*
 * Shows a custom numeric keypad in a popup that edits a given EditText in place and reports the
 * text to a listener after each accepted key. Every key goes to onClick. Digit and dot keys pass
 * through addText, which applies leading-zero, decimal and upper-bound rules before it notifies.
 * Delete trims the last character, and hide and ok only dismiss the popup. The popup itself is not
 * focusable, so the EditText keeps focus while keys are pressed.
 */
package com.hh.csipsimple.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.hh.csipsimple.R;
import com.hh.csipsimple.utils.ToolUtils;

public class KeyPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private View view;
    private EditText editText;
    /**
     * Gets the field's full text after edits. It is called without a null check, so the
     * constructor needs a non-null listener.
     */
    onKeyPopupWindowListener mListen;


    public KeyPopupWindow(Context context, int screenWidth, EditText et, onKeyPopupWindowListener listen) {
        // Height is the width divided by 1.63 and truncated to int; a width of 1080 gives 662.
        super(screenWidth, (int) (screenWidth / 1.63));
        this.mContext = context;
        this.editText = et;
        this.mListen = listen;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.key_input_layout, null);
        ImageView key_0 = (ImageView) view.findViewById(R.id.key_0);
        ImageView key_1 = (ImageView) view.findViewById(R.id.key_1);
        ImageView key_2 = (ImageView) view.findViewById(R.id.key_2);
        ImageView key_3 = (ImageView) view.findViewById(R.id.key_3);
        ImageView key_4 = (ImageView) view.findViewById(R.id.key_4);
        ImageView key_5 = (ImageView) view.findViewById(R.id.key_5);
        ImageView key_6 = (ImageView) view.findViewById(R.id.key_6);
        ImageView key_7 = (ImageView) view.findViewById(R.id.key_7);
        ImageView key_8 = (ImageView) view.findViewById(R.id.key_8);
        ImageView key_9 = (ImageView) view.findViewById(R.id.key_9);
        ImageView key_dot = (ImageView) view.findViewById(R.id.key_dot);
        ImageView key_del = (ImageView) view.findViewById(R.id.key_del);
        ImageView key_ok = (ImageView) view.findViewById(R.id.key_ok);
        ImageView key_hide = (ImageView) view.findViewById(R.id.key_hide);

        key_0.setOnClickListener(this);
        key_1.setOnClickListener(this);
        key_2.setOnClickListener(this);
        key_3.setOnClickListener(this);
        key_4.setOnClickListener(this);
        key_5.setOnClickListener(this);
        key_6.setOnClickListener(this);
        key_7.setOnClickListener(this);
        key_8.setOnClickListener(this);
        key_9.setOnClickListener(this);
        key_dot.setOnClickListener(this);
        key_ok.setOnClickListener(this);
        key_del.setOnClickListener(this);
        key_hide.setOnClickListener(this);
        // 删除键的长按监听
        key_del.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press empties the field in one step. Like a short press on delete, it
                // reports the new text to mListen.
                if (KeyPopupWindow.this.editText.getText().length() != 0) {
                    KeyPopupWindow.this.editText.setText("");
                    mListen.onEditViewValue(KeyPopupWindow.this.editText.getText().toString());
                }
                return true;
            }
        });

        // 设置EditText获取焦点，但是不自动弹出系统的软键盘
        this.setFocusable(false);
        this.setAnimationStyle(R.style.keyboard_anim);// 动画

        // 设置点击外部消失
        this.setOutsideTouchable(true);

        this.setTouchable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        this.update();
        this.setContentView(view);
    }

    // 当输入框内容不超过2的字符串长度时，0不再显示直接替换。
    private void addText(String type) {
        // Edits go straight into the EditText's Editable, and every branch except the leading-zero
        // one appends at the end, so the cursor position is ignored.
        Editable editable = editText.getEditableText();
        // A dot on an empty field becomes "0.", so the text never starts with a bare dot.
        if (type.equals(".") && editable.toString().length() == 0) {
            editable.insert(editable.length(), "0.");
        } else if (type.equals(".") && editable.toString().indexOf(".") == -1) {
            // This handles the first dot only. The earlier text is kept so the insert can be
            // undone if the value goes above 9999999.
            String result = editable.toString();
            editable.insert(editable.length(), type);
            if (editable.length()>5&&Float.valueOf(editable.toString()) > 9999999) {
                editText.setText(result);
                return;
            }
        } else if (editable.length() < 2 && editable.toString().substring(0).equals("0")) {
            if (type.equals("0")) {
                return;
            }
            editable.delete(0, 1);
            editable.insert(0, type);
        } else if (ToolUtils.judgeTwoDecimal(editable.toString() + type)) {
            String result = editable.toString();
            editable.insert(editable.length(), type);
            if (!TextUtils.isEmpty(editable.toString())){
                // Caps the value at 9999999. With "9999999" shown, pressing 1 gives 99999991, so
                // the old text is put back and the method returns before the listener is told.
                if (Float.valueOf(editable.toString()) > 9999999) {
                    editText.setText(result);
                    return;
                }
            }
        }
        // Every path that does not return early ends here.
        mListen.onEditViewValue(editText.getText().toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.key_1:
                addText("1");
                break;
            case R.id.key_2:
                addText("2");
                break;
            case R.id.key_3:
                addText("3");
                break;
            case R.id.key_4:
                addText("4");
                break;
            case R.id.key_5:
                addText("5");
                break;
            case R.id.key_6:
                addText("6");
                break;
            case R.id.key_7:
                addText("7");
                break;
            case R.id.key_8:
                addText("8");
                break;
            case R.id.key_9:
                addText("9");
                break;
            case R.id.key_dot:
                addText(".");
                break;
            case R.id.key_0:
                addText("0");
                break;
            case R.id.key_hide:
                if (this.isShowing()) {
                    this.dismiss();
                    return;
                }
                break;
            case R.id.key_del:
                // The cursor is forced to the end, so delete always removes the last character. On
                // an empty field the index is 0 and nothing is removed, but the listener is still
                // told the empty text.
                editText.requestFocus();
                editText.setSelection(editText.getText().length());
                int index = editText.getSelectionStart();
                if (index > 0) {
                    editText.getText().delete(index - 1, index);
                }
                mListen.onEditViewValue(editText.getText().toString());
                break;
            // Ok works like hide: both only dismiss, because the text has already been reported
            // key by key.
            case R.id.key_ok:
                if (this.isShowing()) {
                    this.dismiss();
                    return;
                }
                break;
        }
    }


    public interface onKeyPopupWindowListener {
        void onEditViewValue(String value);
    }

}
