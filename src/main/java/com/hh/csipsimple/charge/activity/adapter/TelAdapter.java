/*
 * List adapter for call-package cells, using the same cell layout as the data-package list. Each
 * cell shows the entry's title and, when it has one, its info text. A tap stores the position in
 * checkInteIndex and hands both the position and the bean to the listener. getView colours the
 * stored position as selected whenever it redraws. setinitCheckIndex lets a caller choose the
 * selected cell directly, for example before the list is first drawn.
 */
package com.hh.csipsimple.charge.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.CallpackageactiveBean;

import java.util.List;

public class TelAdapter extends BaseAdapter {
    private Context context;
    List<CallpackageactiveBean> mList;
    onClickPhoneData mListen;
    /**
     * A value of -1 means nothing is selected, since no position matches it.
     */
    private int checkInteIndex =-1;
    public interface onClickPhoneData {
        void doClickPhoneData( int postion, CallpackageactiveBean bean);
    }

    public TelAdapter(Context context, List<CallpackageactiveBean> mlist, onClickPhoneData listen) {
        this.context = context;
        this.mList = mlist;
        this.mListen = listen;
    }
    /**
     * No redraw is requested here, so call this before the list draws or refresh the list
     * afterwards for the highlight to move.
     */
    public void setinitCheckIndex(int i){
        this.checkInteIndex = i;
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
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        GuideWrapper mWrapper;
        if (view == null) {
            mWrapper = new GuideWrapper();
            // The cell is inflated with a null parent, so layout params set on the root of
            // phone_data_item are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.phone_data_item, null);
            mWrapper.date = (TextView) view.findViewById(R.id.phone_memu_data);
            mWrapper.value = (TextView) view.findViewById(R.id.phone_memu_value);
            mWrapper.layout = (LinearLayout) view.findViewById(R.id.phone_date_layout);
            view.setTag(mWrapper);
        } else {
            mWrapper = (GuideWrapper) view.getTag();
        }
        final CallpackageactiveBean bean = mList.get(i);
        // String.valueOf turns the title into text, and a null object reference becomes "null"
        // instead of throwing.
        mWrapper.date.setText(String.valueOf(bean.getView_title()));
        // Visibility is set in both branches, so a recycled cell that was hidden for one entry
        // shows again for an entry that has info.
        if (bean.getView_info() == null) {
            mWrapper.value.setVisibility(View.GONE);
        } else {
            mWrapper.value.setText(bean.getView_info());
            mWrapper.value.setVisibility(View.VISIBLE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // This only records the position. The colours change the next time getView runs for
               // the cells.
               checkInteIndex = i;
                mListen.doClickPhoneData(i, bean);
            }
        });
        // Both branches set the background and both text colours, because a recycled cell may
        // still carry the other state.
        if(i == checkInteIndex){
            mWrapper.layout.setBackgroundResource(R.drawable.corner_bgblue);
            mWrapper.date.setTextColor(context.getResources().getColor(R.color.white));
            mWrapper.value.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            mWrapper.layout.setBackgroundResource(R.drawable.corner_line_blue);
            mWrapper.date.setTextColor(context.getResources().getColor(R.color.title_blue_bg));
            mWrapper.value.setTextColor(context.getResources().getColor(R.color.title_blue_bg));
        }
        return view;




    }

    class GuideWrapper {
        TextView date;
        TextView value;
        LinearLayout layout;
    }
}
