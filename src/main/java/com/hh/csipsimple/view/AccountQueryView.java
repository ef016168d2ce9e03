/*
 * A compound view with start-date, end-date and query labels that lets the user pick a date range
 * and hand it to an OnQueryListener. Tapping a date label records in status which bound is being
 * edited, then opens a single shared DatePickerDialog. The dialog's callback stores the picked day
 * as milliseconds at local midnight in startTime or endTime and shows it as yyyy-MM-dd. Tapping
 * query checks that both bounds are set, then calls the listener with them.
 */
package com.hh.csipsimple.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseView;
import com.hh.csipsimple.utils.DateUtil;
import com.hh.csipsimple.utils.helper.ToastHelper;

import java.util.Calendar;

public class AccountQueryView extends BaseView implements View.OnClickListener {

    TextView tvStartTime, tvEndTime, tvQuery;
    /**
     * Values for status, which tells the shared date callback which bound to fill; any other
     * value, such as the initial 0, sends the pick to endTime.
     */
    public static final int QUERY_START = 1, QUERY_END = 2;
    int status = 0;
    /**
     * Zero means not picked yet, and onClick refuses to query while either bound is zero.
     */
    long startTime = 0, endTime = 0;
    DatePickerDialog mDialog;

    public interface OnQueryListener {
        void onQuery(long startTime, long endTime);
    }

    OnQueryListener queryListener;

    public void setQueryListener(OnQueryListener queryListener) {
        this.queryListener = queryListener;
    }

    public AccountQueryView(Context context) {
        super(context);
    }

    public AccountQueryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountQueryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mView = LayoutInflater.from(getContext()).inflate(R.layout.view_query, null);
        tvStartTime = (TextView) mView.findViewById(R.id.tvStartTime);
        tvEndTime = (TextView) mView.findViewById(R.id.tvEndTime);
        tvQuery = (TextView) mView.findViewById(R.id.tvQuery);
        tvStartTime.setText("");
        tvEndTime.setText("");
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvQuery.setOnClickListener(this);
        addView(mView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvEndTime:
                status = QUERY_END;
                showDatePicker();
                break;
            case R.id.tvStartTime:
                status = QUERY_START;
                showDatePicker();
                break;
            case R.id.tvQuery:
                // The start check comes first, so with neither date set only the missing-start
                // message appears. A complete range with no listener set is silently dropped.
                if (startTime == 0) {
                    ToastHelper.showToast(getResources().getString(R.string.noStartTime));
                    break;
                }
                if (endTime == 0) {
                    ToastHelper.showToast(getResources().getString(R.string.noEndTime));
                    break;
                }
                if (queryListener != null)
                    queryListener.onQuery(startTime, endTime);
                break;
        }
    }

    private void showDatePicker() {
        // The dialog is built once and reused by both labels; its initial date is today as of the
        // first tap.
        if (mDialog == null) {
            Calendar calendar = Calendar.getInstance();
            mDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Calendar cal = Calendar.getInstance();
                    // Only the date is picked, so both bounds are set to the start of their day.
                    cal.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                    // Calendar.getInstance carries the current milliseconds, and setting year
                    // through seconds does not clear them. Without this line the bounds would hold
                    // stray milliseconds.
                    cal.set(Calendar.MILLISECOND, 0);
                    if (status == QUERY_START) {
                        startTime = cal.getTimeInMillis();
                        setDate(tvStartTime, startTime);
                    } else {
                        endTime = cal.getTimeInMillis();
                        setDate(tvEndTime, endTime);
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        mDialog.show();
    }

    protected void setDate(TextView textview, long time) {
        // The stored value is in milliseconds and is divided by 1000 here, so getTimeString
        // receives seconds; a null result is shown as an empty label.
        String timeStr = DateUtil.getTimeString(time / 1000, "yyyy-MM-dd");
        if (timeStr == null)
            timeStr = "";
        textview.setText(timeStr);
    }


}
