/*
 * Binds contact rows for either of two item kinds and forwards row taps to an OnItemClickListener
 * as a ContactBean. With itemType 1, each ChatNumberBean is copied into a new ContactBean that
 * carries its name and number and is marked with the user flag "1". Any other itemType expects the
 * items to be ContactBean already. itemType 0 shows the flag icon only for beans whose user flag
 * is "1", and every other type always shows it.
 */
package com.hh.csipsimple.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ContactBean;
import com.hh.csipsimple.db.ChatNumberBean;
import com.hh.csipsimple.dial.contact.widget.ContactItemInterface;
import com.hh.csipsimple.dial.contact.widget.ContactListAdapter;
import com.hh.csipsimple.view.ImageTextView;

import java.util.List;

public class UserAdapter extends ContactListAdapter {
    public interface OnItemClickListener {
        void onClick(ContactBean contact);
    }
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;
    /**
     * 1 when the items are ChatNumberBean; any other value treats them as ContactBean.
     */
    private int itemType;

    public UserAdapter(Context _context, int _resource, List<ContactItemInterface> _items,int type,OnItemClickListener listener) {
        super(_context, _resource, _items);
        this.context = _context;
        mOnItemClickListener = listener;
        itemType = type;
    }

    @Override
    public void populateDataForRow(View parentView, ContactItemInterface item,  int position) {
        // Discarded when itemType is not 1, since the item itself is then used.
        ContactBean c = new ContactBean();
        if(itemType == 1){
            ChatNumberBean bean = (ChatNumberBean)item;
            c.setName(bean.getContactsName());
            c.setNumbers(bean.getPhoneContacts());
            c.setZstUser("1");
        }else{
            c = (ContactBean)item;
        }
        final ContactBean contact = c;
        TextView tvName = (TextView) parentView.findViewById(R.id.tvContactName);
        ImageView zstFlag = (ImageView) parentView.findViewById(R.id.zst_friend_ico);
        TextView view = (TextView) parentView.findViewById(R.id.tvTele);
        ImageTextView ivAvatar = (ImageTextView) parentView.findViewById(R.id.ivAvatar);
        if(itemType == 0){
            if(contact.getIsZstUser() != null && contact.getIsZstUser().equals("1")){
                zstFlag.setVisibility(View.VISIBLE);
            }else{
                zstFlag.setVisibility(View.GONE);
            }
        }else{
            zstFlag.setVisibility(View.VISIBLE);
        }


        // A null name leaves the name, the avatar letter and the icon as they were; a non-null
        // name must be non-empty for substring(0,1).
        if(contact.getName() != null){
            tvName.setText(contact.getName());
            ivAvatar.setText(contact.getName().substring(0,1));
            ivAvatar.setIconText(context, contact.getName());
        }
        parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null) {
                    // For itemType 1 the listener receives the new ContactBean, not the original
                    // ChatNumberBean.
                    mOnItemClickListener.onClick(contact);
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener=onItemClickListener;
    }
}
