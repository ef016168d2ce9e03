/*
 * Lists the user's coupons of one type, currentType, which is sent to getCardList as the state
 * filter. Pages of 10 load the first time the fragment becomes visible and again on each pull-up.
 * Results are appended to mList, and the handler's UPDATE_VIEW_CODE step ends the refresh,
 * advances currentIndex, and shows either the list (creating CardItemAdapter once) or the empty
 * view. A click on an item with state "1" claims that coupon; any other click fetches the coupon's
 * details, which either open CardDetailActivity or, when the "picker" argument is non-zero, go
 * back to the host activity as its result. A long press on types 2–4 offers removal, and EventBus
 * events reload type 2 or type 3 from page one; registration happens in onCreate and
 * unregistration in onDestroy.
 */
package com.QuateVo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.QuateVo.Adapter.CardItemAdapter;
import com.QuateVo.Utils.CouponHttp;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.CardDetailBean;
import com.hh.csipsimple.bean.CardInfoBean;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.view.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class MyCardFragment extends Fragment {
	/**
	 * Set by getInstance rather than through arguments, and kept across recreation by
	 * onSaveInstanceState and onCreate.
	 */
	public int currentType;
	private View rootView;
	/**
	 * Becomes true after the first load, so later visibility changes do not append the first page
	 * again.
	 */
	private boolean initdatastate = false;
	private Context mContext;
	private PromptDialog promptDialog;

	PullToRefreshListView refreshListView;
	/**
	 * Next page to request. The first load asks for page 1 explicitly and the handler then raises
	 * this to 2, so the first pull-up requests page 2 and the next one page 3.
	 */
	private int currentIndex = 1;
	private CardItemAdapter mAdapter;
	private final int UPDATE_VIEW_CODE = 32;
	private LinearLayout no_data_view;
	private List<CardInfoBean> mList = new ArrayList<>();
	/**
	 * 0 opens the detail screen; any other value returns the chosen coupon to the host activity.
	 */
	private int isPicker = 0;

	public static MyCardFragment getInstance(int type) {
		MyCardFragment mf = new MyCardFragment();
		mf.currentType = type;
		return mf;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			currentType = savedInstanceState.getInt("currentType", currentType);
		}
		EventBus.getDefault().register(this);
		mContext = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept for the fragment's lifetime, so initView and initData run only
		// once. Later calls detach it from its old parent, because a view can have only one
		// parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_my_card, container,
					false);
			mContext = getActivity();
			initView();
			initData();
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("currentType", currentType);
	}

	private void initView() {
		promptDialog = new PromptDialog(getActivity());
		refreshListView = (PullToRefreshListView) rootView
				.findViewById(R.id.pull_refresh_list);
		no_data_view = (LinearLayout) rootView
				.findViewById(R.id.no_data_view);
		// Only pull-from-end is enabled, so the pull-down callback below is left empty.
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						refreshListView.getLoadingLayoutProxy()
								.setRefreshingLabel("正在加载");// 刷新时
						refreshListView.getLoadingLayoutProxy()
								.setPullLabel("上拉加载更多");// 上拉过程中
						refreshListView.getLoadingLayoutProxy()
								.setReleaseLabel("释放开始加载");// 松开时
						getCardList(currentIndex, 10, currentType);
					}

				});
		refreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							final int position, long l) {
						// Position 0 is treated as a header row, so each data index is position -
						// 1.
						if (position != 0) {
							final CardInfoBean bean = mList.get(position - 1);
							// A state of "1" triggers a claim. On success the coupon leaves this
							// list and conpousInfoEvent is posted.
							if (bean.getState().equals("1")) {
								promptDialog.showLoading("卡券领取中...");
								// 内容领取
								CouponHttp.ReceiveCoupon(getActivity(),
										bean.getCouponNum(), new StringMsgParser(){
											@Override
											public void onSuccess(String result)
													throws JSONException {
												mList.remove(position - 1);
												mAdapter.notifyDataSetChanged();
												EventBus.getDefault().post(
														new Event.conpousInfoEvent());
												promptDialog.showSuccess("卡券领取成功");
											}
											@Override
											public void onFailed(String result) {
												promptDialog.showError("卡券领取失败");
											}
										});

							} else {
								// 打开详情页面
								if (bean.getCouponNum() != null) {
									CouponHttp.getCouponDetail(getActivity(),
											bean.getCouponNum(),
											new StringMsgParser() {
												@Override
												public void onSuccess(String result)
														throws JSONException {
													// The detail JSON is parsed into a CardDetailBean,
													// which is passed on whole in both branches.
													CardDetailBean item = (CardDetailBean) DataFactory.getInstanceByJson(CardDetailBean.class,result);
													if (isPicker == 0){
														Intent intent = new Intent(
																getActivity(),
																CardDetailActivity.class);
														intent.putExtra("cardInfo",
																item);
														startActivity(intent);
													}else{
														// In picker mode the bean is returned under
														// "couponsNumber" and the host activity finishes.
														getActivity().setResult(Activity.RESULT_OK,new Intent().putExtra("couponsNumber",item));
														getActivity().finish();
													}
												}

												@Override
												public void onFailed(String result) {

												}
											});
								}
							}
						}
					}
				});
		refreshListView.getRefreshableView().setOnItemLongClickListener(
				new AdapterView.OnItemLongClickListener() {
					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, int position, long l) {
						// Only types 2, 3 and 4 allow deletion, and the header position is
						// skipped.
						if (currentType == 2 || currentType == 3
								|| currentType == 4) {
							if (position != 0) {
								final int postion = position - 1;
								final String couponNum = mList.get(postion)
										.getCouponNum();
								showRemoveCouponsDialog(couponNum, postion);
							}

						}
						// Returning true consumes the long press for every type, including those
						// that offer no deletion.
						return true;
					}
				});

	}

	/**
	 * The list index is captured when the dialog opens, and the item is removed only after the
	 * server reports success. The cancel listener is empty.
	 */
	private void showRemoveCouponsDialog(final String couponNum,
			final int postion) {
		Dialog dialog = DialogFactory.getConfirmDialog2(getActivity(), "提醒",
				"删除这张卡券？", "取消", "确定", new View.OnClickListener() {

					@Override
					public void onClick(View v) {

					}
				}, new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						CouponHttp.RemoveCoupons(getActivity(), couponNum,
								new StringMsgParser() {
									@Override
									public void onSuccess(String result)
											throws JSONException {
										mList.remove(postion);
										mAdapter.notifyDataSetChanged();
									}

									@Override
									public void onFailed(String result) {

									}
								});
					}
				});
		dialog.show();
	}

	/**
	 * Reads the picker flag. The clear resets the list before any page is loaded.
	 */
	private void initData() {
		if (getArguments() != null) {
			isPicker = getArguments().getInt("picker", 0);
		}
		mList.clear();
	}

	/*
	 * 页面首次可见时加载第一页数据
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		LogUtils.d("当前页面状态===" + isVisibleToUser + currentType);
		// In a ViewPager this callback can come before onCreate, which is why getCardList falls
		// back to the application context.
		if (!initdatastate && isVisibleToUser) {
			LogUtils.d("获取初始数据=========" + currentType);
			getCardList(1, 10, currentType);
			initdatastate = true;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		promptDialog.dismiss();
	}

	public void getCardList(final int pageNum, int limit, final int state) {
		LogUtils.d("卡券请求=========" + state);
		if (mContext == null) {
			mContext = CsipApp.applicationContext;
		}
		CouponHttp.getCouponList(mContext, pageNum, limit, "", state,
				new StringMsgParser() {
					@Override
					public void onSuccess(String result) throws JSONException {
						LogUtils.d("卡券请求state=" + state + "卡券返回=========" + result);
						List<CardInfoBean> list = DataFactory.jsonToArrayList(result, CardInfoBean.class);
						// Pages are appended, so every reload path clears mList and resets
						// currentIndex before calling this.
						mList.addAll(list);
						handler.sendEmptyMessage(UPDATE_VIEW_CODE);
					}

					@Override
					public void onFailed(String result) {
						// On failure only the refresh indicator stops. currentIndex is not
						// advanced, so the next pull retries the same page.
						refreshListView.onRefreshComplete();
					}
				});
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case UPDATE_VIEW_CODE:
				refreshListView.onRefreshComplete();
				currentIndex++;
				// An empty list after a load hides the list and shows no_data_view instead.
				if (mList.size() > 0) {
					no_data_view.setVisibility(View.GONE);
					refreshListView.setVisibility(View.VISIBLE);
					if (mAdapter == null) {
						mAdapter = new CardItemAdapter(getActivity(), mList,
								new CardItemAdapter.onGetCardListen() {
									@Override
									public void doGetCardListen(final int pos,
											String couponNum) {
										//卡卷领取
										if (couponNum != null) {
											promptDialog.showLoading("卡券领取中...");
											CouponHttp.ReceiveCoupon(
													getActivity(), couponNum,
													new StringMsgParser(){
														@Override
														public void onSuccess(String result)
																throws JSONException {
															mList.remove(pos);
															mAdapter.notifyDataSetChanged();
															EventBus.getDefault().post(new Event.contactChangeEvent());
															promptDialog.showSuccess("卡券领取成功");
														}

														@Override
														public void onFailed(String result) {
															promptDialog.showError("卡券领取失败");
														}
													});
										}
									}
								});
						refreshListView.setAdapter(mAdapter);
					}
					mAdapter.notifyDataSetChanged();
				} else {
					no_data_view.setVisibility(View.VISIBLE);
					refreshListView.setVisibility(View.GONE);
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * A location change only redraws the existing rows; nothing is fetched.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUserEvent(Event.LocationEvent event) {
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Only the type-2 fragment reloads, starting again from page 1.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUserEvent(Event.contactChangeEvent event) {
		if (currentType == 2) {
			mList.clear();
			currentIndex = 1;
			getCardList(1, 10, currentType);
		}
	}

	/**
	 * Only the type-3 fragment reloads when a coupon is used, starting again from page 1.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUserEvent(Event.conpousUseredEvent event) {
		if (currentType == 3) {
			mList.clear();
			currentIndex = 1;
			getCardList(1, 10, currentType);
		}
	}

}
