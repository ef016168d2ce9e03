package com.hh.csipsimple.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getui.push.GeTuiService;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.db.PastMerchantBean;
import com.hh.csipsimple.message.activity.MerchantActivity;
import com.hh.csipsimple.message.activity.MerchantDitalActivity;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.view.ContactItemView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PastmerChantActivity extends BaseActivity {

	ListView mListView;
	@BindView(R.id.no_data_view)
	LinearLayout nodata;
	@BindView(R.id.search_bar_view)
	LinearLayout serview;
	BuinessAdapter mAdapter;
	List<PastMerchantBean> mList = new ArrayList<>();
	private boolean isSearchMode = false;
	EditText query;
	List<PastMerchantBean> filterList = new ArrayList<>();
	private final int REQUEST_CODE_DETAIL = 16;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_pastmer_chant);

		ButterKnife.bind(this);
		initView();
		initData();
		
	}

	@Override
	protected void initView() {
		super.initView();
		tvTitle.setText("商家列表");
		ivRight.setImageResource(R.drawable.selector_main_search);
		ivRight.setVisibility(View.GONE);//隐藏搜索

		query = (EditText) findViewById(R.id.img_mendian_txt);//(可编辑组件，用户输入)
		query.setHint("搜索商家");
		query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		query.setInputType(InputType.TYPE_CLASS_TEXT);

		mListView = (ListView) findViewById(R.id.buiness_list);

		findViewById(R.id.sertch_back_btn).setVisibility(View.GONE);
		RelativeLayout fl_head = (RelativeLayout) findViewById(R.id.search_layout);
		fl_head.setBackgroundColor(getResources().getColor(R.color.gray));
		TextView search_canel = (TextView) findViewById(R.id.search_canel);
		search_canel.setVisibility(View.GONE);
		nodata.setVisibility(View.GONE);
	}

	@Override
	protected void initData() {
		super.initData();

		PastMerchantBean bean = new PastMerchantBean();

		bean.setShopName(CsipSharedPreferences.getString("custom_business_name", ""));
		bean.setRemark(CsipSharedPreferences.getString("custom_business_remark", ""));
		if (TextUtils.isEmpty(bean.getRemark())) {
			bean.setRemark("联系在线商家");
		}
		bean.setSupplierLogo(CsipSharedPreferences.getString("custom_business_logo", ""));
		bean.setId(CsipSharedPreferences.getString("custom_business_id", ""));

		mList = getIntent().getParcelableArrayListExtra("shopinfo");
		if (mList == null) {
			mList = new ArrayList<>();
		}
		if (mList.size() == 0) {
			nodata.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
			serview.setVisibility(View.GONE);
		} else {
			mListView.setVisibility(View.VISIBLE);
			nodata.setVisibility(View.GONE);
			serview.setVisibility(View.VISIBLE);
		}

		mAdapter = new BuinessAdapter(this, mList);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
				PastMerchantBean bean = (PastMerchantBean) mAdapter.getItem(pos);

				if (bean.getId().equals(CsipSharedPreferences.getString("custom_business_id", ""))) {
					String busInfoName = CsipSharedPreferences.getString("custom_business_id", "");
					Intent intent2 = new Intent(PastmerChantActivity.this, MerchantActivity.class);
					intent2.putExtra("usertype", 2);
					intent2.putExtra("username", busInfoName);
					startActivityForResult(intent2, REQUEST_CODE_DETAIL);
				} else {
					Intent intent = new Intent(PastmerChantActivity.this, MerchantDitalActivity.class);
					intent.putExtra("chantinfo", bean);
					startActivityForResult(intent, REQUEST_CODE_DETAIL);
				}
			}
		});

		query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				return false;
			}
		});
		query.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				if (TextUtils.isEmpty(charSequence.toString())) {
					isSearchMode = false;
					initList();
				} else {
					SearchTask searchTask = new SearchTask();
					searchTask.execute(charSequence.toString());
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == REQUEST_CODE_DETAIL && mAdapter != null){
			mAdapter.notifyDataSetChanged();
		}
	}

	private void initList() {

		if (isSearchMode == true) {

			if (mAdapter != null) {

				mAdapter.setList(filterList);
				mAdapter.notifyDataSetChanged();
			}
		} else {
			if (mAdapter != null) {
				mAdapter.setList(mList);
				mAdapter.notifyDataSetChanged();
			}

		}

	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().post(new Event.BPushMsgEvent(""));
		super.onDestroy();
	}

	public class BuinessAdapter extends BaseAdapter {

		List<PastMerchantBean> mList;
		private Context context;

		public void setList(List<PastMerchantBean> list) {
			this.mList = list;
		}

		public BuinessAdapter(Context context, List<PastMerchantBean> list) {
			this.mList = list;
			this.context = context;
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
		public View getView(int position, View view, ViewGroup viewGroup) {
			if (view == null) {
				view = new ContactItemView(context);
			}
			PastMerchantBean bean = mList.get(position);
			if (bean.getSupplierLogo() != null && !TextUtils.isEmpty(bean.getSupplierLogo())) {
				((ContactItemView) view).setAvatar(context, bean.getSupplierLogo());
			} else {
				((ContactItemView) view).setAvatarLocal(R.mipmap.icon_service);
			}

			((ContactItemView) view).setItemName(bean.getShopName());//商家名
			((ContactItemView) view).setItemDescription(bean.getRemark());
			int count = GeTuiService.getInstance().getBuinessUnreadCount(bean.getId());


			if (count == 0) {
				((ContactItemView) view).hideUnreadMsgView();
			} else {
				((ContactItemView) view).showUnreadMsgView();
				((ContactItemView) view).setUnreadCount(count);
			}

			return view;
		}

	}

	private class SearchTask extends AsyncTask<String, Void, String> {

		private List<PastMerchantBean> searList = new ArrayList<>();

		@Override
		protected String doInBackground(String... params) {
			searList.clear();
			String keyword = params[0];
			isSearchMode = (keyword.length() > 0);
			if (isSearchMode) {
				for (PastMerchantBean model : mList) {
					if (model.getShopName().indexOf(keyword) > -1){
						searList.add(model);
					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			if (isSearchMode) {
				filterList.clear();
				filterList.addAll(searList);
			}
			initList();
		}
	}

}
