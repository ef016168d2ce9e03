/*
 * Lets the user choose who sees a product-show post: same city, same province or all users, each
 * with a region. The chosen region and its code are returned to the caller. On creation it looks
 * up the current city from CsipApp.cityCode in the region table and loads a rules page into the
 * WebView. It fills the three price labels from the "item" extra, or from a network request when
 * that extra is missing. Tapping the already selected city or province tab opens
 * getCityInfoActivity, and onActivityResult stores the region it returns. The fields scope and
 * areacode and the text of cityname are shared state; chooseloc reads them and sends them back
 * through setResult.
 */
package com.hh.csipsimple.goodshow;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.GoodShowBean;
import com.hh.csipsimple.bean.GoodShowTipsBean;
import com.hh.csipsimple.city.getCityInfoActivity;
import com.hh.csipsimple.db.Entity.external.regionCodeBean;
import com.hh.csipsimple.db.Entity.external.regionCodeBeanDao;
import com.hh.csipsimple.main.util.ToastUtil;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.GpsUtil;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;

public class GoodShowLocActivity extends BaseActivity {

    @BindView(R.id.activity_city_name)
    TextView cityname;
    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.current_choose)
    TextView currentchoose;
    @BindView(R.id.loc_city_price)
    TextView cityprice;
    @BindView(R.id.loc_city_switch)
    TextView cityswitch;
    @BindView(R.id.loc_city_big_price)
    TextView citybigprice;
    @BindView(R.id.loc_city_big_switch)
    TextView citybigswitch;
    @BindView(R.id.loc_all_price)
    TextView cityallprice;
    @BindView(R.id.choose_loc_rule)
    WebView rule;
    @BindView(R.id.loc_city_big)
    RelativeLayout loccitybig;
    @BindView(R.id.loc_city)
    RelativeLayout loccity;
    @BindView(R.id.loc_all)
    RelativeLayout loccityall;
    @BindView(R.id.ivRight)
    ImageView rightimg;


    // 0: same city, 1: same province, 2: all users
    private int scope = 0;
    /**
     * Region code returned as "loccode". It is set by setcurrentcity, by onActivityResult or to 86
     * for all users, and stays 0 if none of these ever succeeds.
     */
    private int areacode;
    /**
     * Request code that switchcity passes to startActivityForResult; onActivityResult ignores
     * results that carry any other code.
     */
    public final int AREA_CODE = 35;
    /**
     * Holds the three prices shown on the tabs, taken either from the intent extra or from the
     * gettype response.
     */
    private GoodShowTipsBean item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_show_loc);
        ButterKnife.bind(this);
        // Context.getColor(int) exists only from API 23, so older devices get an opaque black
        // status bar colour instead of the white resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(GoodShowLocActivity.this, getColor(R.color.white), true);
        } else {
            StatusBarUtil.setStatusBarTranslucent(GoodShowLocActivity.this, 0xFF000000, true);
        }

        initView();
    }

    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }

    @Override
    protected void initView() {
        // Runs first so that cityname and areacode already hold the located city before the user
        // touches a tab; chooseloc can then return it without any picking.
        setcurrentcity();
        rule.loadUrl(CsipSharedPreferences.getString("PUBLISH_GOODS_SHOW_SET_TASK_RULES", ""));
        WebSettings ws = rule.getSettings();
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setSupportZoom(false);
        ws.setBuiltInZoomControls(false);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setLoadsImagesAutomatically(true);
        ws.setAllowContentAccess(true);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setDefaultTextEncodingName("UTF-8");
        ws.setBlockNetworkImage(false);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDatabaseEnabled(false);
        ws.setLoadWithOverviewMode(true);
        ws.setSaveFormData(false);
        ws.setUseWideViewPort(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.FAR;
        // Only the low, medium and high densities change the zoom; any other density, for example
        // 320 dpi, matches no case and keeps FAR.
        int density = getResources().getDisplayMetrics().densityDpi;
        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
        }
        ws.setDefaultZoom(zoomDensity);
        // Without the extra, gettype fills the labels asynchronously, so until its callback runs
        // they show whatever text the layout gives them.
        item = (GoodShowTipsBean) getIntent().getSerializableExtra("item");
        if (item == null) {
            gettype();
        } else {
            cityprice.setText("同城发布" + "（" + item.getData().getCity() + "话呗" + "）");
            citybigprice.setText("同省发布" + "（" + item.getData().getProvince() + "话呗" + "）");
            cityallprice.setText("全部用户" + "（" + item.getData().getCountry() + "话呗" + "）");
        }
        titletext.setText("发布产品秀范围");
        righttext.setVisibility(View.GONE);
        rightimg.setImageResource(R.mipmap.goodshow_question_white);
        // The question icon only shows a toast here; it does not navigate anywhere.
        rightimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(GoodShowLocActivity.this,"跳转到问题");
            }
        });

    }

    /**
     * Highlights the tapped tab in red and the other two in gray, and records the scope. The
     * picker opens only when the tapped tab is already the current scope. Example: with scope 0,
     * tapping the province tab only sets scope to 1; tapping it again opens the picker with
     * onlyCityChoose true. Switching tabs does not clear cityname, so an earlier region or "全国"
     * stays shown until a new region is picked.
     */
    @OnClick({R.id.loc_city, R.id.loc_city_big, R.id.loc_all})
    public void setTab(View view) {
        switch (view.getId()) {
            case R.id.loc_city:
                // The test reads scope before it is reassigned below, which is what makes a repeat
                // tap open the picker and a first tap only switch.
                if (scope == 0) {
                    switchcity();
                    currentchoose.setText("当前选择:同城发布");
                }
                scope = 0;
                loccity.setBackgroundResource(R.drawable.corner_bg_red_larger);
                loccitybig.setBackgroundResource(R.drawable.corner_bg_gray_larger);
                loccityall.setBackgroundResource(R.drawable.corner_bg_gray_larger);
                cityprice.setTextColor(getResources().getColor(R.color.white));
                cityswitch.setTextColor(getResources().getColor(R.color.white));
                citybigprice.setTextColor(getResources().getColor(R.color.public_text_black));
                citybigswitch.setTextColor(getResources().getColor(R.color.public_text_black));
                cityallprice.setTextColor(getResources().getColor(R.color.public_text_black));
                break;
            case R.id.loc_city_big:
                if (scope == 1) {
                    switchcity();
                    currentchoose.setText("当前选择:同省发布");
                }
                scope = 1;
                loccitybig.setBackgroundResource(R.drawable.corner_bg_red_larger);
                loccity.setBackgroundResource(R.drawable.corner_bg_gray_larger);
                loccityall.setBackgroundResource(R.drawable.corner_bg_gray_larger);
                cityprice.setTextColor(getResources().getColor(R.color.public_text_black));
                cityswitch.setTextColor(getResources().getColor(R.color.public_text_black));
                citybigprice.setTextColor(getResources().getColor(R.color.white));
                citybigswitch.setTextColor(getResources().getColor(R.color.white));
                cityallprice.setTextColor(getResources().getColor(R.color.public_text_black));
                break;
            case R.id.loc_all:
                // The all-users tab never opens the picker; it overwrites any picked region with
                // the fixed code 86 and the label "全国".
                areacode = 86;
                currentchoose.setText("当前选择:全部用户");
                cityname.setText("全国");
                scope = 2;
                loccityall.setBackgroundResource(R.drawable.corner_bg_red_larger);
                loccitybig.setBackgroundResource(R.drawable.corner_bg_gray_larger);
                loccity.setBackgroundResource(R.drawable.corner_bg_gray_larger);
                cityprice.setTextColor(getResources().getColor(R.color.public_text_black));
                cityswitch.setTextColor(getResources().getColor(R.color.public_text_black));
                citybigprice.setTextColor(getResources().getColor(R.color.public_text_black));
                citybigswitch.setTextColor(getResources().getColor(R.color.public_text_black));
                cityallprice.setTextColor(getResources().getColor(R.color.white));
                break;
        }

    }

    /**
     * The picker flags come from scope: scope 1 sends onlyCityChoose true, and scope 0 sends
     * onlySmallCityChoose true. Scope 2 would send both as false, but setTab never calls this in
     * that scope. The choice comes back through onActivityResult under AREA_CODE.
     */
    public void switchcity() {
        final Intent intent = new Intent(GoodShowLocActivity.this, getCityInfoActivity.class)
                .putExtra("type", 1)
                .putExtra("onlyCityChoose", scope == 1)
                .putExtra("onlySmallCityChoose", scope == 0);
        startActivityForResult(intent, AREA_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are cancelled or carry another request code leave scope, areacode and
        // cityname unchanged.
        if (requestCode == AREA_CODE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            String name = "";
            regionCodeBean smallCity = null;
            // The "region" extra is read only for the same-city scope, so in the province scope
            // only "grade" is used.
            if (scope == 0) {
                smallCity = data.getParcelableExtra("region");
            }
            regionCodeBean bigCity = data.getParcelableExtra("grade");
            // The smaller region decides the code, and the two names are joined. Example: a grade
            // named A with a region named B gives cityname "AB" and the region's number as
            // areacode. If neither extra is present, cityname becomes "" and areacode keeps its
            // old value.
            if (bigCity != null) {
                if (smallCity != null) {
                    // Integer.parseInt throws NumberFormatException if the city number is not a
                    // plain decimal string.
                    areacode = Integer.parseInt(smallCity.getCity_num());
                    name = bigCity.getCity_name() + smallCity.getCity_name();
                } else {
                    areacode = Integer.parseInt(bigCity.getCity_num());
                    name = bigCity.getCity_name();
                }
            } else if (smallCity != null) {
                areacode = Integer.parseInt(smallCity.getCity_num());
                name = smallCity.getCity_name();
            }
            cityname.setText(name);
        }
    }

    public void setcurrentcity() {
        // Converts the app's city code through GpsUtil, then queries the region table for a single
        // matching row. If the conversion returns null or no row matches, both cityname and
        // areacode are left as they were.
        String areaCode = GpsUtil.getAreaCityCode(CsipApp.cityCode);
        if (areaCode != null) {
            regionCodeBean regionBean = CsipApp.getExtendDaoSession().getRegionCodeBeanDao().queryBuilder()
                    .where(regionCodeBeanDao.Properties.City_num.eq(areaCode)).unique();
            if (regionBean != null) {
                cityname.setText(regionBean.getCity_name());
                areacode = Integer.parseInt(regionBean.getCity_num());
            }
        }
    }

    @OnClick(R.id.choose_loc_ok)
    public void chooseloc() {
        // The all-users scope always has the "全国" label, so the empty-name check matters only for
        // city or province scope. There the name can be empty when the location lookup failed or
        // the picker returned nothing.
        if (scope != 2 && cityname.getText().length() == 0) {
            ToastUtil.show(GoodShowLocActivity.this, "请选择发布的范围");
        } else {
            // The caller receives the displayed name, the numeric code and the scope (0, 1 or 2)
            // as extras of a RESULT_OK intent.
            final Intent data = new Intent();
            data.putExtra("locname", cityname.getText().toString());
            data.putExtra("loccode", areacode);
            data.putExtra("scope",scope);
            setResult(Activity.RESULT_OK, data);
            finish();
        }

    }

    /**
     * Fetches the prices over the network. On success the response is parsed, stored in item and
     * written into the three labels. On failure nothing changes.
     */
    public void gettype() {
        UrlHandle.getGoodShowTips(new StringMsgParser() {
            @Override
            public void onSuccess(String data) throws JSONException {
                item = (GoodShowTipsBean) DataFactory.getInstanceByJson(GoodShowTipsBean.class, data);
                cityprice.setText("同城发布" + "（" + item.getData().getCity() + "话呗" + "）");
                citybigprice.setText("同省发布" + "（" + item.getData().getProvince() + "话呗" + "）");
                cityallprice.setText("全部用户" + "（" + item.getData().getCountry() + "话呗" + "）");
            }

            @Override
            public void onFailed(String errMsg) {

            }
        });
    }
}
