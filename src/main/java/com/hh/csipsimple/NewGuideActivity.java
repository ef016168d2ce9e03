/*
 * Full-screen guide showing four bundled images in a TopBannerView, in order bg1 to bg4. Only the
 * fourth page has a non-empty target, the literal "zsttologin". When Event.ToLogin arrives, it
 * always opens LoginActivity and finishes, with no token check. onCreate hides the bars, binds
 * views and then builds the pages, since initView needs bannerview bound.
 */
package com.hh.csipsimple;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.bean.ADInfo;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.view.TopBannerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewGuideActivity extends BaseActivity {


    @BindView(R.id.top_banner_view)
    TopBannerView bannerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The UI flags go on the decor view and can be set before the content view; the window
        // flag follows binding.
        hideNavigationBar();
        setContentView(R.layout.activity_new_guide);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.ToLogin toLogin) {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void initView() {
        List<ADInfo> banners = new ArrayList<>();
        // Native pages take their image from a resource id (setImgid) instead of a URL.
        ADInfo adInfo1 = new ADInfo();
        adInfo1.setIsnative(true);
        adInfo1.setImgid(R.mipmap.bg1);
        adInfo1.setTargethref("");
        banners.add(adInfo1);
        ADInfo adInfo2 = new ADInfo();
        adInfo2.setIsnative(true);
        adInfo2.setImgid(R.mipmap.bg2);
        adInfo2.setTargethref("");
        banners.add(adInfo2);
        ADInfo adInfo3 = new ADInfo();
        adInfo3.setIsnative(true);
        adInfo3.setImgid(R.mipmap.bg3);
        adInfo3.setTargethref("");
        banners.add(adInfo3);
        ADInfo adInfo4 = new ADInfo();
        adInfo4.setIsnative(true);
        adInfo4.setImgid(R.mipmap.bg4);
        // Only this last page gets a non-empty target; the first three keep empty strings.
        adInfo4.setTargethref("zsttologin");
        banners.add(adInfo4);
        bannerview.init(this, banners, true, true);
    }

    @Override
    public void hideNavigationBar() {
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar
        // Below API 19 the sticky immersive flag does not exist, so LOW_PROFILE is added instead.
        if (Build.VERSION.SDK_INT >= 19) {
            uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiFlags |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }
}
