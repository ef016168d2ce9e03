/*
 * Binds FindPwdActivity's eight annotated view fields to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view, while
 * the two-argument one searches any given root. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when a view is missing or has the wrong type and names
 * the field in its message.
 */
package com.hh.csipsimple.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.ClearEditText;
import com.hh.csipsimple.view.VerificationButton;

public class FindPwdActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a non-null value marks the bindings as live.
     */
    private FindPwdActivity target;

    @UiThread
    public FindPwdActivity_ViewBinding(FindPwdActivity target) {
        // The decor view is the window's root, so every id in the content layout can be reached
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindPwdActivity_ViewBinding(FindPwdActivity target, View source) {
        this.target = target;

        target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
        target.useridInput = Utils.findRequiredViewAsType(source, R.id.userid_input, "field 'useridInput'", ClearEditText.class);
        target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tvVerify, "field 'tvVerify'", VerificationButton.class);
        target.verrifyInput = Utils.findRequiredViewAsType(source, R.id.verrify_input, "field 'verrifyInput'", ClearEditText.class);
        target.voiceSmsNotice = Utils.findRequiredViewAsType(source, R.id.voice_sms_notice, "field 'voiceSmsNotice'", TextView.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", EditText.class);
        target.etconfirmPass = Utils.findRequiredViewAsType(source, R.id.etconfirmPass, "field 'etconfirmPass'", EditText.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPwdActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views once the bindings are
        // cleared.
        target.flHead = null;
        target.useridInput = null;
        target.tvVerify = null;
        target.verrifyInput = null;
        target.voiceSmsNotice = null;
        target.etNewPwd = null;
        target.etconfirmPass = null;
        target.btnConfirm = null;
    }
}
