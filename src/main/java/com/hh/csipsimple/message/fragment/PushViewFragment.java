/*
 * Shows a scrolling list of pushed messages, either system messages or one shop's messages, chosen
 * by the static pushtype that must be set before the view is created. Rows come first from the
 * local greenDAO table; if none exist, and on every pull-down, the server is asked for an older
 * page keyed by the timerStamp cursor. Network replies are parsed on a worker thread, saved to the
 * table, and handed to the mhand Handler, which merges the batch into list, rebuilds vList
 * reversed, and refreshes the adapter. EventBus events trigger a reload of the table or open a
 * call-fee page, and the bottom bar opens shop, map and phone screens from the merchant passed in
 * the arguments.
 */
package com.hh.csipsimple.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.QuateVo.myCardActivity;
import com.gd.location.ShowLocationActivity;
import com.getui.push.GeTuiService;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.WebViewActivity;
import com.hh.csipsimple.db.PastMerchantBean;
import com.hh.csipsimple.db.SystemMsg;
import com.hh.csipsimple.db.SystemMsgDao;
import com.hh.csipsimple.message.adapter.HistoryAdapter;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.MD5;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.Activity.ActionPhoneActivity;
import com.hh.csipsimple.view.Activity.ContextMenuActivity;
import com.hh.csipsimple.view.WaittingDialog;
import com.hh.csipsimple.view.WebRomoteActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushViewFragment extends Fragment implements View.OnClickListener {

	public static String BOTTOM_VIEW = "bottom_view";
	public static String name = null;
	/**
	 * Read with equals in initView and initData, so it must be non-null before onCreateView; "0"
	 * loads one shop's messages and reads its merchant from the arguments, and "1" hides the shop
	 * bar.
	 */
	public static String pushtype = null;
	public static String superUsername = "";
	/**
	 * Sent as the page size with every history request in getdata.
	 */
	private static String limit = "5";					//一次请求的数据量
	@BindView(R.id.enter_shop)
	LinearLayout enter_shop;                			//进店
	@BindView(R.id.shop_guild)
	LinearLayout shop_guild;             			    //导航
	@BindView(R.id.contact_shop)
	LinearLayout contact_shop;           			    //电话

	@BindView(R.id.custom_bottom_view)
	LinearLayout custom_bottom_view;                    //下方底部View

	@BindView(R.id.no_data_view)
	LinearLayout no_data_view;							//无数据显示

	@BindView(R.id.pull_refresh_list)
	PullToRefreshListView mPullRefreshListView;

	private HistoryAdapter historyadapter;

	@BindView(R.id.new_msg_layout)
	FrameLayout new_msg_layout;              //顶部通知栏
	@BindView(R.id.new_msg_count)
	TextView new_msg_count;                  //顶部未读数量标识

	@BindView(R.id.unread_msg_layout)
	FrameLayout unread_msg_layout;           //底部未读数量
	@BindView(R.id.unread_count)
	TextView unread_count;                   //底部未读数量标识

	private PastMerchantBean pastMerchantBean;

	/**
	 * Stays null unless pushtype is "0"; it filters the table, is sent to the server, and is
	 * matched against BPushMsgEvent shop ids.
	 */
	public String currentShopId; 							//商家Id

	/**
	 * Collects every batch the handler appends, so pulled pages add up here until getLocaData
	 * clears it for a fresh reload.
	 */
	private List<SystemMsg> list = new ArrayList<SystemMsg>();   //本地数据存储list
	/**
	 * Holds only the latest batch, from the table or the server, until the handler appends it to
	 * list.
	 */
	private List<SystemMsg> datas = new ArrayList<SystemMsg>();  //后台数据存储list
	/**
	 * The adapter keeps this same instance, so it is cleared and refilled in place, never
	 * reassigned.
	 */
	private List<SystemMsg> vList = new ArrayList<SystemMsg>();  //显示列表

	/**
	 * Paging cursor: the oldest local createTime, the current time in seconds when the table is
	 * empty, or a value taken from the last server reply.
	 */
	private String timerStamp;                                  //数据请求时间戳
	/**
	 * Set by onRefreshAsView so the next render of an existing adapter scrolls to the newest row,
	 * then reset.
	 */
	private boolean isNewMsg = false;
	private int REQUEST_CODE_CONTEXT_MENU = 111;
	/**
	 * Raw ListView position from the long press; position 0 is the pull-to-refresh header, so the
	 * row in vList is selectIndex - 1.
	 */
	private int selectIndex;
	private final int REQUEST_CODE_TEL = 666;

	private boolean isCreatState = false;

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState){
		// The inflated view and its data are cached; on a later call the view is only detached
		// from its old parent so the new container can add it.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_pushview, null);
			ButterKnife.bind(this, rootView);
			initView();
			initData();
		}else{
			ViewGroup p = (ViewGroup) rootView.getParent();
			if(p != null){
				p.removeView(rootView);
			}
		}

		return rootView;
	}

	private void initView(){
		no_data_view.setVisibility(View.GONE);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		custom_bottom_view = (LinearLayout) rootView.findViewById(R.id.custom_bottom_view);

		if(pushtype.equals("1")){
			custom_bottom_view.setVisibility(View.GONE);
		}else{
			enter_shop.setOnClickListener(this);
			shop_guild.setOnClickListener(this);
			contact_shop.setOnClickListener(this);
		}
	}

	private void initData(){
		currentShopId = null;
		// The merchant parcel under "chatinfo" must be present for pushtype "0", and its id scopes
		// every query and request.
		if(pushtype.equals("0")){
			pastMerchantBean = getArguments().getParcelable("chatinfo");
			currentShopId = pastMerchantBean.getId();
		}

		// Registered once per inflated view and unregistered in onDestroy.
		EventBus.getDefault().register(this);

		list.clear();
		isCreatState = true;
		getLocaData();

		// Only pulling from the start is enabled; each pull asks the server for the page older
		// than timerStamp.
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

				// 获取后台数据
				getdata();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			}

		});
		ListView actualListView = mPullRefreshListView.getRefreshableView();
	     actualListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

	         @Override
	         public boolean onItemLongClick(AdapterView<?> adapterView, View view,
	                 int i, long l) {
	        	 // The context menu's answer arrives in onActivityResult, which uses this
	        	 // position.
	        	 selectIndex = i;
	        	 startActivityForResult(new Intent(getActivity(),
	     	    		ContextMenuActivity.class).putExtra("message", "")
	     	    		.putExtra("ischatroom", false).putExtra("isListItem", true),
	     	    		REQUEST_CODE_CONTEXT_MENU);
	             return true;
	         }
	     });

		// The true/false arguments select the header labels only, matching the PULL_FROM_START
		// mode.
		ILoadingLayout endLabels = mPullRefreshListView
				.getLoadingLayoutProxy(true, false);

		endLabels.setPullLabel("下拉加载更多...");// 刚下拉时，显示的提示
		endLabels.setRefreshingLabel("正在努力加载...");// 刷新时
		endLabels.setReleaseLabel("松开刷新...");// 下来达到一定距离时，显示的提示
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
    	if (requestCode == REQUEST_CODE_CONTEXT_MENU) {
    		// Result code 2 removes the row from the shown list, the merged list and the table, so
    		// it does not come back on the next reload.
    		if (resultCode == 2) { // 删除单条消息记录
    			SystemMsg systemMsg = vList.get(selectIndex - 1);
    			vList.remove(selectIndex - 1);
    			list.remove(systemMsg);

    			SystemMsgDao sysdao = CsipApp.getDaoSession().getSystemMsgDao();
    			sysdao.delete(systemMsg);

    			historyadapter.notifyDataSetChanged();
    		}
    	}
	}

	@Override
	public void onDestroyView(){
		super.onDestroyView();
		// Closes the waiting dialog that getLocaData may still be showing.
		WaittingDialog.closeDialog();
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtils.d("onResume");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private int unReadCount = 0;								//未读数量
	private int newMsgCount = 0;
	//加载本地数据
	private void getLocaData(){
		//查询未读数量
		unReadCount = GeTuiService.getInstance().getBuinessUnreadCount(currentShopId);
		// Clears the push service's unread count for this shop right after reading it.
		GeTuiService.getInstance().clearPushUnreadCount(currentShopId);

		//查询本地数据库
		SystemMsgDao sysdao = CsipApp.getDaoSession().getSystemMsgDao();
		QueryBuilder<SystemMsg> query = sysdao.queryBuilder();
		// Separate where calls are combined with AND, so rows must match the push type, the
		// current user and, for "0", the shop.
		query.where(SystemMsgDao.Properties.PushType.eq(pushtype),
				SystemMsgDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
		if(pushtype.equals("0")){
			query.where(SystemMsgDao.Properties.ShopId.eq(currentShopId));
		}

		// Clearing list makes the table contents replace what was shown; the handler then appends
		// datas.
		list.clear();
		datas.clear();
		datas.addAll(query.list());

		if(datas.size() > 0 ){
			if(datas.size() > 1){
				//排序
				Collections.sort(datas, new Comparator<SystemMsg>() {
					@Override
					public int compare(SystemMsg systemMsg, SystemMsg t1) {
						long creatTime1 = Long.valueOf(systemMsg.getCreateTime());
						long creatTime2 = Long.valueOf(t1.getCreateTime());
						if(creatTime2 > creatTime1){
							return 1;
						}else if(creatTime2 == creatTime1){
							return 0;
						}else{
							return -1;
						}
					}
				});
			}

			// The query runs again and its size indexes the last sorted row, the oldest one; with
			// 300, 200, 100 it takes index 2, so the cursor becomes 100.
			SystemMsg systemMsg = datas.get(query.list().size()-1);
			timerStamp = systemMsg.getCreateTime();
			
			if(pushtype.equals("1")){
			}else if(pushtype.equals("0")){
			}
			// Rendering goes through the handler so it happens in the same place as network
			// results.
			mhand.sendEmptyMessage(0);
		}else{
			//网络获取数据
			timerStamp = String.valueOf(System.currentTimeMillis()/1000);
			WaittingDialog.loadDialog(getActivity());
			getdata();
		}
	}

	private void getdata(){
		  // Sends the cursor, page size, push type and shop id; the callbacks below receive the
		  // reply.
		  UrlHandle.queryHistoryData(getActivity(), timerStamp, limit, pushtype,currentShopId,new StringMsgParser(){
				
				@Override
				public void onSuccess(final String result) {
					mPullRefreshListView.onRefreshComplete();
					//运行耗时的工作放在线程中执行
		     		new Thread(){

		     			@Override
		     			public void run() {
		     				super.run();
		     				analyzeData(result);
		     			}
		     			
		     		}.start();
		     	}

				@Override
				public void onFailed(String result) {
					mPullRefreshListView.onRefreshComplete();
					WaittingDialog.closeDialog();
					if(getActivity() != null){
						// A failure with nothing on screen still renders once, which makes the
						// handler show the empty view.
						if(vList == null || vList.size() <= 0){ //如果没有数据后台拉取失败，显示无数据
							mhand.sendEmptyMessage(0);
						}
					}
				}
		  	});
	}

	//刷新界面
	public void onRefreshAsView(){
		// Reloads everything from the table and scrolls to the newest row afterwards.
		isNewMsg = true;
		getLocaData();
	}
		//解析数据
		private void analyzeData(String result){
			// Keeps only the text from the first "{" to the last "}" before parsing.
			String content = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			try {
				JSONObject obj = new JSONObject(content);
				String array = obj.getString("data");
				// The server's timestamp becomes the cursor unless the batch below has rows.
				timerStamp = obj.getString("timestamp");
				datas.clear();

				SystemMsgDao sysdao = CsipApp.getDaoSession().getSystemMsgDao();

				JSONArray arr = new JSONArray(array);
				List<SystemMsg> tempList = new ArrayList<SystemMsg>();
				JSONObject temp;
				for (int i = 0; i < arr.length(); i++) {
					temp = (JSONObject) arr.get(i);
					SystemMsg info = new SystemMsg();
					info.setCompany(temp.getString("company"));
					// The company field is itself a JSON string; its companyId is stored as the
					// shop id.
					JSONObject compdata = new JSONObject(info.getCompany());
					info.setShopId(compdata.getString("companyId"));
					info.setCoverPhoto(temp.getString("coverPhoto"));
					info.setCreateDate(temp.getString("createDate"));
					info.setCreateTime(temp.getString("createTime"));
					info.setMediaType(temp.getString("mediaType"));
					info.setPushType(pushtype);
					info.setRemark(temp.getString("remark"));
					info.setShareIcoUrl(temp.getString("shareIcoUrl"));
					info.setTitle(temp.getString("title"));
					info.setUrl(temp.getString("url"));
					info.setMsgId(temp.getString("id"));
					info.setUserId(ProfileDo.getInstance().getUserId());
					// insertOrReplace overwrites an existing row with the same key, so fetching
					// the same message twice does not duplicate it.
					sysdao.insertOrReplace(info);   //更新数据
					tempList.add(info);
				}

				datas.addAll(tempList);

				// With rows, the last item's createTime is the next cursor; an empty batch keeps
				// the server timestamp.
				if(arr.length() > 0){
					timerStamp = datas.get(arr.length()-1).getCreateTime();
				}

				mhand.sendEmptyMessage(0);
			} catch (JSONException e) {
				e.printStackTrace();
				// A malformed reply leaves datas cleared and shows the error toast instead of
				// rendering.
				mhand.sendEmptyMessage(-1);
			}
		}

		/**
		 * Built with the no-argument Handler constructor, so messages run on the looper of the
		 * thread that creates the fragment; 0 renders datas and -1 shows an error toast.
		 */
		private Handler mhand = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Every message closes the waiting dialog, whatever its code.
				WaittingDialog.closeDialog();
				switch (msg.what) {
				case 0:
					//获取数据
					mPullRefreshListView.onRefreshComplete();
					// Appends the batch and rebuilds vList reversed, so the newest row ends at the
					// bottom; list 300, 200, 100 becomes 100, 200, 300, and an older page 90, 80
					// puts 80, 90 at the top.
					list.addAll(datas);
					vList.clear();
					vList.addAll(list);

					if(vList.size() > 0 ){
						mPullRefreshListView.setVisibility(View.VISIBLE);
						no_data_view.setVisibility(View.GONE);

						Collections.reverse(vList);

						// The adapter is created once over vList; later batches only notify it.
						if(historyadapter == null){ //构建适配器
							historyadapter = new HistoryAdapter(getActivity(), vList);
							mPullRefreshListView.setAdapter(historyadapter);

							//设置点击监听
							mPullRefreshListView.setOnItemClickListener(onitemclick);
							// Selecting index size scrolls to the bottom, where the newest message
							// sits.
							mPullRefreshListView.getRefreshableView().setSelection(vList.size());
						} else {
							historyadapter.notifyDataSetChanged();
							if(isNewMsg){
								mPullRefreshListView.getRefreshableView().setSelection(vList.size());
								isNewMsg = false;
							}
						}
					}else{
						mPullRefreshListView.setVisibility(View.GONE);
						no_data_view.setVisibility(View.VISIBLE);
					}
					break;
				case -1:
					ToastHelper.showToast("无法获取数据，请稍后重试！");
					break;
				}
			}
		};

		//item点击监听
		AdapterView.OnItemClickListener onitemclick = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
									int pos, long l) {
				// Shifts past the header row; position 0 is left at 0.
				if(pos >= 1){
					pos -= 1;
				}

				SystemMsg b = vList.get(pos);
				if (b != null) {
					// Media type "7" opens the card screen; any other type opens the message URL
					// in the web view with details from the company JSON.
					if(b.getMediaType().equals("7")){
						getActivity().startActivity(new Intent(getActivity(), myCardActivity.class).putExtra("pageNum", 1));
					}else{
						SystemMsg sysData = vList.get(pos);
						String strCompany = sysData.getCompany();
						try {
							JSONObject jsonObject = new JSONObject(strCompany);
							Bundle bundle = new Bundle();
							bundle.putString(WebViewActivity.WEB_TITLE, jsonObject.getString("companyName"));
							bundle.putString(WebViewActivity.WEB_IM_ACCOUNTID, jsonObject.getString("imServiceNum"));
							bundle.putString(WebViewActivity.WEB_REMARK, sysData.getRemark());
							String token=CsipSharedPreferences.getString("token","");
							// The stored token is appended as the k parameter.
							String url= sysData.getUrl()+"?k="+token;
							bundle.putString(WebViewActivity.WEB_URL,url);
							bundle.putBoolean(WebViewActivity.WEB_TYPE, true);
							bundle.putString(WebViewActivity.WEB_ICO_URL, sysData.getShareIcoUrl());
							bundle.putString(WebViewActivity.WEB_SHARE_TITLE, sysData.getTitle());
							Intent intent = new Intent(getActivity(), WebViewActivity.class);
							intent.putExtra(WebViewActivity.WEB_ELEMENT, bundle);
							startActivity(intent);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}
		};

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.enter_shop:
				//进店
				String oldpassword = CsipSharedPreferences.getString("password", "");
				String password = MD5.Md5(MD5.Md5(oldpassword));
				String shopUrl = pastMerchantBean.getShopUrl() + "&user_mobile=" + ProfileDo.getInstance().getPhone() + "&user_pwd=" + password;
				Intent kataoIntent = new Intent(getActivity(),
						WebViewActivity.class);
				Bundle bd = new Bundle();
				bd.putString(WebViewActivity.WEB_TITLE,"");
				bd.putString(WebViewActivity.WEB_URL, shopUrl);
				bd.putBoolean(WebViewActivity.WEB_TYPE, false);
				bd.putString(WebViewActivity.WEB_SHARE_URL, pastMerchantBean.getShopUrl());
				kataoIntent.putExtra(WebViewActivity.WEB_ELEMENT, bd);
				startActivity(kataoIntent);
				break;
			case R.id.shop_guild:
				//导航
				Intent intent = new Intent(getActivity(),
						ShowLocationActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("title", pastMerchantBean.getShopName());
				// The merchant's latitude and longitude strings are parsed to doubles for the map
				// screen.
				bundle.putDouble("latitude", Double.valueOf(pastMerchantBean.getLatitude()));
				bundle.putDouble("longitude", Double.valueOf(pastMerchantBean.getLongitude()));
				bundle.putInt("coord", 1);
				intent.putExtras(bundle);
				getActivity().startActivity(intent);
				break;
			case R.id.contact_shop:
				//联系商家
				if(TextUtils.isEmpty(pastMerchantBean.getContactPhone())) {
					ToastHelper.showToast("该商家未注册联系电话");
				} else {
					Intent it = new Intent(getActivity(), ActionPhoneActivity.class);
					it.putExtra("phonenumber", pastMerchantBean.getContactPhone());
					startActivityForResult(it, REQUEST_CODE_TEL);
				}
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUserEvent(Event.BPushMsgEvent event){
		String shopId = event.getShopid();
		// currentShopId is null for system messages, so equals is false and those views are not
		// reloaded by this event.
		if(shopId.equals(currentShopId)){
		 	onRefreshAsView();
		 }
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUserEvent(Event.CheckAmmountView event){
		// Both callbacks open the same call-fee page built from the stored base address and token,
		// so the request's outcome does not change the result.
		UrlHandle.getAccountAggregateAmount(getActivity(), new StringMsgorIdParser() {
			@Override
			public void onSuccess(String result) {
				Intent rechargeInent = new Intent(getActivity(), WebRomoteActivity.class);
				String url=CsipSharedPreferences.getString("wapslit", "")+"/callfee/?token=" + CsipSharedPreferences.getString("token", "") + "&pageNum=1&limit=20";
				rechargeInent.putExtra("weburl", url);
				startActivity(rechargeInent);
			}

			@Override
			public void onFailed(int errorId, String errorMsg) {
				Intent rechargeInent = new Intent(getActivity(), WebRomoteActivity.class);
				String url=CsipSharedPreferences.getString("wapslit", "")+"/callfee/?token=" + CsipSharedPreferences.getString("token", "") + "&pageNum=1&limit=20";
				rechargeInent.putExtra("weburl", url);
				startActivity(rechargeInent);
			}
		});
	}
}
