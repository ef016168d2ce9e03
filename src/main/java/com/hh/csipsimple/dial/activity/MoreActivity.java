/*
 * Shows the call history for one number: the name and number from the intent, a region line, and
 * every call-log row whose number equals that string, in the reverse of the order the provider
 * returns them. Each row shows time, type and duration. Tapping any row opens ActionPhoneActivity
 * for the same number. The SMS area opens a message composer, and the right icon adds the number
 * to the system contacts, shown only when the number is not in ProfileDo's contactMap.
 */
package com.hh.csipsimple.dial.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.db.Entity.external.PhoneInfoBean;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.PhoneUtile;
import com.hh.csipsimple.utils.RecordEntity;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.view.Activity.ActionPhoneActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MoreActivity extends BaseActivity {
    private ListView mRecordList;

    /**
     * Replaced by a fresh list in initData once the call-log query returns a cursor. The adapter
     * keeps a reference to that list.
     */
    List<RecordEntity> mList = new ArrayList<RecordEntity>();
    private RecorderAdapter mAdapter;

    private TextView mUserName;
    private TextView mUserTel;
    private TextView record_number_area;
    private String mStrName;
    private String mStrTel;
    private RelativeLayout mRLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();

        mUserName = (TextView) findViewById(R.id.recordinfo_name);
        mUserTel = (TextView) findViewById(R.id.record_number);
        mRecordList = (ListView) findViewById(R.id.record_list);
        mRLayout = (RelativeLayout) findViewById(R.id.record_user_sms_view);
        record_number_area = (TextView) findViewById(R.id.record_number_area);
        tvTitle.setText("通话详情");
    }

    @Override
    protected void initData() {
        super.initData();

        // When no name is passed, the number fills the name slot and the separate number line is
        // hidden.
        mStrName = getIntent().getStringExtra("userinfo");
        mStrTel = getIntent().getStringExtra("userTel");
        if (mStrName != null) {
            mUserName.setText(mStrName);
            mUserTel.setText(mStrTel);
        } else {
            mUserName.setText(mStrTel);
            mUserTel.setVisibility(View.GONE);
        }
        // contactMap is looked up by the raw number string, so the add-contact icon shows only for
        // numbers not already in it.
        if(!ProfileDo.getInstance().contactMap.containsKey(mStrTel)){
            ivRight.setVisibility(View.VISIBLE);
        }else{
            ivRight.setVisibility(View.GONE);
        }

        PhoneInfoBean bean =PhoneUtile.getPhoneInfo(MoreActivity.this, mStrTel);
        // Province and city are joined with no separator, then a space and the business field.
        String strInfo = bean.getProvince() + bean.getCity() + " " + bean.getBuiness();
        record_number_area.setText(strInfo);

        ContentResolver resolver = getContentResolver();
        Cursor cursor = null;
        try{
            // The selection matches the number column exactly, so a log entry stored with
            // different formatting, such as added spaces, is not listed.
            cursor = resolver
                    .query(CallLog.Calls.CONTENT_URI, null, "number=?", new String[]{mStrTel}, null);

            // Returning here still runs the finally block, but it also skips building the adapter
            // and wiring both click listeners.
            if (cursor == null) return;

            mList = new ArrayList<RecordEntity>();

            while (cursor.moveToNext()){
                RecordEntity entity = new RecordEntity();
                // Column indices are looked up again for every row. Each value is copied into a
                // RecordEntity so the cursor can be closed before display.
                long lDate = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                entity.setlDate(lDate);
                long duration = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION));
                entity.setduration(duration);
                int iType = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
                entity.settype(iType);
                int iFlag = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.NEW));
                entity.setnew(iFlag);
                mList.add(entity);
            }
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        // Reverses whatever order the provider used, since the query passes no sort order.
        Collections.reverse(mList);
        mAdapter = new RecorderAdapter(MoreActivity.this, mList);
        mRecordList.setAdapter(mAdapter);

        mRecordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row dials the same number, mStrTel, not anything taken from the tapped
                // entry. A null result from PhoneNumberule shows a toast instead.
                String strPhone=PhoneUtile.PhoneNumberule(mStrTel);
                if (strPhone != null) {
                    Intent it = new Intent(MoreActivity.this, ActionPhoneActivity.class);
                    it.putExtra("phonenumber", strPhone);
                    startActivityForResult(it, 421);
                } else {
                    ToastHelper.showToast("请输入有效的号码！");
                }
            }
        });
        mRLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // The smsto URI hands the number to the system messaging app as the recipient.
                intent.setData(Uri.parse("smsto:" + mStrTel));
                startActivity(intent);
            }
        });
    }


    /**
     * Only the right icon is handled here; all other clicks are left to super.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivRight:
                PhoneUtile.addSystemContact(MoreActivity.this, mStrTel);
                break;
        }
    }

    /**
     * Shares the list passed to its constructor, so it shows exactly the entries initData
     * collected.
     */
    private class RecorderAdapter extends BaseAdapter {
        private LayoutInflater mInflater=null;
        private List<RecordEntity> mList;
        Context context;
        public RecorderAdapter(Context context, List<RecordEntity> list) {
            this.context = context;
            mList = list;
            mInflater = LayoutInflater.from(context);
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
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Each row is inflated once, and its child views are cached in a ViewHolder stored as
            // the view tag for reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.layout_record_item, null);
                holder.img = (ImageView) convertView.findViewById(R.id.ivType);
                holder.timeInfo = (TextView) convertView.findViewById(R.id.tvCallTimeview);
                holder.telInfo = (TextView) convertView.findViewById(R.id.tvPhone);
                holder.typeInfo = (TextView) convertView.findViewById(R.id.tvCallTypeview);
                holder.durtionInfo = (TextView) convertView.findViewById(R.id.tvDrationview);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            RecordEntity entity=mList.get(position);
            //长整形的数值记录了通话发生的毫秒数，转化为可读的时间
            SimpleDateFormat sfd = new SimpleDateFormat("MM-dd HH:mm");
            Date date=new Date(entity.getlDate());
            // The pattern has no year, so a call at 14:07 on 5 March shows as 03-05 14:07. A new
            // formatter is built for every row.
            String StrRecorderTime=sfd.format(date);
            holder.timeInfo.setText(StrRecorderTime);

            int iType = entity.gettype();
            // Only the incoming, outgoing and missed types set an icon and label. Other types
            // show no icon and an empty label.
            switch (iType) {
                case CallLog.Calls.INCOMING_TYPE:
                    holder.img.setImageResource(R.mipmap.ic_call_incoming_holo_dark);
                    holder.typeInfo.setText("来电");
                    break;
                case CallLog.Calls.OUTGOING_TYPE:
                    holder.img.setImageResource(R.mipmap.ic_call_outgoing_holo_dark);
                    holder.typeInfo.setText("去电");
                    break;
                case CallLog.Calls.MISSED_TYPE:
                    holder.img.setImageResource(R.mipmap.ic_call_missed_holo_dark);
                    holder.typeInfo.setText("未接来电");
                    break;
                default:
                    holder.img.setImageDrawable(null);
                    holder.typeInfo.setText("");
                    break;
            }
            long iDur = entity.getduration();
            // A zero duration reads as not connected for any type, for example an unanswered
            // outgoing call. Other durations show raw seconds, so 125 shows as 125秒 rather than
            // minutes.
            if (iDur==0) {
                holder.durtionInfo.setText("未接通");
            }else {
                String strTime=String.valueOf(iDur);
                holder.durtionInfo.setText(strTime+"秒");
            }
            return convertView;
        }

    }
    /**
     * Holds one row's child views so findViewById runs only when a row is first inflated.
     */
    public class ViewHolder {
        public TextView timeInfo, typeInfo, telInfo, durtionInfo;
        public ImageView img;
    }
}
