/*
 * List adapter for data-package cells. Each cell shows the package amount with everything from the
 * first dot cut off, followed by "M". Unless the type is "2", it also shows the sales price
 * followed by 元. A tap stores the cell's position in checkInteIndex and reports the bean to the
 * listener. getView draws the highlight from checkInteIndex, so it only changes when the list
 * redraws. RestPose clears the selection and asks for that redraw.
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
import com.hh.csipsimple.bean.PackageDetailsBean;

import java.util.List;

public class GuidAdapter extends BaseAdapter {
    /**
     * A value of -1 means no cell is selected, since it can never equal a real position.
     */
    private int checkInteIndex = -1;
    private Context context;
    List<PackageDetailsBean> mList;
    onClickPhoneData mListen;
    /**
     * The value "2" hides the price text. This field must not be null, because equals is called on
     * it.
     */
    private String DataTapy;

    public interface onClickPhoneData {
        void doClickPhoneData(PackageDetailsBean packageDetailsBean);
    }

    public GuidAdapter(Context context, List<PackageDetailsBean> mlist, onClickPhoneData listen, String type) {
        this.context = context;
        this.mList = mlist;
        this.mListen = listen;
        this.DataTapy = type;
    }

    /**
     * Resets the selection to -1 and redraws so that every cell returns to the unselected style.
     */
    public void RestPose() {
        this.checkInteIndex = -1;
        notifyDataSetChanged();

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
            view = LayoutInflater.from(context).inflate(R.layout.phone_data_item,null);
            mWrapper.date = (TextView) view.findViewById(R.id.phone_memu_data);
            mWrapper.value = (TextView) view.findViewById(R.id.phone_memu_value);
            mWrapper.layout = (LinearLayout) view.findViewById(R.id.phone_date_layout);
            view.setTag(mWrapper);
        } else {
            mWrapper = (GuideWrapper) view.getTag();
        }
        final PackageDetailsBean bean = mList.get(i);
        String ammount;
        // The amount is cut at the first dot: "1024.00" becomes "1024", and "500" has no dot and
        // stays "500". getAmount must not return null.
        int x =bean.getAmount().indexOf(".");

        if(x != -1){
            ammount =  bean.getAmount().substring(0, x);

        }
        else{
            ammount =   bean.getAmount();
        }

        mWrapper.date.setText(ammount+"M");
        if(DataTapy.equals("2")){
            mWrapper.value.setVisibility(View.GONE);
        }else {
            mWrapper.value.setText(bean.getSalesPrice()+"元");
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This only stores the position. Nothing is redrawn here, so the new highlight
                // appears the next time getView runs for the cells.
                checkInteIndex = i;
                mListen.doClickPhoneData(bean);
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
