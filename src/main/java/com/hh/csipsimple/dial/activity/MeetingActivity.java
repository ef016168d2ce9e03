/*
 * Shows a multi-party call as a grid of members passed in through the launching intent, and polls
 * the server once a second for each member's state. Message 17 on mHandler drives the poll: each
 * tick builds a comma-separated number list and sends at most one state request at a time. The
 * reply fills meetMap, which MemberAdapter reads to draw each member's status. The conference ends
 * through endConference, which stops polling and closes the screen only when the server reports
 * success. A phone-state listener also closes the screen once a ringing call goes back to idle.
 */
package com.hh.csipsimple.dial.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ExtensionState;
import com.hh.csipsimple.db.ChatNumberBean;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.PhoneUtile;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.TeleconferenceHttp;
import com.hh.csipsimple.view.MemberItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingActivity extends BaseActivity {
    TextView tvMemberSize, tvFinish;
    GridView gvMember;
    MemberAdapter mAdapter;
    String conferenceName = "";

    public final static String MEETING_MEMBER = "meeting_member";
    public final static String CONFERENCE_NAME = "conference_name";

    List<ChatNumberBean> mMembers;
    /**
     * Keyed by the Long number each ExtensionState reports. Entries are only added or overwritten
     * by the poll, never removed, and getView looks them up after parsing the member's phone
     * string.
     */
    private Map<Long, ExtensionState> meetMap = new HashMap<Long, ExtensionState>();

    /**
     * Set while a state request is in flight and cleared in both onSuccess and onFailed, so a slow
     * server never gets overlapping requests from the one-second ticks.
     */
    private boolean isGetConferenceState = false;
    /**
     * Holds CALL_STATE_RINGING once a call has rung, so the listener can spot the later move to
     * idle. Nothing sets it back except that move.
     */
    private int oldState = 0;
    private MyPhoneStateListener mPhoneStateListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comunication);

        initView();
        initData();

        /**电话状态监听*/
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);//获取系统的电话服务
        mPhoneStateListener = new MyPhoneStateListener();
        tm.listen(mPhoneStateListener, MyPhoneStateListener.LISTEN_CALL_STATE);//监听电话的状态
        // Starts the poll loop. Every message 17 schedules the next one, so the loop runs until
        // onDestroy or a successful endConference removes the pending message.
        mHandler.sendEmptyMessageDelayed(17,1000);
    }

    @Override
    protected void onDestroy() {
        // Removes the queued tick so the handler stops rescheduling itself and making requests
        // after the activity is gone.
        mHandler.removeMessages(17);
        if (mPhoneStateListener != null) {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    /**
     * The empty body swallows the back press, so leaving goes through endConference or the
     * phone-state listener instead.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onLowMemory() {
        endConference();
        super.onLowMemory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks these keys as handled, so super never gets them and they cannot
        // close the screen.
        if(KeyEvent.KEYCODE_MENU == keyCode || KeyEvent.KEYCODE_HOME == keyCode || KeyEvent.KEYCODE_BACK == keyCode || KeyEvent.KEYCODE_POWER == keyCode){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if(KeyEvent.KEYCODE_MENU == keyCode || KeyEvent.KEYCODE_HOME == keyCode || KeyEvent.KEYCODE_BACK == keyCode || KeyEvent.KEYCODE_POWER == keyCode){
            return true;
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    protected void initView() {
        super.initView();

        tvMemberSize = (TextView) findViewById(R.id.tvMemberSize);
        gvMember = (GridView) findViewById(R.id.gvMember);
        tvFinish = (TextView) findViewById(R.id.tvFinish);

        tvTitle.setText(R.string.mutiCall);
        ivBack.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();

        // A missing extra gives null. It is replaced by an empty list so the size text, the
        // adapter and the poll never have to check for null.
        mMembers = getIntent().getParcelableArrayListExtra(MEETING_MEMBER);
        conferenceName = getIntent().getStringExtra(CONFERENCE_NAME);

        if(mMembers == null){
            mMembers = new ArrayList<ChatNumberBean>();
        }
        // The count is set once here and not refreshed by later polls.
        tvMemberSize.setText("当前通话总人数：" + mMembers.size() + "人");
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endConference();
            }
        });

        mAdapter = new MemberAdapter();
        gvMember.setAdapter(mAdapter);


    }

    /**
     * The handler is built as a field, so it posts to the looper of the thread that creates the
     * activity, and the poll and UI updates run there.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==17){
                if (mMembers != null && mMembers.size() > 0) {

                    StringBuilder sb = new StringBuilder();
                    String numbers = "";
                    for (ChatNumberBean contact : mMembers) {
                        String phone = PhoneUtile.PhoneNumberule(contact.getPhoneContacts());
                        sb.append(phone + ",");
                    }
                    // Drops the trailing comma only when one exists past index 0. Two members give
                    // "a,b," and then "a,b". A single member whose number becomes empty gives ",",
                    // where the index is 0, so numbers stays empty and no request is sent.
                    if (sb.toString().lastIndexOf(",") > 0 && sb.toString().lastIndexOf(",") == sb.toString().length() - 1) {
                        numbers = sb.deleteCharAt(sb.length() - 1).toString();
                    }

                    if (!TextUtils.isEmpty(numbers) && !isGetConferenceState) {
                        isGetConferenceState = true;
                        TeleconferenceHttp.getConferenceState(MeetingActivity.this, numbers,
                                new StringMsgParser() {

                                    @Override
                                    public void onSuccess(String data) {
                                        Gson gson = new Gson();
                                        // The reply is read as a JSON array of ExtensionState
                                        // objects. A null or empty list leaves meetMap unchanged.
                                        List<ExtensionState> ExtensionStateList = gson.fromJson(data,
                                                new TypeToken<List<ExtensionState>>() {
                                                }.getType());
                                        if (ExtensionStateList != null && ExtensionStateList.size() > 0) {
                                            for (ExtensionState extensionState : ExtensionStateList) {
                                                for (ChatNumberBean contact : mMembers) {
                                                    // Matching uses the contact's raw phone string, not
                                                    // the normalised one sent in the request, with
                                                    // spaces removed and case ignored on both sides.
                                                    if (extensionState.getNumber().toString().replaceAll(" ", "")
                                                            .equalsIgnoreCase(contact.getPhoneContacts().replaceAll(" ", ""))) {
                                                        meetMap.put(extensionState.getNumber(), extensionState);
                                                    }
                                                }
                                            }

                                        }
                                        // The grid is refreshed after every successful reply, even
                                        // when nothing matched.
                                        mAdapter.notifyDataSetChanged();
                                        isGetConferenceState = false;
                                    }

                                    @Override
                                    public void onFailed(String result) {
                                        isGetConferenceState = false;
                                    }
                                });
                    }

                }
                // Rescheduled on every tick, whether or not a request went out, so the loop keeps
                // running with an empty member list or while a request is pending.
                mHandler.sendEmptyMessageDelayed(17,1000);
            }
        }
    };
    /**
     * Asks the server to end the named conference for "all". Only onSuccess stops polling and
     * finishes. On failure nothing happens and the screen stays open, polling as before. Called
     * from the finish button and onLowMemory.
     */
    private void endConference() {

        TeleconferenceHttp.endConference(MeetingActivity.this, conferenceName, "all",
                new StringMsgParser() {
                    @Override
                    public void onSuccess(String data) {
                        mHandler.removeMessages(17);
                        finish();
                    }

                    @Override
                    public void onFailed(String result) {

                    }
                });
    }

    /**
     * Draws the member grid with a minimum of nine cells. Cells past the member list show an empty
     * placeholder with status 0.
     */
    public class MemberAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // For example, 4 members give 9 cells (5 empty), and 12 members give 12.
            return mMembers.size() >= 9 ? mMembers.size() : 9;
        }

        @Override
        public Object getItem(int position) {
            return mMembers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled cells are reused as MemberItemView, so every cell in this grid must be
                // that type.
                convertView = new MemberItemView(MeetingActivity.this);
            }
            if (position < mMembers.size()) {
                ChatNumberBean item = mMembers.get(position);
                ((MemberItemView) convertView).setData(item);
                // Spaces are stripped before parsing. A number that is still not purely digits,
                // for example one with a plus sign, gets no status from the map.
                Long phonenumber = null;
                try {
                    phonenumber = Long.valueOf(item.getPhoneContacts().replaceAll(" ", ""));
                } catch (NumberFormatException e) {
                    phonenumber = null;
                }
                // A status is applied only when the number parsed and the poll has stored an entry
                // for it.
                if (phonenumber != null && meetMap.get(phonenumber) != null) {
                    ((MemberItemView) convertView).updateStatus(meetMap.get(phonenumber).getStateValue());
                }
            } else {
                ((MemberItemView) convertView).setEmptyData();
                ((MemberItemView) convertView).updateStatus(0);
            }
            return convertView;
        }
    }

    //创建一个内部类
    class MyPhoneStateListener extends PhoneStateListener{
        //手机状态变化的时候会调用这个方法
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {


            // RINGING sets oldState, and a later IDLE after ringing resets it and finishes.
            // OFFHOOK is not handled, so ringing, then answered, then hung up still counts as
            // ringing to idle and closes the screen.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:  //空闲
                    if (oldState == TelephonyManager.CALL_STATE_RINGING) {
                        oldState = TelephonyManager.CALL_STATE_IDLE;
                        finish();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:  //来电响铃
                    oldState = TelephonyManager.CALL_STATE_RINGING;
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    }

}
