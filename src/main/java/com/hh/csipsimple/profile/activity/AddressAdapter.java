/*
 * Supplies the rows of the address list. Each AddressBean becomes a row showing name and phone,
 * area plus street address, and a radio button that is checked when its addressSelect is "1". Row
 * views are recycled through ViewHolder tags. The three callback interfaces carry image taps, row
 * taps and long presses back to the owner, each with the row position.
 */
package com.hh.csipsimple.profile.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.csipsimple.R;
import com.hh.csipsimple.db.AddressBean;

import java.util.HashMap;
import java.util.List;

/**
 * 编辑地址列表－ListView中适配器
 */
public class AddressAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<AddressBean> mList;
    private OnClickImgListen mListen;
    private OnClickLongListen mLongListen;
    private OnClickItemListen mItemListen;
    /**
     * Records, with the position as a string key, whether that row was shown as the default;
     * getView rewrites the entry each time a row is bound.
     */
    private HashMap<String, Boolean> states = new HashMap<String, Boolean>();
    private Context mContext;
    private boolean isgetaddress = false;

    public boolean isIsgetaddress() {
        return isgetaddress;
    }

    public void setIsgetaddress(boolean isgetaddress) {
        this.isgetaddress = isgetaddress;
    }

    public AddressAdapter(Context context, List<AddressBean> list, OnClickImgListen listen, OnClickLongListen longListen, OnClickItemListen itemListen) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mList = list;
        this.mListen = listen;
        this.mLongListen = longListen;
        this.mItemListen = itemListen;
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
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when the ListView has none to recycle; the holder then caches
        // the row's view lookups in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.address_layout_item, null);

            holder.layout = (RelativeLayout) convertView.findViewById(R.id.item_layout_view);
            holder.name = (TextView) convertView.findViewById(R.id.item_name_txt);
            holder.address = (TextView) convertView.findViewById(R.id.item_address_txt);
            holder.img = (ImageView) convertView.findViewById(R.id.item_more_img);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RadioButton radio = (RadioButton) convertView.findViewById(R.id.item_radio_button);
        // A null addressSelect is treated like any value other than "1", so the radio button is
        // left unchecked.
        String isDefult = mList.get(position).getAddressSelect();
        if (null != isDefult) {
            if (mList.get(position).getAddressSelect().equals("1")) {
                states.put(String.valueOf(position), true);
                radio.setChecked(true);
            } else {
                states.put(String.valueOf(position), false);
                radio.setChecked(false);
            }
        } else {
            states.put(String.valueOf(position), false);
            radio.setChecked(false);
        }
        holder.btn = radio;
        holder.name.setText(mList.get(position).getName() + " , " + mList.get(position).getPhone());
        holder.address.setText(mList.get(position).getArea() + mList.get(position).getAddress());
        // Listeners are set again on every bind, so a recycled row reports its new position and
        // not the one it was first created for.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListen.doOnClickImg(mList.get(position), position);
            }
        });
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemListen.doItemClick(position);
            }
        });
        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mLongListen.doLongClickListen(position);
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            }
        });
        return convertView;
    }

    /**
     * Fields are filled in getView when a row is first inflated and are reused when it is
     * recycled.
     */
    public final class ViewHolder {
        private RadioButton btn;
        private TextView name;
        private TextView address;
        private ImageView img;
        private RelativeLayout layout;
    }

    /**
     * Callbacks the owner passes to the constructor; getView calls them without checking for null,
     * so all three must be supplied.
     */
    public interface OnClickImgListen {
        public void doOnClickImg(AddressBean bean, int position);
    }

    public interface OnClickLongListen {
        public void doLongClickListen(int position);
    }

    public interface OnClickItemListen {
        public void doItemClick(int position);
    }
}
