/*
 * Dial-pad screen that builds a phone number from key presses, plays DTMF tones, shows the
 * number's region and lists either recent calls or T9-matched contacts under the keypad. Each key
 * press goes through addText, which updates the number field and runs T9Filter; the filter's
 * results and the call records both pass through setUpView, which fills mDataList for
 * DialContactAdapter. Call records are first copied from ProfileDo's RecordList, then a worker
 * thread reloads them from the system call log and posts refashUIForNearCall through EventBus to
 * redraw. Contacts are read from the greenDAO ChatNumberBean table for the current user each time
 * initData runs. deleteRecorderEvent switches a selection mode on and off, and the selected
 * numbers are deleted from the system call log.
 */
package com.hh.csipsimple.dial.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.dataFromService;
import com.hh.csipsimple.db.ChatNumberBean;
import com.hh.csipsimple.db.ChatNumberBeanDao;
import com.hh.csipsimple.db.Entity.external.PhoneInfoBean;
import com.hh.csipsimple.dial.DialContactView;
import com.hh.csipsimple.dial.contact.widget.ContactItemInterface;
import com.hh.csipsimple.dial.contact.widget.t9search.T9SearchSupport;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.NumberUtil;
import com.hh.csipsimple.utils.PhoneUtile;
import com.hh.csipsimple.utils.RecordEntity;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.view.Activity.ActionPhoneActivity;
import com.hh.csipsimple.view.ContentWithSpaceEditText;
import com.hh.csipsimple.view.DialogFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Fragment acting as its own click listener for every keypad button and for the home, dial and
 * back buttons; onClick tells them apart by view id.
 */
public class DialFragment extends Fragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.dial_info)
    TextView dialInfo;
    @BindView(R.id.btn_1)
    Button btn1;
    @BindView(R.id.btn_2)
    Button btn2;
    @BindView(R.id.btn_3)
    Button btn3;
    @BindView(R.id.btn_4)
    Button btn4;
    @BindView(R.id.btn_5)
    Button btn5;
    @BindView(R.id.btn_6)
    Button btn6;
    @BindView(R.id.btn_7)
    Button btn7;
    @BindView(R.id.btn_8)
    Button btn8;
    @BindView(R.id.btn_9)
    Button btn9;
    @BindView(R.id.btnStar)
    Button btnStar;
    @BindView(R.id.btn_0)
    Button btn0;
    @BindView(R.id.btnPound)
    Button btnPound;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @BindView(R.id.linearLayout4)
    LinearLayout linearLayout4;
    @BindView(R.id.ivDial)
    LinearLayout ivDial;
    @BindView(R.id.ivBack)
    LinearLayout ivBack;
    @BindView(R.id.dial_bottom)
    LinearLayout dialBottom;
    @BindView(R.id.dial_layout)
    LinearLayout dialLayout;
    @BindView(R.id.activity_dial)
    RelativeLayout activityDial;
    @BindView(R.id.ivHome)
    LinearLayout ivHome;
    @BindView(R.id.lvContact)
    ListView lvContact;
    @BindView(R.id.listview_d)
    RelativeLayout listviewD;
    @BindView(R.id.dial_number_text)
    ContentWithSpaceEditText dialNumberText;
    @BindView(R.id.callkey_layout)
    LinearLayout callkeyLayout;
    private Context mContext;
    /**
     * Created in initData and released in onDestroy; every use goes through mToneGeneratorLock
     * because playTone and onDestroy both touch it.
     */
    private ToneGenerator mToneGenerator;
    /**
     * Length in milliseconds of each key tone passed to ToneGenerator.startTone.
     */
    private final static int DTMF_DURATION_MS = 120;
    /**
     * Handler message code that carries a tone number in msg.obj.
     */
    private static final int PLAY_TONE = 1;
    private static final HashMap mToneMap = new HashMap();
    /**
     * Static, so the value from the last initData call is shared by every instance of this
     * fragment; false makes playTone return at once.
     */
    private static boolean mDTMFToneEnabled;
    /**
     * Set from the number field with spaces removed right before dial() runs.
     */
    String phoneNumber;
    ClipboardManager copy;
    DialContactAdapter mAdapter;
    T9Filter mT9Filter;
    protected InputMethodManager inputMethodManager;
    protected boolean isSearchMode = false;
    private final int RECODE_TYPE = 0;
    private final int CONTACTS_TYPE = 1;
    final int RIGHT = 0;
    final int LEFT = 1;
    int Display_width;
    int Display_height;
    int keyBroadStatus = 1;
    boolean isRecodeState = false;
    /**
     * Call records, newest first once RecordeInit or UpdateRecordList has run; the adapter reads
     * records from here by position.
     */
    private List<ContactItemInterface> mRecordList = new ArrayList<ContactItemInterface>();
    //存放联系人数据
    private List<ContactItemInterface> mContactList = new ArrayList<ContactItemInterface>();
    /**
     * Rows the list currently shows; always cleared before setUpView appends a new set, so it
     * holds either records or contacts, never both.
     */
    private List<ContactItemInterface> mDataList = new ArrayList<ContactItemInterface>();
    /**
     * Numbers selected for deletion, mapped to the list position at which they were tapped; a
     * number tapped twice is removed again.
     */
    private HashMap<String, Integer> mSelectItemHashMap = new HashMap<String, Integer>();
    int keyBroadHeight = 0;
    /**
     * 0 in normal mode, 1 while records are being selected for deletion; toggled in the
     * deleteRecorderEvent handler.
     */
    int isEditStatus = 0;
    // Synchronize on mToneGeneratorLock when accessing mToneGenerator.
    private Object mToneGeneratorLock = new Object();
    View rootView;
    private final int REQUEST_CODE_CALL_PHONE = 101;
    private final int REQUEST_CODE_READ_PHONE = 102;
    View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached across view recreation, so initView and initData run only
        // once per fragment instance, while EventBus registration is renewed for every view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dial, container, false);
            ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
            emptyView = rootView.findViewById(R.id.layout_empty);
            mContext = getActivity();
            initView();
            initData();
        } else {
            //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会报错
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Runs on the main thread when the local call log has been read, and reruns initData so
     * records and contacts are loaded again; the ToneGenerator is kept because initData only
     * creates one when none exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.readLocalRecordrFinsh event) {
        initData();
    }

    /**
     * Sizes the keypad area from the screen width and wires every button; runs once per fragment
     * because onCreateView caches rootView.
     */
    private void initView() {
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        Display_height = metric.heightPixels;    //屏幕高度
        Display_width = metric.widthPixels;    //屏幕宽度

        ViewGroup.LayoutParams params = callkeyLayout.getLayoutParams();
        // Keypad area height is 105% of the screen width, e.g. 1080 px wide gives 1080 * 105 / 100
        // = 1134 px.
        params.height = Display_width * 105 / 100;
        callkeyLayout.setLayoutParams(params);

        btn0.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);
        btn6.setOnClickListener(this);
        btn7.setOnClickListener(this);
        btn8.setOnClickListener(this);
        btn9.setOnClickListener(this);
        btnStar.setOnClickListener(this);
        btnPound.setOnClickListener(this);
        dialNumberText.setClearEnable(false);
        // With no key listener the soft keyboard cannot edit the field, so text only changes
        // through addText, the back button and UpdateInputNumber.
        dialNumberText.setKeyListener(null);
        dialInfo.setText("");
        ivHome.setOnClickListener(this);
        ivDial.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // A long press on back clears the whole number and its region label, then checkEditValue
        // shows the call records again.
        ivBack.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (dialNumberText.getText().toString().length() != 0) {
                    dialInfo.setText("");
                    dialNumberText.setText("");
                    checkEditValue();
                }

                return true;
            }
        });

        // Touching the list hides the keypad if it is shown; returning false lets the ListView
        // still scroll and handle clicks.
        lvContact.setOnTouchListener(new View.OnTouchListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        if (keyBroadStatus != RIGHT) {
                            keyBroadStatus = RIGHT;
                            ChangeKeyBroadView(keyBroadStatus);
                        }
                        break;
                }
                return false;
            }
        });

    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    private void initData() {
        //获得剪切板引用
        copy = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        try {
            // The system DTMF setting defaults to 1 when absent, so tones count as enabled unless
            // the user turned them off.
            mDTMFToneEnabled = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.DTMF_TONE_WHEN_DIALING, 1) == 1;
            synchronized (mToneGeneratorLock) {
                if (mDTMFToneEnabled && mToneGenerator == null) {
                    // Volume 80 on the DTMF stream; setting the volume control stream makes the
                    // hardware volume keys adjust that stream while this activity is in front.
                    mToneGenerator = new ToneGenerator(AudioManager.STREAM_DTMF, 80);
                    getActivity().setVolumeControlStream(AudioManager.STREAM_DTMF);
                }
            }
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
            mDTMFToneEnabled = false;
            mToneGenerator = null;
        }

        // The app's own preference overrides the system one: with key_sounds missing or 0, tones
        // stay off.
        if (CsipSharedPreferences.getInt("key_sounds", 0) == 0) {
            mDTMFToneEnabled = false;
        }
        //联系人数据获取
        mT9Filter = new T9Filter();
        // From Android M on, each data source loads only if its own permission is already granted;
        // if just one is granted, only that one loads now.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int recordPermissionState = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALL_LOG);
            int contactPermissionState = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS);

            if (recordPermissionState != PackageManager.PERMISSION_GRANTED || contactPermissionState != PackageManager.PERMISSION_GRANTED) {
                // 缺少通话记录或联系人权限时请求权限
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS}, REQUEST_CODE_READ_PHONE);
            }

            if (recordPermissionState == PackageManager.PERMISSION_GRANTED) {
                RecordeInit();
            }
            if (contactPermissionState == PackageManager.PERMISSION_GRANTED) {
                initContact();
            }
        } else {
            RecordeInit();
            initContact();
        }
    }


    /**
     * Loads contacts on a background AsyncTask; until onPostExecute runs, T9 searches use the
     * previous mContactList, which starts empty.
     */
    private void initContact() {
        //获取联系人并显示
        AsyncTask<Void, Void, List<ContactItemInterface>> mInitContactTask = new AsyncTask<Void, Void, List<ContactItemInterface>>() {

            @Override
            protected List<ContactItemInterface> doInBackground(Void... params) {
                // A new list is built on a background thread and swapped in on the main thread,
                // so T9Filter never reads a list that is being changed.
                List<ContactItemInterface> list = new ArrayList<ContactItemInterface>();
                ChatNumberBeanDao mDao = CsipApp.getDaoSession().getChatNumberBeanDao();
                QueryBuilder<ChatNumberBean> qb = mDao.queryBuilder();
                // Only rows whose Userid equals the logged-in user's id are returned.
                qb.where(ChatNumberBeanDao.Properties.Userid.eq(ProfileDo.getInstance().getUserId()));
                if (qb.list().size() > 0) {
                    list.addAll(qb.list());
                }
                return list;
            }

            @Override
            protected void onPostExecute(List<ContactItemInterface> list) {
                mContactList = list;
            }
        };
        mInitContactTask.execute();
    }

    //初始化读取本地通话记录 填充到通话列表
    public void RecordeInit() {
        if (ProfileDo.getInstance().RecordList != null) {
            if (ProfileDo.getInstance().RecordList.size() > 0) {
                // The list is cleared first, so calling this twice (for example via
                // readLocalRecordrFinsh) does not duplicate the records.
                mRecordList.clear();
                mRecordList.addAll(ProfileDo.getInstance().RecordList);
                //如果最后一条记录比第一条新 则倒序 使最新的记录在前面
                RecordEntity startEntity = (RecordEntity) mRecordList.get(0);
                RecordEntity endEntity = (RecordEntity) mRecordList.get(mRecordList.size() - 1);
                // Only the first and last dates are compared, e.g. dates 100, 200, 300 give 300 >
                // 100, so the list is reversed to 300, 200, 100; a list already newest-first stays
                // as it is.
                if (endEntity.getlDate() > startEntity.getlDate()) {
                    Collections.reverse(mRecordList);
                }
                mDataList.clear();
                setUpView(mRecordList, RECODE_TYPE);
            } else {
                // With no cached records, the empty view is shown until the background reload
                // posts its refresh.
                lvContact.setEmptyView(emptyView);
            }
        } else {
            lvContact.setEmptyView(emptyView);
        }

        UpdateRecordList();
    }

    //更新通话记录
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private void UpdateRecordList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ProfileDo.getInstance().RecordList != null) {
                    ProfileDo.getInstance().RecordList.clear();
                }
                // ProfileDo's shared RecordList is replaced on this worker thread, so other
                // readers see the new list as soon as this line runs.
                ProfileDo.getInstance().RecordList = PhoneUtile.getLocalRecordrs(CsipApp.applicationContext);
                final List<ContactItemInterface> list = new ArrayList<ContactItemInterface>();
                final boolean replace = ProfileDo.getInstance().RecordList != null && ProfileDo.getInstance().RecordList.size() > 0;
                if (replace) {
                    // The new records are prepared on the worker thread and swapped into
                    // mRecordList on the main thread, before the UI is told to redraw through the
                    // posted event.
                    list.addAll(ProfileDo.getInstance().RecordList);
                    RecordEntity startEntity = (RecordEntity) list.get(0);
                    RecordEntity endEntity = (RecordEntity) list.get(list.size() - 1);
                    if (endEntity.getlDate() > startEntity.getlDate()) {
                        Collections.reverse(list);
                    }
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (replace) {
                            mRecordList.clear();
                            mRecordList.addAll(list);
                        }
                        EventBus.getDefault().post(new Event.refashUIForNearCall());
                    }
                });
            }
        }).start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Registration is renewed in onCreateView, also when the cached rootView is reused.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (mToneGeneratorLock) {
            if (mToneGenerator != null) {
                mToneGenerator.release();
                mToneGenerator = null;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View v) {
        int tone = -1;
        switch (v.getId()) {
            //切换键盘和列表图标
            case R.id.ivHome:
                // Toggles between LEFT (keypad shown, the starting state) and RIGHT (keypad
                // hidden).
                keyBroadStatus = (LEFT != keyBroadStatus) ? LEFT : RIGHT;
                ChangeKeyBroadView(keyBroadStatus);
                break;
            case R.id.ivDial:
                phoneNumber = dialNumberText.getText().toString().replace(" ", "");
                dial();
                break;
            case R.id.ivBack:
                setEditValue();
                break;
            case R.id.btn_1:
                addText("1");
                // Tone numbers 0 to 11 are passed straight to ToneGenerator.startTone, whose DTMF
                // constants are the digits 0 to 9, then 10 for star and 11 for pound.
                tone = 1;
                break;
            case R.id.btn_2:
                addText("2");
                tone = 2;
                break;
            case R.id.btn_3:
                addText("3");
                tone = 3;
                break;
            case R.id.btn_4:
                addText("4");
                tone = 4;
                break;
            case R.id.btn_5:
                addText("5");
                tone = 5;
                break;
            case R.id.btn_6:
                addText("6");
                tone = 6;
                break;
            case R.id.btn_7:
                addText("7");
                tone = 7;
                break;
            case R.id.btn_8:
                addText("8");
                tone = 8;
                break;
            case R.id.btn_9:
                addText("9");
                tone = 9;
                break;
            case R.id.btnStar:
                addText("#");
                tone = 10;
                //保存到系统剪切板
                try {
                    // Copies the whole number, including the character just added, to the system
                    // clipboard and shows a notice; clipboard failures are swallowed.
                    if (!TextUtils.isEmpty(dialNumberText.getText().toString())) {
                        CharSequence cs = dialNumberText.getText().toString();
                        copy.setPrimaryClip(ClipData.newPlainText("Shared to RC", cs));
                        ToastHelper.showToast(getResources().getString(R.string.clipboard_notification));
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.btn_0:
                addText("0");
                tone = 0;
                break;
            case R.id.btnPound:
                //键盘最后一个键 将系统剪切板里的的内容复制到对话框当中
                addText("*");
                tone = 11;
                // With no clipboard content, or a first item without text, the method returns
                // early, so the character is added but no tone plays.
                ClipData cd = copy.getPrimaryClip();
                if (cd == null) {
                    return;
                }
                ClipData.Item item = cd.getItemAt(0);
                if (item != null && item.getText() != null) {
                    //粘贴板中的内容不为空 将内容解析为号码逻辑
                    String NumberStr = PhoneUtile.PhoneNumberule(item.getText().toString());
                    if (NumberStr != null) {
                        if (NumberUtil.isFixedPhone(NumberStr)) {
                            dialNumberText.setText("");
                            addText(NumberStr);
                        } else if (NumberUtil.isCellPhone(NumberStr)) {
                            dialNumberText.setText("");
                            addText(NumberStr);
                        }
                    } else {
                        ToastHelper.showToast("请粘贴手机号码或带区号的电话号码!");
                    }
                } else {
                    return;
                }
                break;
        }
        if (-1 != tone) {
            Message msg = mHandler.obtainMessage(PLAY_TONE, tone);
            mHandler.sendMessage(msg);
        }
    }

    //删除选中的号码 提交后台和UI更新
    private void delRecordList() {
        if (mSelectItemHashMap.size() == 0) {
            return;
        }

        final List<ContactItemInterface> list = new ArrayList<>();
        list.clear();
        list.addAll(mRecordList);
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                Set<Map.Entry<String, Integer>> entrySet = mSelectItemHashMap.entrySet();
                // WRITE_CALL_LOG is checked once for the whole batch rather than for each number.
                boolean granted = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALL_LOG) == PackageManager.PERMISSION_GRANTED;
                for (Map.Entry<String, Integer> entry : entrySet) {
                    // If permission is missing, the system rows stay and the in-memory list is
                    // left unpruned as well.
                    if (granted) {
                        // Deletes every system call-log row with this number, not only the one row
                        // that was tapped.
                        getActivity().getContentResolver().delete(CallLog.Calls.CONTENT_URI, "number=?", new String[]{entry.getKey()});
                    }
                }

                Iterator<ContactItemInterface> it = list.iterator();

                while (granted && it.hasNext()) {
                    RecordEntity x = (RecordEntity) it.next();
                    if (mSelectItemHashMap.containsKey(x.getnumber())) {
                        it.remove();
                    }
                }
                // The selection is cleared whether or not anything was deleted.
                mSelectItemHashMap.clear();
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                if (aBoolean) {
                    mRecordList.clear();
                    mRecordList.addAll(list);
                    mDataList.clear();
                    setUpView(mRecordList, RECODE_TYPE);
                }
            }
        }.execute();
    }

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    private void playTone(int tone) {
        if (!mDTMFToneEnabled) {
            return;
        }
        //系统响铃模式
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        if ((ringerMode == AudioManager.RINGER_MODE_SILENT) || (ringerMode == AudioManager.RINGER_MODE_VIBRATE)) {
            return;
        }
        synchronized (mToneGeneratorLock) {
            if (mToneGenerator == null) {
                LogUtils.w("playTone: mToneGenerator == null, tone: " + tone);
                return;
            }
            mToneGenerator.startTone(tone, DTMF_DURATION_MS);
        }

    }

    /**
     * Appends code to the number field, updates the region label for the whole number, then runs
     * the T9 search on the new text.
     */
    private void addText(String code) {
        String number = code == null ? "" : code;
        Editable editable;
        editable = dialNumberText.getText();
        // The check uses the text as it was before this insertion: typing 0 then 1 sets type 0 on
        // the first press and type 3 on the second, because the field then starts with 0.
        if (editable.length() > 0) {
            if (editable.toString().substring(0, 1).equals("0")) {
                dialNumberText.setContentType(3);
            } else {
                dialNumberText.setContentType(0);
            }
        } else {
            dialNumberText.setContentType(0);
        }
        if (editable.length() > 0) {
            editable.insert(editable.length(), number);
        } else {
            editable.insert(0, number);
        }
        // Spaces are stripped first because the field may insert them for display; a null lookup
        // clears the label.
        PhoneInfoBean info = PhoneUtile.getPhoneInfo(getActivity(), dialNumberText.getText().toString().replace(" ", ""));
        if (info != null) {
            dialInfo.setText(info.getProvince() + info.getCity() + info.getBuiness());
        } else {
            dialInfo.setText("");
        }

        startSearch(editable);


    }

    /**
     * Deletes the character just before the cursor, e.g. with the cursor at 5 it removes index 4;
     * at position 0 nothing happens.
     */
    private void setEditValue() {
        dialInfo.setText("");
        int tempSelection = dialNumberText.getSelectionStart();
        if (tempSelection > 0) {
            dialNumberText.getText().delete(tempSelection - 1, tempSelection);
            checkEditValue();
        }
    }

    /**
     * An empty field shows the call records again; any other text reruns the T9 search.
     */
    private void checkEditValue() {
        String emailAdress = dialNumberText.getText().toString();
        if (TextUtils.isEmpty(emailAdress)) {
            mDataList.clear();
            setUpView(mRecordList, RECODE_TYPE);
        } else {
            Editable editable = dialNumberText.getText();
            startSearch(editable);
        }
    }

    private void startSearch(Editable s) {
        mT9Filter.filter(s);
    }

    /**
     * Created with no Looper argument, so it runs on the thread that built the fragment; this lets
     * UpdateRecordList and onClick hand work to that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
        public void handleMessage(android.os.Message msg) {
            try {
                switch (msg.what) {
                    case PLAY_TONE:
                        int tone = (int) msg.obj;
                        playTone(tone);
                        break;
                }
            } catch (Exception ex) {
                LogUtils.d(ex.getMessage());
            }

        }
    };


    /**
     * Searches contacts by keypad digits; performFiltering runs on the Filter's worker thread and
     * publishResults on the UI thread.
     */
    private class T9Filter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<ContactItemInterface> results = null;
            if (TextUtils.isEmpty(constraint)) {
                // An empty query returns the full contact list rather than no matches.
                results = mContactList;
            } else {
                results = T9SearchSupport.filter(mContactList,
                        constraint.toString().replace(" ", ""));
            }
            FilterResults searchResults = new FilterResults();
            if (results != null) {
                searchResults.count = results.size();
                searchResults.values = results;
            } else {
                searchResults.count = 0;
                searchResults.values = null;
            }
            return searchResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            mDataList.clear();
            setUpView((List<ContactItemInterface>) results.values, CONTACTS_TYPE);


        }

    }

    /**
     * Lists whatever mDataList holds; in record mode each row reads its RecordEntity from
     * mRecordList at the same position, which matches because setUpView filled mDataList from
     * mRecordList.
     */
    public class DialContactAdapter extends BaseAdapter {

        private int viewType = RECODE_TYPE;

        /**
         * Changing the type redraws at once, so rows switch between record and contact layout
         * together.
         */
        public void setViewType(int _type) {
            viewType = _type;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // New row views are created only when there is none to reuse; recycled views keep
                // the callback that fills the number field with the tapped phone.
                convertView = new DialContactView(getActivity(),
                        new DialContactView.OnDoCallClickOP() {
                            @Override
                            public void doCallItem(String phone) {
                                UpdateInputNumber(phone);
                            }
                        });
            }

            if (viewType == RECODE_TYPE) {
                //通话记录
                if (mRecordList.size() > position) {
                    final RecordEntity item = (RecordEntity) mRecordList.get(position);
                    final int pos = position;
                    ((DialContactView) convertView).setCallSingleRecordDate(item, isEditStatus, new DialContactView.OnLongClickItemOP() {
                        @Override
                        public void OnLongClickListen(RecordEntity info) {
                            ShowRemoveDialog(info, pos);
                        }

                        @Override
                        public void onItemClickListen(RecordEntity info) {
                            // In normal mode a tap copies the record's number into the field; in
                            // selection mode it toggles the record's delete mark and its entry in
                            // mSelectItemHashMap.
                            if (isEditStatus == 0) {
                                String PhoneNumber = PhoneUtile.PhoneNumberule(info.getnumber());
                                if (PhoneNumber != null) {
                                    UpdateInputNumber(PhoneNumber);
                                } else {
                                    ToastHelper.showToast("请输入有效的电话号码");
                                }
                            } else {
                                //删除操作状态 只是选中
                                RecordEntity entity = (RecordEntity) mRecordList.get(position);
                                if (!mSelectItemHashMap.containsKey(info.getnumber())) {
                                    entity.setDelState(1);
                                    mSelectItemHashMap.put(info.getnumber(), position);
                                } else {
                                    entity.setDelState(0);
                                    mSelectItemHashMap.remove(info.getnumber());
                                }
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            } else {
                if (mDataList.size() > position) {
                    //联系人

                    ChatNumberBean item = (ChatNumberBean) mDataList.get(position);
                    ((DialContactView) convertView).setData(item);
                }
            }

            return convertView;
        }

    }

    /*
     *     keyBroadStatus  默认显示键盘
     *     RIGHT  隐藏键盘
     *     LEFT 显示键盘
     * */

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void ChangeKeyBroadView(int visable) {
        ViewGroup.LayoutParams params = callkeyLayout.getLayoutParams();

        params.height = Display_width * 105 / 100;
        if (visable == RIGHT) {
            // Row height is read before the rows are hidden, because a row set to GONE gives no
            // useful height.
            keyBroadHeight = linearLayout1.getHeight() * 4;
            linearLayout1.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.GONE);
            linearLayout3.setVisibility(View.GONE);
            linearLayout4.setVisibility(View.GONE);
            params.height = Display_width * 105 / 100 - keyBroadHeight;
            LogUtils.d("隐藏高度 =" + params.height);
            // The home icon is turned upside down while the keypad is hidden.
            ivHome.setRotation(180f);
        } else {

            linearLayout1.setVisibility(View.VISIBLE);
            linearLayout2.setVisibility(View.VISIBLE);
            linearLayout3.setVisibility(View.VISIBLE);
            linearLayout4.setVisibility(View.VISIBLE);
            params.height = Display_width * 105 / 100;
            LogUtils.d("显示高度 =" + params.height);
            ivHome.setRotation(0f);
        }
        callkeyLayout.setLayoutParams(params);
        listviewD.invalidate();

    }


    /*
     * viewType 0  表示最近通话记录
     * 1 表示T9搜索
     * */
    public void setUpView(List<ContactItemInterface> contacts, int viewType) {
        if (viewType == RECODE_TYPE && isRecodeState && contacts == null && contacts.size() == 0) {
            lvContact.setEmptyView(emptyView);
        } else {
            if (contacts != null) {
                mDataList.addAll(contacts);
            }


            if (mAdapter == null) {
                mAdapter = new DialContactAdapter();
                lvContact.setAdapter(mAdapter);
            }
            mAdapter.setViewType(viewType);
            mAdapter.notifyDataSetChanged();
            if (contacts.size() == 0) {
                lvContact.setEmptyView(emptyView);
            }
        }
    }

    //更新电话号码显示
    private void UpdateInputNumber(String phone) {
        String inputNumber = PhoneUtile.PhoneNumberule(phone);
        if (inputNumber != null) {
            // Numbers starting with 0 get content type 3 and all others type 0, the same rule
            // addText applies.
            if (inputNumber.substring(0, 1).equals("0")) {
                dialNumberText.setContentType(3);
            } else {
                dialNumberText.setContentType(0);
            }

            dialNumberText.setText(inputNumber);
            PhoneInfoBean info = PhoneUtile.getPhoneInfo(getActivity(), inputNumber);
            if (info != null) {
                dialInfo.setText(info.getProvince() + info.getCity() + info.getBuiness());
            } else {
                dialInfo.setText("");
            }
        }
    }


    //删除单条拨号记录
    public void ShowRemoveDialog(RecordEntity info, final int pos) {
        final String strPhone = info.getnumber();
        String strName = info.getname();
        String strMsg = null;
        if (strName != null) {
            strMsg = "删除【" + strName + "】通话记录";
        } else {
            strMsg = "删除该项通话记录";
        }

        Dialog mDialog = DialogFactory.getConfirmDialog2(getActivity(), strPhone, strMsg, "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String StrUrl = strPhone;
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
                    getActivity().getContentResolver().delete(CallLog.Calls.CONTENT_URI, "number=?", new String[]{StrUrl});
                    mRecordList.remove(pos);
                    mDataList.remove(pos);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mDialog.show();
    }

    //拨号
    private void dial() {
        // Dialling the logged-in user's own number is refused with a toast.
        if (phoneNumber.equals(ProfileDo.getInstance().getPhone())) {
            ToastHelper.showToast(getResources().getString(R.string.unable_to_dial_yourself));
        } else {


            String strTel = PhoneUtile.PhoneNumberule(phoneNumber);
            // A number PhoneNumberule accepts opens ActionPhoneActivity with request code 421; any
            // other number triggers a prompt to dial from the device instead.
            if (strTel != null) {

                Intent intent = new Intent(getActivity(), ActionPhoneActivity.class);
                intent.putExtra("phonenumber", strTel);
                startActivityForResult(intent, 421);
            } else {
                String strMsg = "您拨打的号码暂未开通，\n是否用本机拨打？";
                Dialog mDialog = DialogFactory.getConfirmDialog2(getActivity(), "呼叫限制", strMsg, "取消", "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // getCallPermission receives the raw number and REQUEST_CODE_CALL_PHONE.
                        dataFromService.getInstance(getActivity()).getCallPermission(getActivity(), phoneNumber, REQUEST_CODE_CALL_PHONE);
                    }
                });
                mDialog.setCancelable(false);
                mDialog.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.deleteRecorderEvent event) {
        //改变图标状态
        if (keyBroadStatus == LEFT) {
            //执行删除操作 提交给线程执行逻辑
            delRecordList();
            EventBus.getDefault().post(new Event.deleteIconEvent(1));
        } else {
            EventBus.getDefault().post(new Event.deleteIconEvent(0));
        }
        isEditStatus = (1 != isEditStatus) ? 1 : 0;
        // mAdapter is only created in setUpView, so it may not exist yet.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefashNearCallEvent(Event.refashUIForNearCall eevent) {
        mDataList.clear();
        setUpView(mRecordList, RECODE_TYPE);
    }
}
