package com.hh.csipsimple.dial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.ContentWithSpaceEditText;

public class DialFragment_ViewBinding implements Unbinder {
  private DialFragment target;

  @UiThread
  public DialFragment_ViewBinding(DialFragment target, View source) {
    this.target = target;

    target.dialInfo = Utils.findRequiredViewAsType(source, R.id.dial_info, "field 'dialInfo'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btn2'", Button.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'btn3'", Button.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn_4, "field 'btn4'", Button.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn_5, "field 'btn5'", Button.class);
    target.btn6 = Utils.findRequiredViewAsType(source, R.id.btn_6, "field 'btn6'", Button.class);
    target.btn7 = Utils.findRequiredViewAsType(source, R.id.btn_7, "field 'btn7'", Button.class);
    target.btn8 = Utils.findRequiredViewAsType(source, R.id.btn_8, "field 'btn8'", Button.class);
    target.btn9 = Utils.findRequiredViewAsType(source, R.id.btn_9, "field 'btn9'", Button.class);
    target.btnStar = Utils.findRequiredViewAsType(source, R.id.btnStar, "field 'btnStar'", Button.class);
    target.btn0 = Utils.findRequiredViewAsType(source, R.id.btn_0, "field 'btn0'", Button.class);
    target.btnPound = Utils.findRequiredViewAsType(source, R.id.btnPound, "field 'btnPound'", Button.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
    target.ivDial = Utils.findRequiredViewAsType(source, R.id.ivDial, "field 'ivDial'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", LinearLayout.class);
    target.dialBottom = Utils.findRequiredViewAsType(source, R.id.dial_bottom, "field 'dialBottom'", LinearLayout.class);
    target.dialLayout = Utils.findRequiredViewAsType(source, R.id.dial_layout, "field 'dialLayout'", LinearLayout.class);
    target.activityDial = Utils.findRequiredViewAsType(source, R.id.activity_dial, "field 'activityDial'", RelativeLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", LinearLayout.class);
    target.lvContact = Utils.findRequiredViewAsType(source, R.id.lvContact, "field 'lvContact'", ListView.class);
    target.listviewD = Utils.findRequiredViewAsType(source, R.id.listview_d, "field 'listviewD'", RelativeLayout.class);
    target.dialNumberText = Utils.findRequiredViewAsType(source, R.id.dial_number_text, "field 'dialNumberText'", ContentWithSpaceEditText.class);
    target.callkeyLayout = Utils.findRequiredViewAsType(source, R.id.callkey_layout, "field 'callkeyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialInfo = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.btn7 = null;
    target.btn8 = null;
    target.btn9 = null;
    target.btnStar = null;
    target.btn0 = null;
    target.btnPound = null;
    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.linearLayout3 = null;
    target.linearLayout4 = null;
    target.ivDial = null;
    target.ivBack = null;
    target.dialBottom = null;
    target.dialLayout = null;
    target.activityDial = null;
    target.ivHome = null;
    target.lvContact = null;
    target.listviewD = null;
    target.dialNumberText = null;
    target.callkeyLayout = null;
  }
}
