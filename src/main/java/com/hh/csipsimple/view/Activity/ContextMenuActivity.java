package com.hh.csipsimple.view.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hh.csipsimple.R;

/**
 * A one-action menu over the calling screen: the action is labelled by the "tag" extra (e.g.
 * "保存图片" for a poster) or, without one, is "删除" (a message of the list). Choosing it returns
 * RESULT_ACTION; cancelling or a touch outside returns RESULT_CANCELED.
 */
public class ContextMenuActivity extends Activity implements View.OnClickListener {

    /** The result code of the menu's action; the callers check for 2. */
    public static final int RESULT_ACTION = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_context_menu);
        TextView action = (TextView) findViewById(R.id.context_menu_action);
        String tag = getIntent().getStringExtra("tag");
        action.setText(TextUtils.isEmpty(tag) ? "删除" : tag);
        action.setOnClickListener(this);
        findViewById(R.id.context_menu_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.context_menu_action:
                setResult(RESULT_ACTION);
                finish();
                break;
            case R.id.context_menu_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        setResult(RESULT_CANCELED);
        finish();
        return true;
    }
}
