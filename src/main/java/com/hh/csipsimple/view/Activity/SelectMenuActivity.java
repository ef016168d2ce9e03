/*
 * Shows a list menu whose row position becomes the result code. The list starts with a save entry.
 * While registered with EventBus between onCreate and onDestroy, it adds a recognise-QR entry when
 * a QR result event with a non-null URL arrives. Tapping row 0 returns 1 and row 1 returns 2. Any
 * touch the list does not take closes the menu with RESULT_CANCELED.
 */
package com.hh.csipsimple.view.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.WrapRecyclerView;
import com.hh.csipsimple.ui.base.adapter.CommonRecyclerAdapter;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectMenuActivity  extends Activity{
    public static final String QR_IMAGE_PATH = "qr_image_path";
    @BindView(R.id.selectlist)
    WrapRecyclerView selectlist;
    CommonRecyclerAdapter<String> adapter;
    List<String> list = new ArrayList<>();
    String qrUrl = null;

    String StrfilePath = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_menu);
        ButterKnife.bind(this);
        // Registering needs the unregister in onDestroy. Without it, the bus would keep a
        // reference to this finished activity and keep delivering events to it.
        EventBus.getDefault().register(this);
        // The save entry is pinned at index 0, so its result is always RESULT_FIRST_USER.
        list.add(0,"保存图片");
        LinearLayoutManager ll = new LinearLayoutManager(this);
        selectlist.setLayoutManager(ll);
        adapter = new CommonRecyclerAdapter<String>(SelectMenuActivity.this, list, R.layout.item_select_view) {
            @Override
            public void convert(final ViewHolder holder, String item) {
                holder.setText(R.id.item_text, item);
                holder.setOnIntemClickListener( new View.OnClickListener() {
                        @Override             public void onClick( View v ) {
                            // RESULT_FIRST_USER is 1, so position 0 gives result 1 and position 1
                            // gives result 2.
                            SelectMenuActivity.this.setResult(RESULT_FIRST_USER + holder.getAdapterPosition());
                            SelectMenuActivity.this.finish();
                        }
                    });
            }
        };
        selectlist.setAdapter(adapter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        setResult(RESULT_CANCELED);
        finish();
        return true;
    }

    /**
     * 二维码识别返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.qrResultEvent event) {
        qrUrl = event.getUrl();
        // Inserting at index 1 is valid because index 0 is filled in onCreate. Each further event
        // with a non-null URL inserts another entry at index 1 and pushes the earlier ones down.
        if(qrUrl != null){
            list.add(1,"识别二维码");
            adapter.notifyDataSetChanged();
        }
    }
}
