/*
 * Shows a rich-text editor that is pre-filled with the HTML passed in the "content" extra. Both
 * the back button and the right-hand confirm text return the editor's HTML under "data" with
 * RESULT_OK and close the screen.
 */
package com.hh.csipsimple.goodshow;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.StatusBarUtil;

import jp.wasabeef.richeditor.RichEditor;

public class GoodShowContentEdActivity extends BaseActivity {


    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.acitivty_good_show_remark)
    RichEditor showremark;
    /**
     * Back does not discard changes: it returns the current HTML exactly as confirm does.
     */
    @OnClick(R.id.ivLeft)
    public void back(){
        Intent intent = new Intent();
        intent.putExtra("data",showremark.getHtml());
        setResult(RESULT_OK,intent);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_show_content_ed);
        ButterKnife.bind(this);
        // Context.getColor(int) exists only from API 23, so older devices get black instead of
        // white.
        if(Build.VERSION.SDK_INT>=23) {
            StatusBarUtil.setStatusBarTranslucent(this, getColor(R.color.white), true);
        }else{
            StatusBarUtil.setStatusBarTranslucent(this, Color.BLACK,true);
        }
        initView();
    }

    @Override
    protected void initView() {
        String html = getIntent().getStringExtra("content");
        // A null or empty extra leaves the editor blank and shows a placeholder prompt instead of
        // setting empty HTML.
        if(html!=null&&!html.isEmpty()){
            showremark.setHtml(html);
        }else{
            showremark.setPlaceholder("请点击这里开始编辑");
        }
        titletext.setText("编辑内容");
        righttext.setText("确定");
        // The confirm listener repeats back(), so both exits hand the caller the same "data"
        // result.
        righttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("data",showremark.getHtml());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }


}
