package com.hh.csipsimple.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.bean.ADInfo;
import com.hh.csipsimple.utils.ToolUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel built on a ViewPager, with page dots.
 * <ul>
 * <li>Banner mode (init with a list and autoPlay, or with an ad-position key such as
 * "indexBanner"): pages loop endlessly and advance every delay time. A tap opens the page's
 * target link.</li>
 * <li>Guide mode (isGuide): the pages run once with a "跳过" button; skipping, tapping a page whose
 * target is "zsttologin", or auto-play passing the last page posts Event.ToLogin. A tap on a page
 * marked istomain posts Event.ToMainAndWeb with its link.</li>
 * <li>Gallery mode (init with scale and spacing, the spread posters): the neighbours peek at the
 * sides, shrunk to scale; a long press posts Event.onItemBannerEvent with the image path.</li>
 * </ul>
 * Images are a drawable resource for native entries, a file for absolute paths, else a URL.
 */
public class TopBannerView extends FrameLayout {

    private static final String TO_LOGIN = "zsttologin";
    private static final int LOOP_TIMES = 500;

    private ViewPager mViewPager;
    private LinearLayout mIndicator;
    private TextView mSkipView;
    private Activity mActivity;
    private final List<ADInfo> mAdInfos = new ArrayList<>();
    private final BannerAdapter mAdapter = new BannerAdapter();
    private final Handler mHandler = new Handler();
    private boolean isAutoPlay;
    private boolean isGuide;
    private boolean isGallery;
    private boolean isPlaying;
    private int mDelayTime = 3000;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            if (!isPlaying || mAdInfos.isEmpty()) {
                return;
            }
            if (isGuide && mViewPager.getCurrentItem() >= mAdapter.getCount() - 1) {
                isPlaying = false;
                EventBus.getDefault().post(new Event.ToLogin());
                return;
            }
            if (mAdapter.getCount() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
            mHandler.postDelayed(this, mDelayTime);
        }
    };

    public TopBannerView(Context context) {
        this(context, null);
    }

    public TopBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(mIndicator, indicatorParams);

        mSkipView = new TextView(context);
        mSkipView.setText("跳过");
        mSkipView.setTextColor(Color.WHITE);
        GradientDrawable skipBg = new GradientDrawable();
        skipBg.setColor(0x66000000);
        skipBg.setCornerRadius(dp(14));
        mSkipView.setBackground(skipBg);
        mSkipView.setPadding(dp(12), dp(4), dp(12), dp(4));
        LayoutParams skipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        skipParams.topMargin = dp(24);
        skipParams.rightMargin = dp(16);
        addView(mSkipView, skipParams);
        mSkipView.setVisibility(GONE);
        mSkipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAmation();
                EventBus.getDefault().post(new Event.ToLogin());
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(toRealPosition(position));
            }
        });
    }

    /**
     * Shows the ads stored for an ad position (for example "indexBanner"), as a looping banner.
     */
    public void init(Activity activity, String adKey) {
        init(activity, loadAdInfos(adKey), true);
    }

    /**
     * Reloads the ads stored for an ad position.
     */
    public void UpdateBanner(String adKey) {
        updateBanner(loadAdInfos(adKey));
    }

    public void init(Activity activity, List<? extends ADInfo> list, boolean autoPlay) {
        init(activity, list, autoPlay, false);
    }

    public void init(Activity activity, List<? extends ADInfo> list, boolean autoPlay, boolean guide) {
        mActivity = activity;
        isAutoPlay = autoPlay;
        isGuide = guide;
        isGallery = false;
        setClipChildren(true);
        mViewPager.setClipChildren(true);
        mViewPager.setPadding(0, 0, 0, 0);
        mViewPager.setPageMargin(0);
        mViewPager.setPageTransformer(false, null);
        mSkipView.setVisibility(guide ? VISIBLE : GONE);
        setData(list);
    }

    /**
     * Gallery mode: each page is inset by sidePadding px on both sides so the neighbours show,
     * pages are pageMargin px apart (negative overlaps them) and side pages shrink to scale.
     */
    public void init(Activity activity, List<? extends ADInfo> list, boolean autoPlay, final float scale,
                     int sidePadding, int pageMargin, boolean guide) {
        mActivity = activity;
        isAutoPlay = autoPlay;
        isGuide = guide;
        isGallery = true;
        mSkipView.setVisibility(guide ? VISIBLE : GONE);
        setClipChildren(false);
        mViewPager.setClipChildren(false);
        mViewPager.setClipToPadding(false);
        mViewPager.setPadding(sidePadding, 0, sidePadding, 0);
        mViewPager.setPageMargin(pageMargin);
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // position is measured from the page's left edge to the content area's left edge,
                // so the padding shifts the centred page.
                float offset = position - (float) mViewPager.getPaddingLeft() / page.getWidth();
                float factor = Math.max(scale, 1 - Math.abs(offset) * (1 - scale));
                page.setScaleX(factor);
                page.setScaleY(factor);
            }
        });
        setData(list);
    }

    /**
     * Replaces the pages, keeping the current page where it still exists.
     */
    public void updateBanner(List<? extends ADInfo> list) {
        int real = toRealPosition(mViewPager.getCurrentItem());
        mAdInfos.clear();
        if (list != null) {
            mAdInfos.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        buildIndicator();
        if (isLooping()) {
            mViewPager.setCurrentItem(mAdInfos.size() * (LOOP_TIMES / 2) + Math.min(real, mAdInfos.size() - 1), false);
        }
        updateIndicator(toRealPosition(mViewPager.getCurrentItem()));
        startAmation();
    }

    private void setData(List<? extends ADInfo> list) {
        stopAmation();
        mAdInfos.clear();
        if (list != null) {
            mAdInfos.addAll(list);
        }
        mViewPager.setAdapter(mAdapter);
        buildIndicator();
        if (isLooping()) {
            mViewPager.setCurrentItem(mAdInfos.size() * (LOOP_TIMES / 2), false);
        }
        updateIndicator(toRealPosition(mViewPager.getCurrentItem()));
        startAmation();
    }

    private boolean isLooping() {
        return !isGuide && mAdInfos.size() > 1;
    }

    private List<ADInfo> loadAdInfos(String adKey) {
        List<ADInfo> list = ProfileDo.getInstance().adInfos.get(adKey);
        if (list == null) {
            String json = CsipSharedPreferences.getString(adKey, "");
            if (!TextUtils.isEmpty(json)) {
                list = new Gson().fromJson(json, new TypeToken<List<ADInfo>>() {
                }.getType());
            }
        }
        return list != null ? list : new ArrayList<ADInfo>();
    }

    public List<ADInfo> getAdInfos() {
        return mAdInfos;
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    /**
     * Maps a pager position (which runs far past the list while looping) to an index in
     * getAdInfos().
     */
    public int toRealPosition(int position) {
        if (mAdInfos.isEmpty()) {
            return 0;
        }
        return position % mAdInfos.size();
    }

    public void setDelayTime(int delayTime) {
        mDelayTime = delayTime;
    }

    public void startAmation() {
        mHandler.removeCallbacks(mPlayTask);
        isPlaying = isAutoPlay && (mAdInfos.size() > 1 || isGuide);
        if (isPlaying) {
            mHandler.postDelayed(mPlayTask, mDelayTime);
        }
    }

    public void stopAmation() {
        isPlaying = false;
        mHandler.removeCallbacks(mPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto-play pauses while a finger is on the banner.
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            if (isPlaying) {
                mHandler.removeCallbacks(mPlayTask);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (isPlaying) {
                mHandler.removeCallbacks(mPlayTask);
                mHandler.postDelayed(mPlayTask, mDelayTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAmation();
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        if (mAdInfos.size() <= 1 || isGallery) {
            return;
        }
        for (int i = 0; i < mAdInfos.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mIndicator.addView(dot, lp);
        }
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            mIndicator.getChildAt(i).setBackground(circle);
        }
    }

    private void onPageClick(ADInfo info) {
        String href = info.getTargethref();
        if (TO_LOGIN.equals(href)) {
            stopAmation();
            EventBus.getDefault().post(new Event.ToLogin());
        } else if (TextUtils.isEmpty(href)) {
            return;
        } else if (info.isIstomain()) {
            stopAmation();
            EventBus.getDefault().post(new Event.ToMainAndWeb(href));
        } else {
            ToolUtils.toOpenForWebViewInward(mActivity != null ? mActivity : getContext(), href, null, 0);
        }
    }

    private void loadImage(ImageView imageView, ADInfo info) {
        if (info.isIsnative()) {
            imageView.setImageResource(info.getImgid());
        } else if (info.getImghref() != null && info.getImghref().startsWith("/")) {
            Glide.with(getContext()).load(new File(info.getImghref())).into(imageView);
        } else {
            Glide.with(getContext()).load(info.getImghref()).into(imageView);
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (isLooping()) {
                return mAdInfos.size() * LOOP_TIMES;
            }
            return mAdInfos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ADInfo info = mAdInfos.get(toRealPosition(position));
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(isGallery ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
            loadImage(imageView, info);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPageClick(info);
                }
            });
            if (isGallery) {
                imageView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        EventBus.getDefault().post(new Event.onItemBannerEvent(info.getImghref()));
                        return true;
                    }
                });
            }
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
