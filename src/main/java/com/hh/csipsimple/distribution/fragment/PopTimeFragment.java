/*
 * Lets the user pick a start date and an end date, shows them in two labels and posts both as text
 * when confirmed. Both labels start at today's date in yyyy-MM-dd form; tapping one highlights it
 * and opens its DatePickerDialog. The dialog's result travels as a Message through mHandler back
 * to the label named by the view id. The reset button restores today in both labels, and the OK
 * button posts Event.PopChooseTimeEvent with the labels' current text on the default EventBus.
 */
package com.hh.csipsimple.distribution.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.utils.DateUtil;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class PopTimeFragment extends Fragment{
    @BindView(R.id.fragment_pop_time_starttime)TextView starttime;
    @BindView(R.id.fragment_pop_time_endtime)TextView endtime;
    /**
     * Created lazily by showDatePicker, one per label, and reused on later taps.
     */
    private DatePickerDialog startdatapick;
    private DatePickerDialog enddatapick;

    private View rootView;
    private Unbinder unbinder;
    /**
     * Message code that handleMessage checks to recognise a date result.
     */
    public final int DAILOG_DATE_RESULT = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView =inflater.inflate(R.layout.fragment_pop_time,null,false);
        unbinder= ButterKnife.bind(this,rootView);
        String time =DateUtil.getTimeString1(System.currentTimeMillis(),"yyyy-MM-dd");
        starttime.setText(time);
        endtime.setText(time);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.fragment_pop_time_ok,R.id.fragment_pop_time_resettime,R.id.fragment_pop_time_endtime,R.id.fragment_pop_time_starttime})
    public void clickView(View view){
        switch (view.getId()){
            case R.id.fragment_pop_time_starttime:
                setSelectView(view);
                showDatePicker(view,startdatapick);
                break;
            case R.id.fragment_pop_time_endtime:
                setSelectView(view);
                showDatePicker(view,enddatapick);
                break;
            case R.id.fragment_pop_time_resettime:
                // Only the label text is reset; the cached dialogs keep the dates last chosen in
                // them.
                String time =DateUtil.getTimeString1(System.currentTimeMillis(),"yyyy-MM-dd");
                starttime.setText(time);
                endtime.setText(time);
                break;
            case R.id.fragment_pop_time_ok:
                // Posts exactly the displayed strings, so the receiver gets yyyy-MM-dd text until
                // a date is picked and the picker's year-month-day format after that.
                EventBus.getDefault().post(new Event.PopChooseTimeEvent(starttime.getText().toString(),endtime.getText().toString()));
                break;
        }
    }

    /**
     * Builds the dialog on first use, opening at today's date, and keeps it in startdatapick or
     * enddatapick so later taps reopen it at the last chosen date.
     */
    private void showDatePicker(View maview,DatePickerDialog mDialog) {
        // mDialog is a local copy, so the new dialog has to be written to the matching field
        // below, or it would be rebuilt on every tap.
        if (mDialog == null) {
            Calendar ca = Calendar.getInstance();
            mDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker dp,int year, int month, int day) {
                    String s;
                    String s1;
                    String s2;
                    s = String.valueOf(year);
                    // DatePicker months are zero-based, hence the +1; none of the parts are
                    // zero-padded, so month index 0 and day 5 become year-1-5.
                    s1 = String.valueOf(month + 1);
                    s2 = String.valueOf(day);
                    Message msg = new Message();
                    msg.what = DAILOG_DATE_RESULT;
                    Bundle ba = new Bundle();
                    ba.putString("date", s + "-" + s1 + "-" + s2);
                    // The view id travels with the date so the handler can tell which label to
                    // update, because the start and end dialogs build identical listeners.
                    ba.putInt("viewid",maview.getId());
                    msg.setData(ba);
                    mHandler.sendMessage(msg);
                }
            }, ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH));
            // Any view other than the start label is treated as the end label.
            if (maview.getId() == R.id.fragment_pop_time_starttime) {
                startdatapick = mDialog;
            } else {
                enddatapick = mDialog;
            }
        }
        mDialog.show();
    }

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DAILOG_DATE_RESULT:
                    // The defaults keep a malformed message harmless: an id of 0 matches neither
                    // case, so no label changes.
                    String data =msg.getData().getString("date","");
                    int viewid =msg.getData().getInt("viewid",0);
                    switch (viewid){
                        case R.id.fragment_pop_time_starttime:
                            starttime.setText(data);
                            break;
                        case R.id.fragment_pop_time_endtime:
                            endtime.setText(data);
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Swaps the highlight between the two labels: the tapped one gets white text on corner_red,
     * and the other gets the accent text color on corner_red_nor.
     */
    private void setSelectView(View view) {
        switch (view.getId()) {
            case R.id.fragment_pop_time_starttime:
                starttime.setTextColor(0xffffffff);
                starttime.setBackgroundResource(R.drawable.corner_red);

                endtime.setTextColor(0xfff7094d);
                endtime.setBackgroundResource(R.drawable.corner_red_nor);
                break;
            case R.id.fragment_pop_time_endtime:
                endtime.setTextColor(0xffffffff);
                endtime.setBackgroundResource(R.drawable.corner_red);

                starttime.setTextColor(0xfff7094d);
                starttime.setBackgroundResource(R.drawable.corner_red_nor);
                break;
        }
    }
}
