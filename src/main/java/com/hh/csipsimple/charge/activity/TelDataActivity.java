/*
 * Shows the mobile-data packages a phone number can buy or exchange, and starts the purchase or
 * exchange for the one tapped. The DATA_CHARGE_TYPE extra picks the mode: "0" and "1" are paid
 * top-ups and "2" exchanges stored data. Each valid number typed or prefilled triggers a package
 * query. Its results fill mList and reach the grid through the handler. A tap on a package either
 * opens a payment-method sheet, whose result builds a PayInfoBean for AliPayAvtivity, or posts an
 * exchange order that opens PayFinishActivity. A "pay.sucess.changed" broadcast ends a paid flow
 * by showing the success screen and closing this one.
 */
package com.hh.csipsimple.charge.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.CardBean;
import com.hh.csipsimple.bean.PackageDetailsBean;
import com.hh.csipsimple.bean.PayInfoBean;
import com.hh.csipsimple.charge.activity.adapter.GuidAdapter;
import com.hh.csipsimple.db.Entity.external.PhoneInfoBean;
import com.hh.csipsimple.dial.contact.model.ContactInfo;
import com.hh.csipsimple.profile.activity.ActionSheetActivity;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.ActionItem;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.DateUtil;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.NumberUtil;
import com.hh.csipsimple.utils.PhoneUtile;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.ClearEditText;
import com.hh.csipsimple.view.ContentWithSpaceEditText;
import com.hh.csipsimple.view.EaseExpandGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TelDataActivity extends BaseActivity {
    private ContentWithSpaceEditText dataNumberView;
    private TextView dataBuinessView;
    private String currentPhoneNumber;
    private EaseExpandGridView gridView;
    private GuidAdapter guidAdapter;
    /**
     * Intent extra key for the mode string: "0" phone data, "1" data account, "2" exchange.
     */
    public static final String DATA_CHARGE_TYPE="data_charge_type";
    /**
     * Shared with GuidAdapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<PackageDetailsBean> mList = new ArrayList<PackageDetailsBean>();
    private String currentPhoneInfo;
    private RelativeLayout contactImg;
    private String isDataType;
    private String currentPrice;
    private ListView listView;
    private String currentData;
    private TextView data_noto;
    private TextView traffic_txt;
    private final int UPDATE_PHONE_VIEW=16;
    private final int UPDATE_PHONE_ERROR=17;
    private String duihuanData;
    private final int REQUEST_CONTACTS_CODE=500;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tel_data);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the receiver does not outlive the activity.
        if(mBroadcastReceiver != null)
            unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    protected void initView() {
        super.initView();
        dataNumberView=(ContentWithSpaceEditText) findViewById(R.id.data_accoundid);
        dataBuinessView=(TextView) findViewById(R.id.data_buiness_txt);
        gridView=(EaseExpandGridView) findViewById(R.id.tr_grid_view);
        listView=(ListView) findViewById(R.id.tf_list);
        contactImg=(RelativeLayout) findViewById(R.id.avatar_data);
        traffic_txt=(TextView) findViewById(R.id.traffic_txt);
        data_noto=(TextView) findViewById(R.id.data_noto);

        // Prefills the profile's own number, labelled as the default number with its province and
        // carrier.
        if(!TextUtils.isEmpty(ProfileDo.getInstance().getPhone())){
            currentPhoneNumber=ProfileDo.getInstance().getPhone();
            PhoneInfoBean bean=PhoneUtile.getPhoneInfo(this, currentPhoneNumber);
            currentPhoneInfo="默认号码("+bean.getProvince()+bean.getBuiness()+")";
            dataNumberView.setText(currentPhoneNumber);
            dataBuinessView.setText(currentPhoneInfo);
        }
        
    }
     /**
      * Offers two payment methods whose ids, 20000 and 20001, are the values onActivityResult maps
      * to a pay type under request code 888.
      */
     private void startToChargeType(){
     	Intent intent=new Intent(this, ActionSheetActivity.class);
		ArrayList<ActionItem> actionList=new ArrayList<ActionItem>();
		actionList.add(new ActionItem(20000, "支付宝支付", 0));
		actionList.add(new ActionItem(20001, "微信支付", 0));
		intent.putParcelableArrayListExtra("actionList", actionList);
		startActivityForResult(intent, 888);
     }
	/**
	 * Every grid refresh goes through this handler. The adapter is built lazily on the first
	 * message around the shared mList, so later messages only need notifyDataSetChanged.
	 * UPDATE_PHONE_ERROR falls to default, leaving the grid as it was.
	 */
	Handler handler=new Handler(){
    	@Override
    	public void handleMessage(Message msg) {
    		super.handleMessage(msg);
    		switch (msg.what) {
    		case UPDATE_PHONE_VIEW:
    			if(guidAdapter==null){
					guidAdapter=new GuidAdapter(TelDataActivity.this, mList,new GuidAdapter.onClickPhoneData() {
						
						@Override
						public void doClickPhoneData(PackageDetailsBean bean) {
							guidAdapter.notifyDataSetChanged();
							// Price and amount are kept in fields because the payment result
							// arrives later, in onActivityResult, where they fill the PayInfoBean.
							currentPrice=bean.getSalesPrice();
							currentData=bean.getAmount();
							if(isDataType.equals("0")|| isDataType.equals("1")){
								startToChargeType();
							}else{//流量兑换
								getExchangeTraffice(bean);
							}
						}
					},isDataType);
					gridView.setAdapter(guidAdapter);
				}
				guidAdapter.notifyDataSetChanged();
    			
    			break;

    		default:
    			break;
    		}
    	}

    };
    @Override
    protected void initData() {
        super.initData();
        IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("pay.sucess.changed");
		// From Android 13 an export flag can be passed; RECEIVER_NOT_EXPORTED limits delivery to
		// broadcasts from this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mBroadcastReceiver, intentFilter);
		}
        
        contactImg.setOnClickListener(this);
		// Callers must supply this extra: every mode check below and later calls equals on it.
		isDataType=getIntent().getStringExtra(DATA_CHARGE_TYPE);
		if(isDataType.equals("0")){
			data_noto.setText(R.string.data_phone_note);
			tvTitle.setText("流量充值");
			data_noto.setText(R.string.data_phone_note);
			contactImg.setVisibility(View.VISIBLE);
		}else if(isDataType.equals("1")){
			data_noto.setText(R.string.data_user_note);
			tvTitle.setText("流量账户充值");
			contactImg.setVisibility(View.GONE);
		}else if(isDataType.equals("2")){
			data_noto.setText(R.string.data_user_change);
			tvTitle.setText("流量兑换");
			data_noto.setVisibility(View.VISIBLE);
			traffic_txt.setVisibility(View.VISIBLE);
			// Exchange mode shows the stored remaining data, read as a string with "" as the
			// default, inside the charge_data_number text.
			duihuanData=CsipSharedPreferences.getString("remain_data", "");
			String strData=String.format(getResources().getString(R.string.charge_data_number),duihuanData);
			traffic_txt.setText(strData);
		}
		// The first query uses the prefilled profile number. If there is none, UpdatePhoneData
		// sends no request and the grid stays empty.
		UpdatePhoneData(currentPhoneNumber);
		ivRight.setVisibility(View.GONE);
		
		dataNumberView.setOnTextChange(new ClearEditText.onTextChange() {

			@Override
			public void doClearText() {
				dataBuinessView.setText("");
				currentPhoneInfo="";
				mList.clear();
				handler.sendEmptyMessage(UPDATE_PHONE_VIEW);
				
			}

			@Override
			public void doViewText() {
				 // The field shows spaced digits, so spaces are stripped before validation, e.g.
				 // "123 4567 8901" becomes "12345678901".
				 currentPhoneNumber=dataNumberView.getText().toString().replace(" ", "");;
				 if(currentPhoneNumber.length()>= 1){
	        		if(NumberUtil.isCellPhone(currentPhoneNumber)){
	        			dataBuinessView.setText("");
	        		    dataBuinessView.setTextColor(getResources().getColor(R.color.grey_word));
	        			// A saved contact whose number matches exactly puts its name before the
	        			// location label.
	        			ContactInfo info=ProfileDo.getInstance().contactMap.get(currentPhoneNumber);
	        			if(info!= null){
	        				currentPhoneInfo=info.getContactName();
	        			}else{
	        				currentPhoneInfo="";
	    				}
	        			 PhoneInfoBean bean=PhoneUtile.getPhoneInfo(TelDataActivity.this, currentPhoneNumber);
	        			 if(bean!=null&&!TextUtils.isEmpty(bean.getProvince())){
	        				 currentPhoneInfo+="("+bean.getProvince()+bean.getBuiness()+")";
	        			}
	        			 dataBuinessView.setText(currentPhoneInfo);
	        			 UpdatePhoneData(currentPhoneNumber);
	        		}else{
	        			// An invalid number is flagged in red only at 11 or more characters.
	        			// Shorter input is treated as still being typed and just clears the label.
	        			if(currentPhoneNumber.length()>=11){
	        			    currentPhoneInfo="请输入正确的手机号码";
	        			    dataBuinessView.setText(currentPhoneInfo);
	        			    dataBuinessView.setTextColor(getResources().getColor(R.color.red));
	        			}else{
	        				dataBuinessView.setText("");
		        			dataBuinessView.setTextColor(getResources().getColor(R.color.grey_word));
	        			}
	        		}
	        	}else{
	        		dataBuinessView.setText("");
	        	}
				
			}
		});

        
    }
	/**
	 * 流量充值界面 查询流量包 api接口
	 * 
	 * @param strPhone
	 */
	private void UpdatePhoneData(String strPhone)
	{
		String isProduct;
		// The service is asked for purchasable packages ("0") in both paid modes and exchangeable
		// ones ("1") in exchange mode.
		if(isDataType.equals("0")|| isDataType.equals("1")){
			isProduct="0";
		}else{//流量兑换
			isProduct="1";
		}
		if(!TextUtils.isEmpty(strPhone))
		{
			UrlHandle.getTrafficePackage(this, isProduct, strPhone, new StringMsgParser()
			{

				@Override
				public void onSuccess(String result) throws JSONException
				{
					// Cleared first so repeated lookups replace the list instead of appending to
					// it.
					mList.clear();
					List<PackageDetailsBean> rpList = DataFactory.jsonToArrayList(result, PackageDetailsBean.class);
					for (PackageDetailsBean bean : rpList)
					{
						// The shown amount is the amount minus the favour number, e.g. amount
						// "100" and favourNumber "20" become "80.0".
						float ammount = Float.valueOf(bean.getAmount());
						float favourNumber = Float.valueOf(bean.getFavourNumber());
						bean.setAmount(String.valueOf((ammount - favourNumber)));
						mList.add(bean);
					}
					handler.sendEmptyMessage(UPDATE_PHONE_VIEW);

				}

				@Override
				public void onFailed(String result)
				{
					ToastHelper.showToast(result);
					handler.sendEmptyMessage(UPDATE_PHONE_ERROR);
				}
			});
		}
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == REQUEST_CONTACTS_CODE)
		{
			// The picked contact's name and location replace the label, and its number replaces
			// the field text.
			if(data != null &&  resultCode == RESULT_OK )
			{
				CardBean item=data.getParcelableExtra("contactdata");
				currentPhoneNumber=item.getPhone();
				PhoneInfoBean bean=PhoneUtile.getPhoneInfo(this, currentPhoneNumber);
				currentPhoneInfo=item.getName()+"("+bean.getProvince()+bean.getBuiness()+")";
				dataNumberView.setText(item.getPhone());
				dataBuinessView.setText(currentPhoneInfo);
				
			}
		}else if(requestCode== 888  && resultCode == RESULT_OK && data != null ){
			// The default 0 matches neither case, so the pay type is left unset when no selection
			// comes back.
			int itemId=data.getIntExtra("selected", 0);
			PayInfoBean info=new PayInfoBean();
			info.setValue(currentPrice);
			info.setReValue(currentPrice);
			info.setData(currentData);
			// Only modes "0" and "1" reach here, so "2" marks a data-account top-up and "0" a
			// phone top-up.
			if(isDataType.equals("0")){
				info.setProductType("0");	
			}else{
				info.setProductType("2");	
			}
			info.setReceivePhone(currentPhoneNumber);
			switch (itemId) {
			case 20000:
				info.setType(0);
				break;
			case 20001:
				info.setType(1);
				break;
			}
			AliPayAvtivity.newInstance().PaymentForUser(this, info);
			guidAdapter.RestPose();
		}
	}
    @Override
    public void onClick(View v) {
    	super.onClick(v);
    	int id=v.getId();
    	switch (id) {
		case R.id.avatar_data:
			break;

		default:
			break;
		}	
    }

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Fired when a payment completes: the success screen gets the pay info held by the
			// AliPayAvtivity instance, and this screen closes.
			if(intent.getAction().equals("pay.sucess.changed"))
			{
				LogUtils.d("充值页面");
				AliPayAvtivity.newInstance().JumpToPaySucessView(TelDataActivity.this, AliPayAvtivity.newInstance().getPayInfoBean());
				finish();
			}
		}
	};
	/**
	 * Exchange mode needs no payment step: the order is posted directly, and success opens
	 * PayFinishActivity with an order record and closes this screen.
	 */
	private void getExchangeTraffice(PackageDetailsBean bean) {
		// bean.getAmount() here is the value already reduced when the list was loaded, so it is
		// sent as the actual value as is; with the example above, 80.0 is sent.
		Double actually = Double.valueOf(bean.getAmount());
		UrlHandle.getExchangeTraffice(TelDataActivity.this, bean.getAmount(), String.valueOf(actually),currentPhoneNumber,new StringMsgParser() {

			@Override
			public void onSuccess(String result) throws JSONException {
				JSONObject jObject=new JSONObject(result);
				jObject.getString("realTraffic");
				String orderNum=jObject.getString("orderNum");
			    PayInfoBean info=new PayInfoBean();
			    Intent it=new Intent(TelDataActivity.this, PayFinishActivity.class);
			    // Product type "3" marks an exchange. The favour number is recorded as the given
			    // data next to the already-reduced amount.
			    info.setReValue(bean.getAmount());
			    info.setOrderNum(orderNum);
			    info.setData(bean.getAmount());
			    info.setProductType("3");
			    info.setGivedata(bean.getFavourNumber());
				// The current time is passed in seconds, formatted as the order time.
				String orderTime = DateUtil.getTimeString(System.currentTimeMillis() / 1000, "yyyy-MM-dd HH:mm:ss");
				info.setOrdertime(orderTime);
				// The receiving phone is recorded only when data goes to another number; for the
				// user's own number it is null.
				if(!currentPhoneNumber.equals(ProfileDo.getInstance().getPhone())){
					info.setReceivePhone(currentPhoneNumber);
				}else{
					info.setReceivePhone(null);
				}
				it.putExtra("payinfo", info);
				startActivity(it);
				finish();

			}

			@Override
			public void onFailed(String result) {
			}
		});
	}
}
