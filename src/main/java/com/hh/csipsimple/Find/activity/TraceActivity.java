/*
 * Lists the shops in the user's footprint history near the current position and lets the user
 * call, navigate to or open each shop. After the views are set up, a location fix in
 * onLocationChanged stores the user's coordinates and posts a message to the handler, which
 * requests the trace list with them and fills the shared mList shown by TraceAdapter. Each row's
 * distance tap saves that shop's coordinates in mLatitude/mLongitude before opening a map chooser
 * under request code 422. onActivityResult reads them back to launch Baidu or AMap navigation.
 */
package com.hh.csipsimple.Find.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.NaviPara;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hh.csipsimple.R;
import com.hh.csipsimple.WebViewActivity;
import com.hh.csipsimple.bean.TeaceBean;
import com.hh.csipsimple.profile.activity.ActionSheetActivity;
import com.hh.csipsimple.ui.base.BaseGpsActivity;
import com.hh.csipsimple.utils.ActionItem;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.Log;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.PhoneUtile;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.Activity.ActionPhoneActivity;
import com.hh.csipsimple.view.DialogFactory;
import com.hh.csipsimple.view.WaittingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TraceActivity extends BaseGpsActivity {
    private TraceAdapter mAdapter;
    /**
     * The single list instance shared with TraceAdapter; onSuccess clears and refills it in place
     * so notifyDataSetChanged on the existing adapter shows the new rows.
     */
    private List<TeaceBean> mList = new ArrayList<>();
    private ListView mListview;
    /**
     * Coordinates of the shop whose distance was last tapped, kept as strings from TeaceBean; the
     * chooser result only carries the chosen item id, so these fields carry the target point
     * across startActivityForResult.
     */
    private String mLongitude;
    private String mLatitude;
    private LinearLayout no_data_view;
    /**
     * The user's own fix, written in onLocationChanged and sent as strings to getUserTrace from
     * the handler.
     */
    private Double latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trace);
        // Views are looked up before location starts because the location callback and the request
        // callbacks both touch mListview and no_data_view.
        initView();
        initData();
        startGps();
    }

    @Override
    protected void initView() {
        super.initView();
        ivRight.setVisibility(View.GONE);
        mListview = (ListView) findViewById(R.id.trace_list);
        no_data_view = (LinearLayout) findViewById(R.id.no_data_view);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("足迹详情");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        else {
            // Only the map chooser result (422) is handled; the phone screen's result (421) falls
            // through, and a missing "selected" extra defaults to 0, which matches neither case.
            if (requestCode == 422 && resultCode == RESULT_OK) {
                int itemId = data.getIntExtra("selected", 0);
                switch (itemId) {
                    case 2000:
                        Intent i1 = new Intent();
                        // This navigation URI is built from the tapped shop's coordinates saved
                        // in mLatitude/mLongitude before the chooser opened.
                        i1.setData(Uri.parse("baidumap://map/navi?location=" +
                                mLatitude + "," + mLongitude));
                        // When the Baidu package directory is absent, only a toast is shown and
                        // the activity stays open, unlike the AMap branch.
                        boolean isInstall = isInstallByread("com.baidu.BaiduMap");
                        if (isInstall) {
                            startActivity(i1);
                            LogUtils.d("百度地图客户端已经安装");
                            finish();
                        } else {
                            LogUtils.d("没有安装百度地图客户端");
                            ToastHelper.showToast("没有安装百度地图客户端,请安装!");
                        }
                        break;
                    case 2001:
                        LogUtils.d("高德地图");
                        NaviPara naviPara = new NaviPara();
                        // The stored strings are parsed here, so a shop with coordinates "30.5"
                        // and "114.3" becomes LatLng(30.5, 114.3).
                        LatLng latLng = new LatLng(Double.valueOf(mLatitude), Double.valueOf(mLongitude));
                        naviPara.setTargetPoint(latLng);
                        naviPara.setNaviStyle(4);
                        try {
                            AMapUtils.openAMapNavi(naviPara, getApplicationContext());
                        } catch (AMapException e) {
                            // 如果没安装会进入异常，调起下载页面
                            AMapUtils.getLatestAMapApp(getApplicationContext());
                        }
                        // Finishes whether AMap navigation started or the download page was opened
                        // from the catch block.
                        finish();
                        break;
                }
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored; error code 0 is the success case, and any other code closes
        // the waiting dialog and swaps the list for the empty view.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                // The handler was created on the main thread during construction, so the request
                // and its UI updates run on the main looper.
                handler.sendEmptyMessage(0);
            } else {
                WaittingDialog.closeDialog();
                mListview.setVisibility(View.GONE);
                no_data_view.setVisibility(View.VISIBLE);
                //定位错误
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Holds the list reference it is given rather than a copy, so rows reflect whatever the
     * activity puts in mList once notified.
     */
    public class TraceAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;
        List<TeaceBean> mList;

        public TraceAdapter(Context context, List<TeaceBean> list) {
            mInflater = LayoutInflater.from(context);
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A holder is built only when a row is first inflated and kept in the view's tag;
            // recycled rows reuse it, while text and listeners are reset on every bind so they
            // always refer to the current bean.
            if (view == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.item_buiness_info, null);
                holder.layout = (RelativeLayout) view.findViewById(R.id.zuji_view);
                holder.mShopTxt = (TextView) view.findViewById(R.id.zuji_name);
                holder.mAddresstxt = (TextView) view.findViewById(R.id.zuji_address);
                holder.mShopPhone = (TextView) view.findViewById(R.id.zuji_phone);
                holder.mDistancetxt = (TextView) view.findViewById(R.id.zuji_juli);
                holder.imageView = (ImageView) view.findViewById(R.id.zuji_logo);
                holder.callPhoneView = (LinearLayout) view.findViewById(R.id.zuji_call_view);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }
            final TeaceBean bean = mList.get(i);
            holder.mShopTxt.setText(bean.getShopName());
            holder.mAddresstxt.setText(bean.getAddress());
            holder.mShopPhone.setText(bean.getContactway());
            // DiskCacheStrategy.SOURCE makes Glide keep the original downloaded logo data on disk.
            Glide.with(TraceActivity.this).load(bean.getSupplierLogo()).
                    diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imageView);
            // Range is shown with a "km" suffix, so a range of 1.2 displays as "1.2km"; tapping
            // this text opens the navigation chooser below.
            holder.mDistancetxt.setText(bean.getRange() + "km");
            holder.callPhoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String strMSG = "拨打【" + bean.getShopName() + "】的电话？";
                    // The cancel button's listener does nothing of its own; the dial button starts
                    // the phone screen.
                    Dialog dialog = DialogFactory.getConfirmDialog2(TraceActivity.this, "联系商家", strMSG, "取消", "马上拨打",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhoneUtile.PhoneNumberule(bean.getContactway());
                                    Intent it = new Intent(TraceActivity.this, ActionPhoneActivity.class);
                                    it.putExtra("phonenumber", bean.getContactway());
                                    // Started for result with 421, which onActivityResult does not
                                    // act on.
                                    startActivityForResult(it, 421);
                                }
                            });
                    // Not cancelable, so the back key or an outside touch cannot dismiss it; the
                    // user must pick a button.
                    dialog.setCancelable(false);
                    dialog.show();
                }
            });
            holder.mDistancetxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(TraceActivity.this, ActionSheetActivity.class);
                    ArrayList<ActionItem> actionList = new ArrayList<>();
                    actionList.add(new ActionItem(2000, "百度地图", 0));
                    actionList.add(new ActionItem(2001, "高德地图", 1));
                    it.putParcelableArrayListExtra("actionList", actionList);
                    it.putExtra("actionList", actionList);
                    it.putExtra("selectType", 2);
                    // The coordinates are saved before launching because the chooser's result
                    // returns only the selected item id (2000 or 2001).
                    mLongitude = bean.getLongitude();
                    mLatitude = bean.getLatitude();
                    startActivityForResult(it, 422);
                }
            });

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row body opens the shop's page in WebViewActivity with an empty
                    // title, packed in a Bundle under WEB_ELEMENT.
                    Intent intent = new Intent(TraceActivity.this, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString(WebViewActivity.WEB_TITLE, "");
                    bundle.putString(WebViewActivity.WEB_URL, bean.getShopUrl());
                    bundle.putBoolean(WebViewActivity.WEB_TYPE, false);
                    intent.putExtra(WebViewActivity.WEB_ELEMENT, bundle);
                    startActivity(intent);
                }
            });

            return view;
        }

        public final class ViewHolder {
            private TextView mShopTxt;
            private TextView mAddresstxt;
            private TextView mShopPhone;
            private TextView mDistancetxt;
            private ImageView imageView;
            private LinearLayout callPhoneView;
            private RelativeLayout layout;
        }
    }

    /**
     * handleMessage ignores msg.what, so every posted message starts a new trace request with the
     * latest stored coordinates.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UrlHandle.getUserTrace(TraceActivity.this, String.valueOf(longitude),
                    String.valueOf(latitude), new StringMsgParser() {
                        @Override
                        public void onSuccess(String result) {
                            // mList is created at declaration, so this clear always runs; clearing
                            // first means a later fix replaces the rows instead of appending to
                            // them.
                            if (mList != null)
                                mList.clear();
                            no_data_view.setVisibility(View.GONE);
                            mListview.setVisibility(View.VISIBLE);
                            // The server's literal "[]" is treated as no trace, which shows the
                            // empty view; any other body is parsed as a JSON array of TeaceBean.
                            if (!result.equals("[]")) {
                                List<TeaceBean> traceList = DataFactory.jsonToArrayList(result, TeaceBean.class);
                                mList.addAll(traceList);
                                // The adapter is created and bound on the first non-empty result;
                                // later results reuse it and only notify.
                                if (mAdapter == null) {
                                    mAdapter = new TraceAdapter(TraceActivity.this, mList);
                                    mListview.setAdapter(mAdapter);
                                } else {
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                mListview.setVisibility(View.GONE);
                                no_data_view.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onFailed(String result) {
                            WaittingDialog.closeDialog();
                            ToastHelper.showToast(result);
                            mListview.setVisibility(View.GONE);
                        }
                    }
            );
        }
    };

    /**
     * Treats the existence of the package's /data/data directory as proof that the app is
     * installed.
     */
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

}
