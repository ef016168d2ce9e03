/*
 * Lets the user pick a region in two steps from the regionCodeBean table and returns the pick to
 * the caller through setResult. The screen opens on the rows whose Grade is "1". Tapping one of
 * them swaps in the rows that share its Pid, and a tap in that second list finishes with the
 * chosen row. mList is the one list shared by the adapter, the item listener and the title
 * listener, so every switch clears it, refills it from mDao and calls notifyDataSetChanged;
 * isCityChoose records which list is showing.
 */
package com.hh.csipsimple.city;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.R;
import com.hh.csipsimple.db.Entity.external.regionCodeBean;
import com.hh.csipsimple.db.Entity.external.regionCodeBeanDao;
import com.hh.csipsimple.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 添加地址获取省市县
 */
public class getCityInfoActivity extends BaseActivity {


    private ListView listview;
    private LinearLayout person_title_view;
    private List<regionCodeBean> mList = new ArrayList<>();
    private CityAdapter mAdapter;
    private regionCodeBeanDao mDao;

    /**
     * False while the Grade "1" list is shown and true while the second list is shown; the
     * adapter, the item click and the title click all branch on it.
     */
    boolean isCityChoose = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_city_info);

        // initView must run before initData, because initData attaches the adapter to the listview
        // found in initView. The title listener uses mDao and mAdapter, which initData sets before
        // any click can arrive.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();

        listview = (ListView) findViewById(R.id.listview);
        person_title_view = (LinearLayout) findViewById(R.id.person_title_view);
        person_title_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In the second list the title steps back to the Grade "1" list; on the first list
                // it leaves the screen as the back key would.
                if (isCityChoose) {
                    isCityChoose = false;
                    QueryBuilder<regionCodeBean> qb = mDao.queryBuilder();
                    qb.where(regionCodeBeanDao.Properties.Grade.eq("1"));
                    // Cleared and refilled in place rather than replaced, because mAdapter reads
                    // this same list object.
                    mList.clear();
                    mList.addAll(qb.list());
                    mAdapter.notifyDataSetChanged();
                } else {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        mDao = CsipApp.ExtendDaoSession.getRegionCodeBeanDao();
        QueryBuilder<regionCodeBean> qb = mDao.queryBuilder();
        qb.where(regionCodeBeanDao.Properties.Grade.eq("1"));
        mList.addAll(qb.list());


        mAdapter = new CityAdapter();
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!isCityChoose) {
                    // Set before the refill, so getView, called after notifyDataSetChanged,
                    // already hides the arrow on the new rows.
                    isCityChoose = true;
                    regionCodeBean bean = mList.get(i);
                    QueryBuilder<regionCodeBean> qb = mDao.queryBuilder();
                    qb.where(regionCodeBeanDao.Properties.Pid.eq(bean.getPid()));
                    mList.clear();
                    mList.addAll(qb.list());
                    mAdapter.notifyDataSetChanged();
                } else {

                    regionCodeBean bean = mList.get(i);
                    Intent it = new Intent();
                    it.putExtra("region", bean);
                    // Row 0 of the second list goes along as the "grade" extra unless it is the
                    // row picked. Picking row 2 sends row 2 as "region" and row 0 as "grade";
                    // picking row 0 sends only "region".
                    if (i != 0) {
                        it.putExtra("grade", mList.get(0));
                    }
                    setResult(RESULT_OK, it);
                    finish();
                }
            }
        });
    }


    class CityAdapter extends BaseAdapter {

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

            View view;
            if (convertView == null) {
                view = getLayoutInflater().inflate(R.layout.item_city_code, null);
                convertView = view;
                // The tag holds the row view itself, so a recycled convertView is reused as is and
                // its children are looked up again on every bind.
                convertView.setTag(view);
            } else {
                view = (View) convertView.getTag();
            }

            TextView text = view.findViewById(R.id.item_address_city);
            ImageView grild_right = view.findViewById(R.id.grild_right);

            text.setText(mList.get(position).getCity_name());

            //来个一开始展示列表，是下一级，可以选择进入
            if (isCityChoose) {
                grild_right.setVisibility(View.GONE);
            } else {
                grild_right.setVisibility(View.VISIBLE);
            }

            return convertView;
        }
    }


}
