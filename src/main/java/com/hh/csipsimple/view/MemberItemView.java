/*
 * Shows one conference member slot with an avatar, name, status line and delete icon. init
 * inflates the layout and wires the delete icon to send TeleconferenceHttp.stopDialBack for the
 * bound contact's number. setData binds a ChatNumberBean and shows its name, setEmptyData hides
 * every child for a blank slot, and updateStatus maps a numeric state to an avatar, text and
 * color.
 */
package com.hh.csipsimple.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.csipsimple.R;
import com.hh.csipsimple.db.ChatNumberBean;
import com.hh.csipsimple.ui.base.BaseView;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.TeleconferenceHttp;

public class MemberItemView extends BaseView {
    ImageView ivDelete;
    ImageView ivAvatar;
    TextView tvName;
    TextView tvStatus;
    Context context;
    ChatNumberBean contact;


    public MemberItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public MemberItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public MemberItemView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void init() {
        super.init();
        mView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_meeting_member, null);
        ivDelete = mView.findViewById(R.id.ivDelete);
        ivAvatar = mView.findViewById(R.id.ivAvatar);
        tvName = mView.findViewById(R.id.tvName);
        tvStatus = mView.findViewById(R.id.tvStatus);
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads contact and context when tapped, not when the listener is registered, so
                // setData must have run first. Both callbacks are empty, so the slot looks the
                // same after success or failure.
                TeleconferenceHttp.stopDialBack(context, contact.getPhoneContacts(), new StringMsgParser() {
                    @Override
                    public void onSuccess(String res) {

                    }

                    @Override
                    public void onFailed(String res) {

                    }
                });
            }
        });
        addView(mView);
    }

    //设置群成员显示信息
    public void setData(ChatNumberBean item) {
        contact = item;
        // All four children are made visible because setEmptyData may have hidden them. Avatar and
        // status text are left unchanged here; updateStatus sets them.
        tvName.setVisibility(VISIBLE);
        ivDelete.setVisibility(VISIBLE);
        ivAvatar.setVisibility(VISIBLE);
        tvStatus.setVisibility(VISIBLE);
        tvName.setText(contact.getContactsName());
    }

    /**
     * 设置空白成员显示信息
     */
    public void setEmptyData() {
        tvName.setVisibility(INVISIBLE);
        ivDelete.setVisibility(INVISIBLE);
        ivAvatar.setVisibility(INVISIBLE);
        tvStatus.setVisibility(INVISIBLE);
        // The children are hidden but still get the offline image, text and grey color, so a slot
        // shown again without a status update reads as offline.
        ivAvatar.setImageResource(R.mipmap.member_out_line);
        tvStatus.setText(getResources().getString(R.string.memberOffLine));
        tvStatus.setTextColor(0xffdcdddd);
    }

    /**
     * 更新成员状态
     */
    public void updateStatus(int status) {
        tvName.setVisibility(VISIBLE);
        ivDelete.setVisibility(VISIBLE);
        ivAvatar.setVisibility(VISIBLE);
        tvStatus.setVisibility(VISIBLE);
        // Status codes: 0 hides the slot through setEmptyData, 1 to 3 show offline in grey, 4
        // shows connecting in blue, and 5 shows online in green. Any other value leaves every
        // child visible with its previous image and text.
        if (status == 0) {
            setEmptyData();
        } else if (1 == status ||
                2 == status || 3 == status) {
            ivAvatar.setImageResource(R.mipmap.member_out_line);
            tvStatus.setText(getResources().getString(R.string.memberOffLine));
            tvStatus.setTextColor(0xffdcdddd);
        } else if (4 == status) {
            ivAvatar.setImageResource(R.mipmap.member_connecting);
            tvStatus.setText(getResources().getString(R.string.connecting));
            tvStatus.setTextColor(0xff00a1e0);
        } else if (5 == status) {
            ivAvatar.setImageResource(R.mipmap.member_online);
            tvStatus.setText(getResources().getString(R.string.memberOnLine));
            tvStatus.setTextColor(0xff3ab897);
        }
    }
}
