/*
 * Binds ChatNumberBean entries into the rows of an add-friend list and routes taps to two
 * listeners supplied by the caller. For each row it prefers the name from ProfileDo's contactMap,
 * normalises the phone number and writes it back into the bean. It then sets the state of the
 * dealtext button from the bean's user flag and invite count. A row tap goes to
 * OnMessageSendListener and a button tap to OnAddFriendListener; isshow, fixed at construction,
 * switches the row tap between sending a message and sending a card.
 */
package com.hh.csipsimple.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.db.ChatNumberBean;
import com.hh.csipsimple.dial.contact.model.ContactInfo;
import com.hh.csipsimple.dial.contact.widget.ContactItemInterface;
import com.hh.csipsimple.dial.contact.widget.ContactListAdapter;

import java.util.List;

public class AddFriendAdapter extends ContactListAdapter {
    public interface OnAddFriendListener {
        void onSelect(ChatNumberBean contact);
    }

    /**
     * Optional: button taps are dropped while it is null.
     */
    OnAddFriendListener memberSelectListener;

    /**
     * When true, a row tap always sends the contact as a card; when false, it sends a message only
     * to contacts marked as friends.
     */
    boolean isshow = false;

    Context context;

    public AddFriendAdapter(Context _context, int _resource, List<ContactItemInterface> _items) {
        super(_context, _resource, _items);
        this.context = _context;
        isshow = false;
    }

    public AddFriendAdapter(Context _context, int _resource, List<ContactItemInterface> _items, boolean _isshow) {
        super(_context, _resource, _items);
        this.context = _context;
        isshow = _isshow;
    }


    @Override
    public void populateDataForRow(final View parentView, ContactItemInterface item, int position) {

        if (item != null) {
            final ChatNumberBean contact = (ChatNumberBean) item;
            final LinearLayout root_item_muti_contct = (LinearLayout) parentView.findViewById(R.id.root_item_add_contct);
            root_item_muti_contct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mMessageSendListener is called without a null check, so
                    // setMessageSendListener must run before rows can be tapped.
                    if (contact != null) {
                        if (!isshow) {
                            // In this mode a tap on a non-friend, including one whose IsFriend is
                            // null, is ignored.
                            if (contact.getIsFriend() != null && contact.getIsFriend().equals("1"))
                                mMessageSendListener.doMessageSendMsg(contact.getPhoneContacts());
                        } else {
                            mMessageSendListener.doMessageCardMsg(contact);
                        }
                    }

                }
            });
            TextView tvName = (TextView) parentView.findViewById(R.id.add_NickName);
            TextView tvPhone = (TextView) parentView.findViewById(R.id.add_ContactPhone);
            ImageView image = (ImageView) parentView.findViewById(R.id.add_head_img);

            final TextView deal = (TextView) parentView.findViewById(R.id.dealtext);

            // The device contact name is looked up by the raw number, before the number is
            // normalised below, and replaces the bean's name when it is non-empty.
            ContactInfo contactitem = ProfileDo.getInstance().contactMap.get(contact.getPhoneContacts());
            if (contactitem != null && !TextUtils.isEmpty(contactitem.getContactName())) {
                contact.setContactsName(contactitem.getContactName());
            }
            String strPhone = contact.getPhoneContacts();
            // Only a leading "+86" is removed, and then all dashes and spaces: "+86 138-1234 5678"
            // becomes "13812345678". A "+86" found later in the string stays.
            int is86 = strPhone.indexOf("+86");
            if (is86 == 0) {
                strPhone = strPhone.substring(3, strPhone.length());
            }
            strPhone = strPhone.replace("-", "").replace(" ", "");

            // The bean itself is changed, so the listeners get the normalised number and a later
            // bind of the same bean finds no prefix to strip.
            contact.setPhoneContacts(strPhone);

            if (TextUtils.isEmpty(contact.getContactsName())) {
                tvName.setText(strPhone);
            } else {
                tvName.setText(contact.getContactsName());
            }
            if (isshow) {
                deal.setVisibility(View.GONE);
            } else {
                deal.setVisibility(View.VISIBLE);
            }


            // User flag "1" hides the button and shows the avatar, and "2" shows the invited
            // label. Any other value falls back to the invite count: 1 or more also shows the
            // invited label, while 0 or an empty count shows the invite button with the default
            // avatar.
            if ("1".equals(contact.getIsZstUser())) {
                tvPhone.setText(" 已是助商通用户");
                deal.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(contact.getIco()))
                    Glide.with(context).load(contact.getIco()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(image);
                else
                    image.setImageResource(R.mipmap.default_avatar);

            } else {
                deal.setVisibility(View.VISIBLE);
                if ("2".equals(contact.getIsZstUser())) {
                    deal.setText("已邀请");
                    deal.setTextColor(context.getResources().getColor(R.color.gray1));
                    // Colour 0 is fully transparent, so the invited label has no button
                    // background.
                    deal.setBackgroundColor(0);
                } else if (contact.getInviteCount() != null && !contact.getInviteCount().equals("")) {
                    // InviteCount is parsed as an integer here, so it must hold digits whenever it
                    // is non-empty.
                    if (Integer.valueOf(contact.getInviteCount()) >= 1) {

                        deal.setText("已邀请");
                        deal.setTextColor(context.getResources().getColor(R.color.gray1));
                        deal.setBackgroundColor(0);

                    } else {
                        deal.setText("邀请");
                        deal.setBackgroundColor(context.getResources().getColor(R.color.juhuang));
                        image.setImageResource(R.mipmap.default_avatar);
                    }
                } else {
                    deal.setText("邀请");
                    deal.setBackgroundColor(context.getResources().getColor(R.color.juhuang));
                    image.setImageResource(R.mipmap.default_avatar);
                }
                tvPhone.setText(strPhone);
            }
            // Whether the tap counts is decided from the label text set above. The invited and
            // added labels are ignored, and any other label passes the contact to
            // memberSelectListener.
            deal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String strText = deal.getText().toString();
                    if (!strText.equals("已邀请") && !strText.equals("已添加")) {
                        if (memberSelectListener != null) {
                            memberSelectListener.onSelect(contact);
                        }
                    }
                }
            });
        }
    }


    public void setAddFriendListener(OnAddFriendListener onAddFriendListener) {
        memberSelectListener = onAddFriendListener;
    }

    OnMessageSendListener mMessageSendListener;

    /**
     * Row-tap callbacks: doMessageSendMsg receives the normalised number, and doMessageCardMsg the
     * whole bean.
     */
    public interface OnMessageSendListener {
        void doMessageSendMsg(String _account);

        void doMessageCardMsg(ChatNumberBean contact);
    }

    public void setMessageSendListener(OnMessageSendListener onMessageSendListener) {
        mMessageSendListener = onMessageSendListener;
    }


}
