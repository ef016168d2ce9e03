/*
 * Shows a full-screen banner carousel built from the serialized "item" intent extra, then moves on
 * to another screen when an event bus event arrives. onCreate hides the system bars, inflates the
 * layout, binds views and only then calls initView, because initView uses the bound bannerview.
 * Each data entry from the extra becomes one remote-image ADInfo page. The two onUserEvent
 * handlers run on the main thread, and each starts the next activity before finishing this one.
 */
package com.hh.csipsimple;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.bean.ADInfo;
import com.hh.csipsimple.bean.MainAddImgBean;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.view.TopBannerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdPageActivity extends BaseActivity {

    @BindView(R.id.top_banner_view)
    TopBannerView bannerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The UI flags go straight onto the window's decor view, so they can be set before
        // setContentView.
        hideNavigationBar();
        setContentView(R.layout.activity_new_guide);
        // Binding has to come before initView, which calls bannerview.init; before binding the
        // field is still null.
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.ToLogin toLogin) {
        // TextUtils.isEmpty treats a null token and an empty token alike, so both send the user to
        // LoginActivity; any other token opens MainActivity with "type" set to false.
        if (TextUtils.isEmpty(CsipApp.TOKEN)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class).putExtra("type", false));
            finish();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.ToMainAndWeb toMainAndWeb) {
        // The event's URL is forwarded under the "towebfirsturl" extra, together with the same
        // "type" false used on the logged-in path.
        startActivity(new Intent(this, MainActivity.class).putExtra("type", false)
                .putExtra("towebfirsturl", toMainAndWeb.getUrl()));
        finish();
    }

    @Override
    protected void initView() {
        // Precondition: the "item" extra must hold a MainAddImgBean whose data list is non-null,
        // because the loop below dereferences both.
        MainAddImgBean item = (MainAddImgBean) getIntent().getSerializableExtra("item");
        List<ADInfo> addimages = new ArrayList<>();
        ADInfo addInfo = null;
        // Each data entry becomes one page, in list order, so three entries give three pages.
        // Pages are marked non-native (image from getUrlPath) and flagged to go to main.
        for (MainAddImgBean.DataBean addpage : item.getData()) {
            addInfo = new ADInfo();
            addInfo.setIsnative(false);
            addInfo.setIstomain(true);
            addInfo.setImghref(addpage.getUrlPath());
            addInfo.setTargethref(addpage.getTargetHref());
            addimages.add(addInfo);
        }
        bannerview.init(this, addimages, true, true);
    }

    @Override
    public void hideNavigationBar() {
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar
        // IMMERSIVE_STICKY exists from API 19; older devices get LOW_PROFILE, which dims the bars
        // rather than keeping them hidden.
        if (Build.VERSION.SDK_INT >= 19) {
            uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiFlags |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }
}
