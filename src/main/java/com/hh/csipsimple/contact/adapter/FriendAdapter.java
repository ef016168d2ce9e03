/*
 * Binds FriendNumberBean entries into friend-list rows that show a nickname, a subtitle and an
 * avatar, plus a check image in select mode. The subtitle comes from ProfileDo's contactMap when
 * the friend name is a known device contact, and otherwise from the account id. Taps go to mListen
 * and long presses to mLongListen. The checked state is read from selsectList, which this class
 * never changes itself, so callers update it through setSelectMember or through the list that
 * getSelectMember returns.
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
import com.hh.csipsimple.db.FriendNumberBean;
import com.hh.csipsimple.dial.contact.model.ContactInfo;
import com.hh.csipsimple.dial.contact.widget.ContactItemInterface;
import com.hh.csipsimple.dial.contact.widget.ContactListAdapter;

import java.util.ArrayList;
import java.util.List;

public class FriendAdapter extends ContactListAdapter {
    public interface OnClickFriendListeen {
        void onSelect(FriendNumberBean friend);
    }

    public interface OnLongClickFriendListen {
        void doDeleteClisk(FriendNumberBean friendNumberBean);
    }

    public OnLongClickFriendListen mLongListen;
    public OnClickFriendListeen mListen;

    boolean isshow = false;

    Context context;
    boolean isSelect = false;

    /**
     * Friend names of the checked rows; after setSelectMember this is the caller's own list.
     */
    List<String> selsectList=new ArrayList<>();
    public FriendAdapter(Context _context, int _resource, List<ContactItemInterface> _items) {
        super(_context, _resource, _items);
        this.context = _context;
    }
    /**
     * Only switching select mode on redraws the list; switching it off takes effect at the next
     * redraw.
     */
    public void setMode(boolean _select){
        isSelect=_select;
        if(isSelect){
            notifyDataSetChanged();
        }
    }

    @Override
    public void populateDataForRow(final View parentView, ContactItemInterface item, int position) {
        final FriendNumberBean contact = (FriendNumberBean) item;
        final LinearLayout root_item_muti_contct = (LinearLayout) parentView.findViewById(R.id.root_item_add_contct);
        root_item_muti_contct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListen!=null)
                    mListen.onSelect(contact);

            }
        });

        root_item_muti_contct.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // mLongListen has no null check, so setClickLongFrinendListener must be called
                // before a long press. Returning false leaves the long press unconsumed, so the
                // click listener may also fire when the finger lifts.
                mLongListen.doDeleteClisk(contact);
                return false;
            }
        });
        TextView tvName = (TextView) parentView.findViewById(R.id.add_NickName);
        TextView tvPhone = (TextView) parentView.findViewById(R.id.add_ContactPhone);
        ImageView image = (ImageView) parentView.findViewById(R.id.add_head_img);

        TextView deal = (TextView) parentView.findViewById(R.id.dealtext);
        ImageView checkBox=parentView.findViewById(R.id.tvContactSelect);
        // The dealtext button in the shared row layout is always hidden in this list.
        deal.setVisibility(View.GONE);


        tvName.setText(contact.getNick());


        ContactInfo bean = ProfileDo.getInstance().contactMap.get(contact.getFriendName());
        if(isSelect){
            checkBox.setVisibility(View.VISIBLE);
            if(!selsectList.contains(contact.getFriendName()))
                checkBox.setBackgroundResource(R.mipmap.multi_call_nor);
            else
                checkBox.setBackgroundResource(R.mipmap.multi_call_press);
        }else
            checkBox.setVisibility(View.GONE);
        String StrTxt="";
        // Friends found in contactMap show the device contact name, or the friend name when that
        // name is empty; all others show their account id.
        if (bean!=null){
            if (!bean.getContactName().equals("")){
                StrTxt="手机联系人:" + bean.getContactName();
            }
            else{
                StrTxt="手机联系人:" + contact.getFriendName();
            }
        } else {
            StrTxt="助商通号码:"+ contact.getAccountId();
        }
        tvPhone.setText(StrTxt);
        if (!TextUtils.isEmpty(contact.getFriendIco())) {
            Glide.with(context).load(contact.getFriendIco()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(image);
        } else {
            image.setImageResource(R.mipmap.default_avatar);
        }

    }

    public void setClickFriendListener(OnClickFriendListeen onClickFriendListeen) {
        mListen = onClickFriendListeen;
    }

    public void setClickLongFrinendListener(OnLongClickFriendListen onLongClickFriendListen) {
        mLongListen = onLongClickFriendListen;
    }

    public List<String> getSelectMember(){
        return selsectList;
    }
    /**
     * Keeps a reference to the given list rather than a copy, so changes made by either side show
     * at the next redraw.
     */
    public void setSelectMember(List<String> _list){
        selsectList=_list;
        notifyDataSetChanged();
    }

}
