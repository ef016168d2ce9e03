/*
 * Shows a top-up screen that lists recharge packages fetched from the server and starts payment
 * for the one the user picks. initView binds the header and grid views and seeds moreData with one
 * fixed entry. initData registers a payment-success receiver, fills the profile header and
 * requests the package list. The request callback parses it into data and posts to handler, which
 * builds both grid adapters on first use and closes the waiting dialog. Tapping a package stores
 * it in mCurrentean and opens a payment-method sheet, and onActivityResult turns the chosen method
 * into a PayInfoBean for AliPayAvtivity.
 */
package com.hh.csipsimple.charge.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.CallpackageactiveBean;
import com.hh.csipsimple.bean.PayInfoBean;
import com.hh.csipsimple.charge.activity.adapter.TelAdapter;
import com.hh.csipsimple.profile.activity.ActionSheetActivity;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.ActionItem;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.EaseExpandGridView;
import com.hh.csipsimple.view.WaittingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SetMenuActivity extends BaseActivity {

	/**
	 * Request code used when the second grid opens TelDataActivity.
	 */
	private final int REQUEST_CODE_MORE_TEL_DATA = 16;

	private EaseExpandGridView gridView;
	private TelAdapter telAdapter;

	private EaseExpandGridView moregridView;
	private TelAdapter moreAdapter;

	/**
	 * Package tapped most recently in the first grid. onActivityResult reads it for request 888,
	 * and that sheet is only opened after a tap has set it.
	 */
	private CallpackageactiveBean mCurrentean = null;

	/**
	 * Rebuilt from the server response on each successful load; shared with telAdapter, so it must
	 * only change before the handler refreshes the grid.
	 */
	private List<CallpackageactiveBean> data = new ArrayList<CallpackageactiveBean>();
	private List<CallpackageactiveBean> moreData = new ArrayList<CallpackageactiveBean>();

	private TextView mNickText;
	private TextView mAccountId;
	ImageView myAvatar;

	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_menu);
		initView();
		initData();
	};

	protected void initView() {
		super.initView();
		gridView = (EaseExpandGridView) findViewById(R.id.tel_grid_view);
		moregridView = (EaseExpandGridView) findViewById(R.id.more_grid_view);
		mNickText = (TextView) findViewById(R.id.apay_nick);
		mAccountId = (TextView) findViewById(R.id.apay_accoundid);
		myAvatar = (ImageView) findViewById(R.id.apay_avatar);
		// Only the first slot is filled and added, so moreData holds a single entry.
		CallpackageactiveBean[] moreArry = new CallpackageactiveBean[2];
		moreArry[0] = new CallpackageactiveBean("充流量", "手机直充");
		moreData.add(moreArry[0]);
	}

	@Override
	protected void initData() {
		super.initData();
		tvTitle.setText("话呗充值");
		ivRight.setVisibility(View.GONE);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("pay.sucess.changed");
		registerReceiver(mBroadcastReceiver, intentFilter);

		mNickText.setText(ProfileDo.getInstance().getNickname());
		// The account is shown in 3-4-4 groups, so "13812345678" becomes "138 1234 5678"; the
		// phone must have at least 11 characters or substring throws.
		if (!TextUtils.isEmpty(ProfileDo.getInstance().getPhone())) {
			String strAccount = ProfileDo.getInstance().getPhone();
			String strArray = strAccount.substring(0, 3) + " " + strAccount.substring(3, 7) + " "
					+ strAccount.substring(7, 11);
			mAccountId.setText(strArray);
		} else {
			mAccountId.setText("本机账户");
		}

		Glide.with(this)
				.load(ProfileDo.getInstance().getAvatarUrl())
				.diskCacheStrategy(DiskCacheStrategy.SOURCE).into(myAvatar);
		// Closed in handler, which both the success and the failure callbacks reach.
		WaittingDialog.loadDialog(this, "获取充值套餐...");
		UrlHandle.getCallPackageInfo(SetMenuActivity.this, new StringMsgParser() {
			@Override
			public void onSuccess(String result) {
				LogUtils.d("Lo :          " + result);
				try {
					// A parse error is only printed, so data may keep the packages read before the
					// bad entry, and the grid still refreshes below.
					JSONArray array = new JSONArray(result);
					data.clear();
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj = array.getJSONObject(i);
						String str1 = obj.getString("rechargeMoney");
						String str2 = obj.getString("receivedMoney");
						CallpackageactiveBean bean = new CallpackageactiveBean();
						bean.setReceivedMoney(str2);
						bean.setRechargeMoney(str1);
						String strMoney = null;
						// The title keeps only the whole-number part of receivedMoney, with no
						// rounding, so "50.00" becomes "50" and "30" stays "30".
						int index = bean.getReceivedMoney().indexOf(".");
						if (index != -1) {
							strMoney = bean.getReceivedMoney().substring(0, index);
						} else {
							strMoney = bean.getReceivedMoney();
						}
						bean.setView_title(strMoney + "元");
						bean.setView_info("仅售价" + bean.getRechargeMoney() + "元");
						data.add(bean);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Adapter work is posted to handler, which was created with the activity and so
				// runs on its thread.
				handler.sendEmptyMessage(0);
			}

			@Override
			public void onFailed(String result) {
				handler.sendEmptyMessage(0);
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The receiver field is set at construction, so this always unregisters what initData
		// registered.
		if (mBroadcastReceiver != null)
			unregisterReceiver(mBroadcastReceiver);
		super.onDestroy();
	}

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// On a payment-success broadcast, shows the success view with the pay info
			// AliPayAvtivity holds, then closes this screen.
			if (action.equals("pay.sucess.changed")) {
				LogUtils.d("充值页面");
				AliPayAvtivity.newInstance().JumpToPaySucessView(SetMenuActivity.this,
						AliPayAvtivity.newInstance().getPayInfoBean());
				SetMenuActivity.this.finish();
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 888 is the request code used by startToChargeType.
		if (requestCode == 888) {
			if (resultCode == RESULT_OK) {
				if (data == null) {
					return;
				}
				// "selected" carries the ActionItem id: 20000 gives type 0 and 20001 gives type 1,
				// while any other id, including the default 0 when the extra is absent, leaves the
				// PayInfoBean type untouched.
				int itemId = data.getIntExtra("selected", 0);
				PayInfoBean info = new PayInfoBean();
				info.setValue(mCurrentean.getRechargeMoney());
				info.setReValue(mCurrentean.getReceivedMoney());
				info.setProductType("1");
				info.setReceivePhone(null);
				switch (itemId) {
				case 20000:
					info.setType(0);
					break;
				case 20001:
					info.setType(1);
					break;
				default:
					break;
				}
				AliPayAvtivity.newInstance().PaymentForUser(this, info);
			}
			// Clears the highlighted package whether the user paid or cancelled the sheet.
			if (telAdapter != null) {
				telAdapter.setinitCheckIndex(-1);
				telAdapter.notifyDataSetChanged();
			}

		}

	}

	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			// Adapters are created on the first message and reused, so later messages only refresh
			// the grids.
			if (telAdapter == null) {
				telAdapter = new TelAdapter(SetMenuActivity.this, data, new TelAdapter.onClickPhoneData() {
					@Override
					public void doClickPhoneData(int postion, CallpackageactiveBean bean) {
						// Kept for onActivityResult, which builds the payment from this bean.
						mCurrentean = bean;
						telAdapter.notifyDataSetChanged();
						startToChargeType();
					};
				});
				gridView.setAdapter(telAdapter);
			}
			telAdapter.notifyDataSetChanged();

			if (moreAdapter == null) {
				moreAdapter = new TelAdapter(SetMenuActivity.this, moreData,
						new TelAdapter.onClickPhoneData() {
							@Override
							public void doClickPhoneData(int postion, CallpackageactiveBean bean) {
								// The tapped position picks the data_charge_type extra, "0" or
								// "1", passed to TelDataActivity.
								if (postion == 0) {
									moreAdapter.setinitCheckIndex(-1);
									startActivityForResult(new Intent(SetMenuActivity.this,
											TelDataActivity.class).putExtra("data_charge_type", "0"),
											REQUEST_CODE_MORE_TEL_DATA);
								} else if (postion == 1) {
									moreAdapter.setinitCheckIndex(-1);
									startActivityForResult(new Intent(SetMenuActivity.this,
											TelDataActivity.class).putExtra("data_charge_type", "1"),
											REQUEST_CODE_MORE_TEL_DATA);
								}
							}
						});
				moregridView.setAdapter(moreAdapter);
			}
			moreAdapter.notifyDataSetChanged();
			WaittingDialog.closeDialog();
		}
	};

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		super.onClick(v);
	}

	/**
	 * The item ids 20000 and 20001 set here are the values onActivityResult maps to a payment
	 * type.
	 */
	private void startToChargeType() {
		Intent intent = new Intent(this, ActionSheetActivity.class);
		ArrayList<ActionItem> actionList = new ArrayList<>();
		actionList.add(new ActionItem(20000, "支付宝支付", 0));
		actionList.add(new ActionItem(20001, "微信支付", 0));
		intent.putParcelableArrayListExtra("actionList", actionList);
		startActivityForResult(intent, 888);
	}
}
