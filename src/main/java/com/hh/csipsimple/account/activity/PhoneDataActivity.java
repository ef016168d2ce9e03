/*
 * Shows the user's traffic balances and a paged list of traffic records, loaded twenty per request
 * through UrlHandle.getTrafficDetail. getDataRecords parses the response into mTrafficBean and
 * appends the records to mList. It then sends the Handler a message whose type decides the update:
 * CREAT_VIEW_MSG for the first page also sets the balance texts and creates the adapter, while
 * UPDATE_VIEW_MSG for pull-up loads only refreshes the list. currentIndex holds the next page
 * number and advances only inside the Handler, so a failed request is retried on the same page.
 */
package com.hh.csipsimple.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.DataRecordInfo;
import com.hh.csipsimple.bean.TrafficBean;
import com.hh.csipsimple.charge.activity.TelDataActivity;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.DateUtil;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *@category 话费记录
 */
public class PhoneDataActivity extends BaseActivity {

    private LinearLayout charge_back_view;
    private TextView charge_data_btn;
    private TextView charge_data_value;
    private TextView virtual_data;
    private TextView total_data;

    /**
     * Request code for the TelDataActivity launch in onClick.
     */
    private final int REQUEST_CODE_CHARGE_TEL_DATA = 1;
    private DataAdapter mAdapter;
    private TrafficBean mTrafficBean;
    private PullToRefreshListView refreshListView;
    /**
     * Next page to request; starts at 1 and rises by one for each page the Handler processes.
     */
    private int currentIndex = 1;
    /**
     * Every record loaded so far, in arrival order; DataAdapter shares this list, and nothing in
     * this class clears it.
     */
    private List<DataRecordInfo> mList = new ArrayList<DataRecordInfo>();
    private final int CREAT_VIEW_MSG = 1;
    private final int UPDATE_VIEW_MSG = 2;

    /**
     * Created with the main thread's looper, so the view updates queued through it run on the UI
     * thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CREAT_VIEW_MSG:
                    // An empty first page shows no_data_view instead of the list and leaves
                    // currentIndex at 1.
                    if (mList.size() > 0) {
                        // Example: the first page returns 20 records, so currentIndex becomes 2
                        // and the next pull-up requests page 2.
                        currentIndex++;
                        charge_data_value.setText(mTrafficBean.getRealTraffic());
                        virtual_data.setText(mTrafficBean.getVirtualTraffic());
                        total_data.setText(mTrafficBean.getExchangedTraffic());
                        // The adapter is created once around mList, and later pages only notify
                        // it.
                        if (mAdapter == null) {
                            mAdapter = new DataAdapter(mList);
                            refreshListView.setAdapter(mAdapter);
                        }
                        mAdapter.notifyDataSetChanged();
                        refreshListView.setVisibility(View.VISIBLE);
                        no_data_view.setVisibility(View.GONE);
                    } else {
                        refreshListView.setVisibility(View.GONE);
                        no_data_view.setVisibility(View.VISIBLE);
                    }
                    // The balance texts are set outside the branch, so an empty record list still
                    // shows the totals from mTrafficBean.
                    total_data.setText(mTrafficBean.getExchangedTraffic());
                    virtual_data.setText(mTrafficBean.getVirtualTraffic());
                    charge_data_value.setText(mTrafficBean.getRealTraffic());
                    break;
                case UPDATE_VIEW_MSG:
                    // The page number advances only after the first page has built the adapter,
                    // and it advances even when the fetched page added no records.
                    if (mAdapter != null) {
                        currentIndex++;
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };
    private LinearLayout no_data_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so it applies to the views inflated from the
        // layout.
        setTheme(R.style.TransTranslucentTheme);
        setContentView(R.layout.activity_phone_data);
        // initView must run first, because initData and the Handler use the views it looks up.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();

        charge_back_view = (LinearLayout) findViewById(R.id.charge_back_view);
        charge_data_value = (TextView) findViewById(R.id.charge_data_value);
        charge_data_btn = (TextView) findViewById(R.id.charge_data_btn);
        refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        no_data_view = (LinearLayout) findViewById(R.id.no_data_view);
        virtual_data = (TextView) findViewById(R.id.virtual_data);
        total_data = (TextView) findViewById(R.id.total_data);
        charge_data_btn.setOnClickListener(this);
        charge_back_view.setOnClickListener(this);
    }



    @Override
    protected void initData() {
        super.initData();

        currentIndex = 1;
        getDataRecords(currentIndex, CREAT_VIEW_MSG);
        // Pull-down only ends the refresh animation. Pull-up labels the refresh with the current
        // date and time and fetches page currentIndex.
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //不处理
                refreshView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(PhoneDataActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                getDataRecords(currentIndex, UPDATE_VIEW_MSG);
            }
        });
        // getLoadingLayoutProxy(true, false) covers only the start-side loading layout, so these
        // three labels apply there.
        ILoadingLayout endLabels = refreshListView.getLoadingLayoutProxy(true, false);//为start label设置属性
        endLabels.setPullLabel("下拉加载更多...");
        endLabels.setRefreshingLabel("正在努力加载...");
        endLabels.setReleaseLabel("松开刷新...");
    }

    private void getDataRecords(int pagenum, final int type) {
        // Requests page pagenum with a page size of 20.
        UrlHandle.getTrafficDetail(this, pagenum, 20, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject jsonObject = new JSONObject(result);
                // getString throws JSONException when data or records is missing, so mList is left
                // unchanged and no Handler message is sent.
                String strData = jsonObject.getString("data");
                String strRecords = jsonObject.getString("records");
                mTrafficBean = DataFactory.getInstanceByJson(TrafficBean.class, strData);
                List<DataRecordInfo> list = DataFactory.jsonToArrayList(strRecords, DataRecordInfo.class);
                // Records are appended before the message is sent, so the Handler sees the new
                // list size.
                mList.addAll(list);
                handler.sendEmptyMessage(type);
                refreshListView.onRefreshComplete();
            }

            @Override
            public void onFailed(String result) {
                // A failure only stops the refresh indicator; currentIndex is unchanged, so the
                // next pull-up asks for the same page.
                refreshListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.charge_back_view:
                onBackPressed();
                break;
            case R.id.charge_data_btn:
                // Opens TelDataActivity with data_charge_type set to "2".
                startActivityForResult(new Intent(this, TelDataActivity.class).putExtra("data_charge_type", "2"), REQUEST_CODE_CHARGE_TEL_DATA);
                break;
        }
    }




    /**
     * 数据兑换记录适配器
     */
    public class DataAdapter extends BaseAdapter {

        private List<DataRecordInfo> list;

        /**
         * Keeps the caller's list reference, so rows follow later additions to mList after
         * notifyDataSetChanged.
         */
        public DataAdapter(List<DataRecordInfo> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row reuses its cached ViewHolder; only a new row is inflated and looked
            // up.
            if (convertView == null) {
                convertView = LayoutInflater.from(PhoneDataActivity.this).inflate(R.layout.item_recharge, null);
                holder = new ViewHolder();
                holder.tvCharge = (TextView) convertView.findViewById(R.id.tvCharge);
                holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
                holder.tvPoint = (TextView) convertView.findViewById(R.id.tvPoint);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            DataRecordInfo info = list.get(position);
            holder.tvCharge.setText(info.getSourceType());
            // createTime is parsed with Long.valueOf, which throws NumberFormatException for
            // non-numeric text.
            holder.tvTime.setText(DateUtil.getTimeString(Long.valueOf(info.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
            // The amount is parsed as a float, then rounded half-up to two places. For example,
            // amount 0.125 with symbol + shows as +0.13M.
            BigDecimal bd = new BigDecimal(Float.valueOf(info.getAmount())).setScale(2, BigDecimal.ROUND_HALF_UP);
            holder.tvPoint.setText(info.getSymbol() + bd.toString() + "M");
            return convertView;
        }

        /**
         * Caches the three row TextViews so findViewById runs only once per inflated row.
         */
        public class ViewHolder {

            TextView tvCharge;
            TextView tvTime;
            TextView tvPoint;

        }
    }

}
