/*
 * Edits a single line of text, either a nickname or a signature, and returns it to the caller. The
 * caller supplies "title", "name" (the starting text), "text" (a hint below the field) and "type".
 * Types 0 and 2 give a one-line field capped at 10 characters, and any other type gives a two-line
 * field capped at 25. On save the text goes back under "name" with RESULT_OK. Type 2 returns the
 * text as typed, while other types first require something other than spaces.
 */
package com.hh.csipsimple.profile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.view.ContainsEmojiEditText;

/**
 * 编辑昵称，个性签名界面
 */
public class PersonalActivity extends BaseActivity {

    private TextView mSaveText, mShuomingText;
    private ContainsEmojiEditText mNameInput;
    private TextView mTitleText;
    /**
     * Mode chosen by the caller's "type" extra, defaulting to 0, and read both when the view is
     * set up and when saving.
     */
    private int editType;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_personal_info);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        mSaveText = (TextView) findViewById(R.id.name_save);
        mNameInput = (ContainsEmojiEditText) findViewById(R.id.name_input);
        mTitleText = (TextView) findViewById(R.id.change_name_text);
        mShuomingText = (TextView) findViewById(R.id.persion_shuoming_text);
        mSaveText.setOnClickListener(this);
        mNameInput.setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        String textMsg = getIntent().getStringExtra("name");
        String viweMsg = getIntent().getStringExtra("text");
        editType = getIntent().getIntExtra("type", 0);
        mTitleText.setText(title);
        mNameInput.setText(textMsg);
        mShuomingText.setText(viweMsg);
        // A LengthFilter counts chars, not words; the replaced filter array drops any filters set
        // on the field earlier.
        if (editType != 0 && editType != 2) {// 个性签名
            mNameInput.setMaxLines(2);
            mNameInput.setHint("最多输入25个汉字");
            InputFilter[] filters2 = {new InputFilter.LengthFilter(25)};
            mNameInput.setFilters(filters2);
        } else {// 昵称
            mNameInput.setMaxLines(1);
            mNameInput.setHint("最多输入10个汉字");
            InputFilter[] filters1 = {new InputFilter.LengthFilter(10)};
            mNameInput.setFilters(filters1);
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // Sets the same "name" extra a second time, after initView has already installed the
        // length filter.
        String nickname = getIntent().getStringExtra("name");
        mNameInput.setText(nickname);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.name_save:
                String strName = mNameInput.getText().toString();
                // Only plain spaces are removed for the emptiness check, so "   " is rejected but
                // text made only of tabs or newlines passes.
                String strCheck = strName.replace(" ", "");
                // Type 2 skips the check, so an empty string can be returned.
                if (editType == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("name", strName);
                    setResult(RESULT_OK, intent);
                    this.finish();
                } else {
                    if (strCheck.length() == 0) {
                        ToastHelper.showToast("输入内容不能为空！请输入");
                    } else {
                        if (strName.equals("")) {
                            ToastHelper.showToast("输入内容不能为空！请输入");
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("name", strName);
                            setResult(RESULT_OK, intent);
                            this.finish();
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

}
