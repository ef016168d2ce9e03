/*
 * Builds one list row per phone number on a contact's detail screen, showing the formatted number,
 * a location and carrier line, and action buttons. getView inflates a row once, caches its child
 * views in a Wrapper stored as the view's tag, and on each call rebinds the text, visibility and
 * click handlers for that position. Clicks are forwarded to the InfoClickListen callback with the
 * row's number, so the hosting screen decides what each action does. Whether the number is in the
 * ProfileDo singleton's zstUserMap decides if the row shows the user icon or an invite entry.
 */
package com.hh.csipsimple.dial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.db.Entity.external.PhoneInfoBean;
import com.hh.csipsimple.utils.NumberUtil;
import com.hh.csipsimple.utils.PhoneUtile;

import java.util.List;

/**
 *
 * 用户详细信息Listview适配器
 *
 */
public class UserInfoAdapter extends BaseAdapter {

    private Context context;
    /**
     * Phone numbers backing the rows; getCount, getItem and getView all index into it, so it must
     * stay non-null.
     */
    List<String> mList;

    InfoClickListen Listen;

    public UserInfoAdapter(Context context, List<String> list,
                           InfoClickListen listen) {
        this.context = context;
        this.mList = list;
        this.Listen = listen;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, because rows carry no other stable key.
        return position;
    }

    public void setInfoListen(InfoClickListen listen) {
        Listen = listen;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Wrapper w;

        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once; recycled rows reuse the Wrapper from their tag instead.
        if (convertView == null) {
            w = new Wrapper();

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_user_info, null);
            w.CallView = (LinearLayout) convertView
                    .findViewById(R.id.call_phone_view);
            w.extendsView = (LinearLayout) convertView
                    .findViewById(R.id.user_info_extends);

            w.editView = (LinearLayout) convertView
                    .findViewById(R.id.user_info_edit);
            w.cardView = (LinearLayout) convertView
                    .findViewById(R.id.user_info_share);
            w.recordView = (LinearLayout) convertView
                    .findViewById(R.id.user_info_record);
            w.imView = (LinearLayout) convertView
                    .findViewById(R.id.user_info_im);

            w.smsImg = (ImageView) convertView
                    .findViewById(R.id.user_info_sms);
            w.ico = (ImageView) convertView.findViewById(R.id.user_info_ico);
            w.jiantou = (ImageView) convertView
                    .findViewById(R.id.user_info_jiantou);

            w.imImg = (ImageView) convertView
                    .findViewById(R.id.user_info_im_img);
            w.imText = (TextView) convertView
                    .findViewById(R.id.user_info_im_txt);

            w.numbers = (TextView) convertView
                    .findViewById(R.id.user_info_number);
            w.info = (TextView) convertView.findViewById(R.id.user_info_mark);

            // A contact with a single number starts with its extra actions expanded, while with
            // several numbers each row starts collapsed; this is decided only when the row is
            // inflated.
            if (mList.size() == 1) {
                w.isExtends = true;
            } else {
                w.isExtends = false;
            }

            convertView.setTag(w);
        } else {
            w = (Wrapper) convertView.getTag();
        }
        final String phoneNumber = mList.get(position);
        w.numbers.setText(rulePhoneFormat(phoneNumber));
        PhoneInfoBean bi = PhoneUtile.getPhoneInfo(context, phoneNumber);
        // The location line is the province, city and carrier from PhoneUtile joined with no
        // separator.
        w.info.setText(bi.getProvince() + bi.getCity() + bi.getBuiness());

        // Final copy so the anonymous click listeners below can read and flip this row's expand
        // state and user flag.
        final Wrapper holder = w;


        // Visibility is set on every bind because a recycled row may still show the state of its
        // previous number.
        if (!w.isExtends) {
            w.extendsView.setVisibility(View.GONE);
        } else {
            w.extendsView.setVisibility(View.VISIBLE);
        }

        // Numbers present in zstUserMap show the user icon and hide the message entry; other
        // numbers show that entry as an invite with its own image and label.
        if (ProfileDo.getInstance().zstUserMap.containsKey(phoneNumber)) {
            w.imView.setVisibility(View.GONE);
            w.ico.setVisibility(View.VISIBLE);
            w.isZstUser = true;
        } else {
            w.imView.setVisibility(View.VISIBLE);
            w.ico.setVisibility(View.GONE);
            w.isZstUser = false;
            w.imImg.setImageResource(R.mipmap.user_info_invite);
            w.imText.setText("邀请好友");
        }

        // Listeners are reattached on every bind so each closure captures this position's number
        // rather than the number a recycled row showed before.
        w.CallView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Listen.doCallPhoneClick(phoneNumber);
            }
        });


        w.smsImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Listen.doSendSmsClick(phoneNumber);

            }
        });
        w.jiantou.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The arrow toggles the extra actions in place without notifying the adapter, so
                // this state lives only in the row's Wrapper.
                holder.isExtends = !holder.isExtends;
                if (!holder.isExtends) {
                    holder.extendsView.setVisibility(View.GONE);
                } else {
                    holder.extendsView.setVisibility(View.VISIBLE);
                }
            }
        });
        w.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Listen != null) {
                    Listen.doEditContactClick(phoneNumber,position);
                }
            }
        });
        w.cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Listen != null) {
                    Listen.doSendCardClick(phoneNumber);
                }

            }
        });
        w.recordView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Listen != null) {
                    Listen.doRecordClick(phoneNumber);
                }
            }
        });

        w.imView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Listen != null) {
                    // Passes the flag recorded at bind time so the callback can tell an existing
                    // user from an invite.
                    Listen.doSendMessageClick(phoneNumber, holder.isZstUser);
                }
            }
        });

        return convertView;

    }

    /**
     * Inserts dashes by the type NumberUtil.checkNumber reports: a cellphone splits 3-4-rest, so
     * 13812345678 becomes 138-1234-5678; a fixed line splits after a prefix as long as getCode(),
     * so with a three-character code 01012345678 becomes 010-12345678. Any other type is returned
     * unchanged.
     */
    private String rulePhoneFormat(String phoneNumber) {
        String data = phoneNumber;
        NumberUtil.Numbers nums = NumberUtil.checkNumber(phoneNumber);
        if (nums.getType()== NumberUtil.PhoneType.CELLPHONE){
            data = phoneNumber.substring(0,3)+"-"+phoneNumber.substring(3,7)+"-"+phoneNumber.substring(7);
        }else if (nums.getType() == NumberUtil.PhoneType.FIXEDPHONE){
            data = phoneNumber.substring(0,nums.getCode().length())+"-"+phoneNumber.substring(nums.getCode().length());
        }
        return data;

    }

    /**
     * Per-row holder of looked-up child views plus the row's expand and user flags; one instance
     * lives in each inflated view's tag.
     */
    private class Wrapper {
        LinearLayout CallView, extendsView, cardView, editView, recordView,
                imView;
        ImageView smsImg, ico, jiantou, imImg;
        TextView numbers, info, imText;

        boolean isExtends;
        boolean isZstUser;
    }

    public interface InfoClickListen {
        void doCallPhoneClick(String number);

        void doSendSmsClick(String number);

        void doSendMessageClick(String number, boolean isZstUser);

        void doEditContactClick(String number,int position);

        void doSendCardClick(String number);

        void doRecordClick(String number);
    }

}
