/*
 * Shows the stores for one coupon. initData reads the coupon number and a longitude/latitude pair
 * from the launching intent. It passes the pair through GpsUtil.gaoDeToBaidu and asks CouponHttp
 * for the stores. The success callback parses the JSON on a new thread, replaces mList and sends
 * message 0 to the handler, which builds the adapter the first time and refreshes the list. Each
 * row shows a name, address and formatted distance, and tapping its image opens
 * ShowLocationActivity with that store's name and coordinates.
 */
package com.QuateVo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.QuateVo.Utils.CouponHttp;
import com.gd.location.ShowLocationActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.GpsLocation;
import com.hh.csipsimple.bean.ShopStore;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.GpsUtil;
import com.hh.csipsimple.utils.http.StringMsgParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 更多门店列表页面
 */
public class MoreShopActivity extends BaseActivity {

    private ListView listView;
    private MoreShopAdapter mAdapter;
    private List<ShopStore> mList = new ArrayList<>();
    /**
     * These start as null, but initData always assigns them, and a missing extra becomes 0.
     */
    private Double longitude = null;
    private Double latitude = null;
    private String couponNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_shop);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();

        listView = (ListView) findViewById(R.id.more_list);
        tvTitle.setText("更多门店");
        ivRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        // getDoubleExtra returns the default 0 when the extra is absent, so a launch without
        // coordinates queries with (0, 0) after conversion.
        longitude = getIntent().getDoubleExtra("current_lod_code", 0);
        latitude = getIntent().getDoubleExtra("current_lat_code", 0);
        GpsLocation location = GpsUtil.gaoDeToBaidu(longitude, latitude);
        couponNum = getIntent().getStringExtra("couponNum");

        CouponHttp.getCouponMoreStore(this, couponNum, location.getLongitude(), location.getLatitude(), new StringMsgParser() {
            @Override
            public void onSuccess(final String result) throws JSONException {
                // Parsing runs off the main thread, and the result reaches the UI only through the
                // handler message below.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // mList is replaced with a new list rather than filled in place, so the
                        // adapter must be created after this assignment to see the parsed stores.
                        mList = DataFactory.jsonToArrayList(result, ShopStore.class);
                        handler.sendEmptyMessage(0);
                    }
                }.start();
            }

            @Override
            public void onFailed(String result) {

            }
        });
    }

    /**
     * This field is initialised during construction on the main thread, so handleMessage runs on
     * the UI thread. The adapter is created lazily and takes the list reference current at that
     * moment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mAdapter == null) {
                mAdapter = new MoreShopAdapter(mList);
                listView.setAdapter(mAdapter);
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    private class MoreShopAdapter extends BaseAdapter {

        /**
         * The adapter keeps its own reference, which hides the activity's mList of the same name.
         */
        List<ShopStore> mList;

        public MoreShopAdapter(List<ShopStore> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // This is the view-holder pattern: the Wrapper is stored as the row's tag, so recycled
            // rows skip the four findViewById lookups.
            Wrapper wrapper = null;
            if (convertView == null) {
                wrapper = new Wrapper();
                convertView = LayoutInflater.from(MoreShopActivity.this).inflate(R.layout.item_more_shop, null);
                wrapper.img = (ImageView) convertView.findViewById(R.id.more_guild);
                wrapper.address = (TextView) convertView.findViewById(R.id.more_shop_address);
                wrapper.distance = (TextView) convertView.findViewById(R.id.more_distance);
                wrapper.shopName = (TextView) convertView.findViewById(R.id.more_shop_name);
                convertView.setTag(wrapper);
            } else {
                wrapper = (Wrapper) convertView.getTag();
            }
            final ShopStore shopStore = mList.get(position);
            // The listener is set again on every bind, so a recycled row opens the store at its
            // current position, not the one it first showed.
            wrapper.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MoreShopActivity.this, ShowLocationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", shopStore.getStoreName());
                    bundle.putDouble("latitude", shopStore.getLatitude());
                    bundle.putDouble("longitude", shopStore.getLongitude());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            wrapper.shopName.setText(shopStore.getStoreName());
            wrapper.address.setText(shopStore.getAddress());
            // The more_distance string resource is a format pattern whose single argument is the
            // store's distance.
            String strDis = String.format(getResources().getString(R.string.more_distance), shopStore.getDistance());
            wrapper.distance.setText(strDis);

            return convertView;
        }

        /**
         * Caches the four child views of one row layout.
         */
        public class Wrapper {
            ImageView img;
            TextView shopName;
            TextView address;
            TextView distance;

        }
    }
}
