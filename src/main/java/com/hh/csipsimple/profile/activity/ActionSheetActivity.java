/*
 * Shows a slide-in sheet of action buttons built from the ActionItem list in the launching intent,
 * and returns the chosen item id and the phone number to the caller. Tapping an item or Cancel
 * runs the pane's ExpandAnimation again. When it ends, the type code travels through gotoHandler
 * to the handler: 200 simply finishes, and 201 checks permissions by selectType before finshView
 * sets the result. Permission requests come back through onRequestPermissionsResult, which maps
 * grant states onto the PERMISSION_ERROR codes or onto -1.
 */
package com.hh.csipsimple.profile.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.ActionItem;
import com.hh.csipsimple.victory.expand.ExpandAnimation;
import com.hh.csipsimple.victory.util.MyUtil;

import java.util.ArrayList;

public class ActionSheetActivity extends BaseActivity implements View.OnClickListener
{

    /**
     * Read from the "actionList" extra in onCreate; the loop there calls size on it, so the caller
     * must always supply it.
     */
    ArrayList < ActionItem > actionList;
    LinearLayout           pushLayout = null;
    /**
     * Guards onWindowFocusChanged so the opening animation runs only on the first focus gain.
     */
    boolean                bFlag      = false;
    /**
     * Id of the tapped ActionItem, returned under "selected"; it stays 0 until an item is tapped.
     */
    int                    selected   = 0;
    private String         phoneNumber;
    /**
     * Result codes handed to setResult when the requested permissions are not all granted; -1, the
     * value of RESULT_OK, is used when they are.
     */
    public static int PERMISSION_ERROR_CAMERA = -401; // 没有相机权限
    public static int PERMISSION_ERROR_PHONE = -402; // 没有打电话（电话记录权限）
    public static int PERMISSION_ERROR_RECORD_AUDIO = -403; // 没有录音权限
    public static int PERMISSION_ERROR_AUDIO_PHONE = -404; // 没有录音及打电话权限
    public static int PERMISSION_ERROR_STORE = -405; // 没有读写手机存储权限
    public static int PERMISSION_ERROR_CAMERA_STORE = -406; // 没有相机及读写手机存储权限
    /**
     * Chooses the permission check after a selection: 0 is camera and storage, 1 is audio
     * recording and call log, and any other value checks nothing.
     */
    private int selectType = 0;
    private final int REQUEST_CODE_CALL_BACK_PHONE = 403; // 通话回拨权限请求码
    private final int REQUEST_CODE_CAMERA = 404; // 相机权限请求码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actionsheet_layout);

        Intent it = getIntent();
        actionList = it.getParcelableArrayListExtra("actionList");
        phoneNumber = it.getStringExtra("phonenumber");
        selectType = it.getIntExtra("selectType", 0);
        
        Button btn = (Button) findViewById(R.id.btnCancel);
        btn.setOnClickListener(this);
        
        LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);        
        LinearLayout contentLayout = (LinearLayout)findViewById(R.id.contentLayout); 
        contentLayout.removeAllViews();

        for (int i = 0; i < actionList.size(); i++) {
            LinearLayout v;

            if (actionList.get(i).color == 0) {
                v = (LinearLayout) vi.inflate(R.layout.actionsheet_green_button, null);
            }
            else if (actionList.get(i).color == 1) {
                v = (LinearLayout) vi.inflate(R.layout.actionsheet_green_button, null);
            }
            else {
                v = (LinearLayout) vi.inflate(R.layout.actionsheet_green_button, null);
            }
            
            Button cc = (Button) v.findViewById(R.id.btnSelect);
            cc.setText(actionList.get(i).title);
            // The item id is stored as a string tag and parsed back in the click handler, so one
            // listener body works for every row.
            cc.setTag(Integer.toString(actionList.get(i).Id));
            cc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int Id = MyUtil.getIntFromString((String)v.getTag()); 
                    selected = Id;
                    // 201 marks a selection; the pane animates before the permission check and the
                    // result run.
                    hidePane(201);
                }
            });

            contentLayout.addView(v);
        }

        pushLayout = (LinearLayout)findViewById(R.id.pushLayout);  
    }

    @Override  
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);  

        // The pane's height is only known once the window has been laid out and has focus, so the
        // bottom margin of minus its height is set here rather than in onCreate; for a 300 px pane
        // the margin becomes -300.
        if (bFlag == false) {
            bFlag = true;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pushLayout.getLayoutParams();
            params.bottomMargin = -1 * pushLayout.getHeight();
            pushLayout.setVisibility(View.GONE);

            ExpandAnimation expandAni = new ExpandAnimation(pushLayout, 300);
            pushLayout.startAnimation(expandAni);
        }
    }
    
    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
        // Forcing the translucent no-title style over the activity's theme lets the calling screen
        // show around the sheet.
        theme.applyStyle(android.R.style.Theme_Translucent_NoTitleBar, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 200 marks cancel; the handler then finishes without setting a result, so the caller
            // receives the default RESULT_CANCELED.
            case R.id.btnCancel:
                hidePane(200);
                break;
            default:
                break;
        }
    }
    
    /**
     * 申请权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults follows the order of the requested array: for this code, index 0 is CAMERA
        // and index 1 is WRITE_EXTERNAL_STORAGE. Both granted gives -1; otherwise the branches
        // below pick one of the camera or storage codes.
        if (requestCode == REQUEST_CODE_CAMERA) { // 相機權限
            if (grantResults.length < 2) {
                finshView(PERMISSION_ERROR_CAMERA_STORE);
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                finshView(-1);
           	} else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
           		finshView(PERMISSION_ERROR_STORE);
            } else if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            	finshView(PERMISSION_ERROR_CAMERA);
            } else {
            	finshView(PERMISSION_ERROR_CAMERA_STORE);
            }
        } else if (requestCode == REQUEST_CODE_CALL_BACK_PHONE) { // 通话回拨权限
        	// Here index 0 is RECORD_AUDIO and index 1 is READ_CALL_LOG; a denied audio permission
        	// is reported before a denied call log one.
        	if (grantResults.length < 2) {
        		finshView(PERMISSION_ERROR_AUDIO_PHONE);
        	} else if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                finshView(-1);
           	} else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
           		finshView(PERMISSION_ERROR_RECORD_AUDIO);
            } else if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
            	finshView(PERMISSION_ERROR_PHONE);
            } else {
            	finshView(PERMISSION_ERROR_AUDIO_PHONE);
            }
        }else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
	
	/**
     * 先判断是否有通话回拨权限
     * 6.0以上需要动态申请权限
     */
    private void getCallPhonePerssion() {
        // Below Android 6.0 permissions are granted at install, so the result is returned straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            int checkCallLOGPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG);
            if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED && checkCallLOGPermission == PackageManager.PERMISSION_GRANTED) {
            	finshView(-1);
            } else {
                // The outcome arrives later in onRequestPermissionsResult under
                // REQUEST_CODE_CALL_BACK_PHONE, which then finishes the activity.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CALL_LOG}, REQUEST_CODE_CALL_BACK_PHONE);
            }
        } else {
        	finshView(-1);
        }
    }
	
    /**
     * Same flow as getCallPhonePerssion, but for the camera and external storage write permissions
     * under REQUEST_CODE_CAMERA.
     */
    private void getCameraPerssion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int checkStorePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkCameraPermission == PackageManager.PERMISSION_GRANTED && checkStorePermission == PackageManager.PERMISSION_GRANTED) {
            	finshView(-1);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_CAMERA);
            }
        } else {
        	finshView(-1);
        }
    }
    
    /**
     * Reuses the launching intent as the result data, so its original extras go back too, along
     * with the selected id and the phone number under the "pumbernumber" key.
     */
    private void finshView(int result) {
    	Intent it = getIntent();
    	it.putExtra("selected", this.selected);
    	it.putExtra("pumbernumber", this.phoneNumber);
        setResult(result, it);
        ActionSheetActivity.this.finish();
    }

    /**
     * Created with the activity on the main thread, so it runs handleMessage there; it receives
     * the type code once the hide animation ends.
     */
    @SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.getData().getInt("type");

            switch (type) {
                case 200:
                	finish();
                    break;
                case 201:
                	if(selectType == 0){
                		getCameraPerssion();
                	}
                	else if(selectType == 1){
                		getCallPhonePerssion();
                	}
                	else{
                		finshView(-1);
                	}
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Wraps the type code in a Bundle under "type", the key that handleMessage reads.
     */
    private void gotoHandler(int type) {
        Message msg = handler.obtainMessage();
        Bundle b = new Bundle();
        b.putInt("type", type);
        msg.setData(b);

        handler.sendMessage(msg);
    }
    
    /**
     * Each call builds a new 300 ms ExpandAnimation over pushLayout; finishing or setting the
     * result happens only in onAnimationEnd, so both wait for the animation to complete.
     */
    protected void hidePane(final int type) {
        ExpandAnimation expandAni = new ExpandAnimation(pushLayout, 300);
        expandAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {  
            }

            @Override
            public void onAnimationRepeat(Animation animation) {  
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                gotoHandler(type);
            }
        });
        pushLayout.startAnimation(expandAni);
    }
}
