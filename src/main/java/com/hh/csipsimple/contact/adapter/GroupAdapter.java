/*
 * Binds ChatNumberBean rows for picking members, keeps the picked phone numbers in idlist and
 * draws each row's check image from it. With isshow false, a tap toggles the number in idlist,
 * capped at five, before telling the listener. With isshow true, a tap only reports the toggled
 * state and leaves idlist to the caller, who edits it through setClearMember, setClearAllMember
 * and setSelectMember.
 */
package com.hh.csipsimple.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.csipsimple.R;
import com.hh.csipsimple.db.ChatNumberBean;
import com.hh.csipsimple.dial.contact.widget.ContactItemInterface;
import com.hh.csipsimple.dial.contact.widget.ContactListAdapter;
import com.hh.csipsimple.view.ImageTextView;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends ContactListAdapter {
    public interface OnMemberSelectListener {
        void onSelect(boolean isCheck, ChatNumberBean contact);
        void showToast();

    }

    OnMemberSelectListener memberSelectListener;

    /**
     * Phone numbers of the checked rows; getSelectMember returns this live list, and
     * setSelectMember replaces it with the caller's own list.
     */
    List<String> idlist = new ArrayList<>();
    boolean isshow = false;

    Context context;

    public GroupAdapter(Context _context, int _resource, List<ContactItemInterface> _items) {
        super(_context, _resource, _items);
        this.context = _context;
    }

    public void setshow(boolean isshow) {
        this.isshow = isshow;
    }

    @Override
    public void populateDataForRow(View parentView, ContactItemInterface item, int position) {
        final ChatNumberBean contact = (ChatNumberBean) item;
        LinearLayout root_item_muti_contct = (LinearLayout) parentView.findViewById(R.id.root_item_muti_contct);
        root_item_muti_contct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isCheck;
                if (!isshow) {
                    // A number is added only when it is absent and fewer than five are held; every
                    // other tap removes it, which does nothing for an absent number. With five
                    // held, tapping a sixth contact leaves the list at five and shows the limit
                    // toast.
                    if (!idlist.contains(contact.getPhoneContacts()) && idlist.size()<5) {
                        isCheck = true;
                        idlist.add(contact.getPhoneContacts());
                    } else {
                        isCheck = false;
                        idlist.remove(contact.getPhoneContacts());
                    }
                    // Without a listener, idlist still changes but the rows are not redrawn.
                    if (memberSelectListener != null) {
                        if(!isCheck && idlist.size()>=5 && !idlist.contains(contact.getPhoneContacts())){
                            memberSelectListener.showToast();
                            return;
                        }
                        memberSelectListener.onSelect(isCheck, contact);
                        notifyDataSetChanged();
                    }
                } else {
                    // Reports the state a toggle would give without changing idlist.
                    if (!idlist.contains(contact.getPhoneContacts())) {
                        isCheck = true;
                    } else {
                        isCheck = false;
                    }
                    if (memberSelectListener != null) {
                        memberSelectListener.onSelect(isCheck, contact);
                        notifyDataSetChanged();
                    }
                }
            }
        });
        TextView tvName = (TextView) parentView.findViewById(R.id.tvContactName);
        ImageView check = (ImageView) parentView.findViewById(R.id.tvContactSelect);

        TextView tvPhone = (TextView) parentView.findViewById(R.id.tvContactPhone);
        ImageTextView image = (ImageTextView) parentView.findViewById(R.id.ivAvatar);

        tvName.setText(contact.getContactsName());
        tvPhone.setText(contact.getPhoneContacts());
        // Takes the first character, so the contact name must be non-null and non-empty.
        image.setText(contact.getContactsName().substring(0, 1));
        image.setIconText(context, contact.getContactsName());
        if (!idlist.contains(contact.getPhoneContacts())) {
            check.setBackgroundResource(R.mipmap.multi_call_nor);
        } else {
            check.setBackgroundResource(R.mipmap.multi_call_press);
        }

    }

    public void setMemberSelectListener(OnMemberSelectListener onMemberSelectListener) {
        memberSelectListener = onMemberSelectListener;
    }

    public void setClearMember(String tel) {
        idlist.remove(tel);
    }

    public void setClearAllMember() {
        idlist.clear();
    }


    public List<String> getSelectMember() {
        return idlist;
    }

    public void setSelectMember(List<String> list) {
        idlist = list;
    }

}
