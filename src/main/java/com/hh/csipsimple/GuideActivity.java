package com.hh.csipsimple;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.ui.base.BaseActivity;

/**
 * The welcome pages (the four guide images) in a pager; the last page shows the start button.
 * Opened from "about us" (extra "about" = true) the button just closes the pages; otherwise it
 * goes on to LoginActivity without a token or MainActivity with one.
 */
public class GuideActivity extends BaseActivity {

    private static final int[] GUIDE_IMAGES = {R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3, R.mipmap.bg4};

    private ViewPager viewPager;
    private TextView startBtn;
    private boolean isAbout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideNavigationBar();
        setContentView(R.layout.activity_guide);
        isAbout = getIntent().getBooleanExtra("about", false);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
        startBtn = (TextView) findViewById(R.id.guide_start_btn);
        startBtn.setText(isAbout ? "返回" : "立即体验");
        startBtn.setVisibility(View.GONE);
        startBtn.setOnClickListener(this);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return GUIDE_IMAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(GuideActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(GUIDE_IMAGES[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                startBtn.setVisibility(position == GUIDE_IMAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.guide_start_btn) {
            if (!isAbout) {
                if (TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class).putExtra("type", false));
                }
            }
            finish();
        }
    }
}
