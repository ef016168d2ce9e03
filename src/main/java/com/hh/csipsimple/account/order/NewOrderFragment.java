/*
 * Shows the signed-in user's orders as a paged list, filtered by a row of tabs, and carries out
 * order actions that arrive as EventBus events: pay, delete, comment and confirm receipt. The two
 * filter fields deliveryState and evaluationState are set either before the view exists, to choose
 * the first tab, or by a tab click. initData sends both filters with page and limit to
 * UrlHandle.getOrderlist. requestSeq makes sure only the newest request's response changes the
 * list. The fragment registers on EventBus in onCreate and unregisters in onDestroy, so events are
 * delivered only between those two calls.
 */
package com.hh.csipsimple.account.order;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.account.Model.NewOrderBean;
import com.hh.csipsimple.account.order.adapter.Neworderadapter;
import com.hh.csipsimple.bean.AiPayInfo;
import com.hh.csipsimple.bean.OrdercountBean;
import com.hh.csipsimple.bean.WxResponse;
import com.hh.csipsimple.charge.activity.AliPayAvtivity;
import com.hh.csipsimple.main.util.ToastUtil;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.alipay.PayResult;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.DialogFactory;
import com.hh.csipsimple.view.tagBar.Channel;
import com.hh.csipsimple.view.tagBar.CommHorizontalNavigationBar;
import com.hh.csipsimple.view.tagBar.HorizontalNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewOrderFragment extends Fragment {

    @BindView(R.id.recyclerlist)
    RecyclerView recyclerlist;

    Neworderadapter adapter;
    /**
     * One-based page number for the next list request; refresh resets it to 1 and initData
     * advances it only when a page comes back with items.
     */
    int page = 1;
    /**
     * Page size sent with every list request.
     */
    int limit = 10;
    /**
     * Counter raised by each initData call; each callback compares the value it captured, so a
     * slow response for an old tab or page cannot append to a list that has since been reset.
     */
    private int requestSeq = 0;

    @BindView(R.id.real_tabView)
    CommHorizontalNavigationBar tabview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Activity mContext;

    /**
     * -1 means no delivery filter; tab clicks set 1, 2 or 3 for tabs 1 to 3 and 6 for the refund
     * tab.
     */
    private int deliveryState = -1;

    /**
     * -1 means no evaluation filter; only tab 4 sets it, to 0.
     */
    private int evaluationState = -1;

    /**
     * Tab channels in a fixed order (all, awaiting payment, awaiting delivery, awaiting receipt,
     * awaiting evaluation, refund); getOrderState and the selection listener both address tabs by
     * this position.
     */
    private ArrayList<Channel> categoryList = new ArrayList<>();
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Order counts; if set before initView runs, tabs 1 to 3 are created with these counts as
     * badges.
     */
    private OrdercountBean bean;

    public OrdercountBean getBean() {
        return bean;
    }

    public void setBean(OrdercountBean bean) {
        this.bean = bean;
    }


    public static NewOrderFragment getInstance() {
        NewOrderFragment mf = new NewOrderFragment();
        return mf;
    }





    private View rootView;

    private ArrayList<NewOrderBean.DataBean> newOrderBeans = new ArrayList<>();

    /**
     * Handed to AliPayAvtivity.onAliPay in getpaywey as the receiver for Alipay result messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is expected to be the raw result string for PayResult to parse.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        refresh();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastHelper.showToast("支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastHelper.showToast("支付失败");

                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    ToastHelper.showToast("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Payment success can also come as an event; the list is reloaded the same way as after an
     * Alipay "9000" result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaysuccess(Event.PaySuccessEvent event) {
        ToastUtil.show(getActivity(), "支付成功");
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayfail(Event.PayFailEvent event) {
        ToastUtil.show(getActivity(), "支付失败");
    }

    public int getDeliveryState() {
        return deliveryState;
    }

    public void setDeliveryState(int deliveryState) {
        this.deliveryState = deliveryState;
    }

    public int getEvaluationState() {
        return evaluationState;
    }

    public void setEvaluationState(int evaluationState) {
        this.evaluationState = evaluationState;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Updates the badge counts on tabs 1 to 3 only. It needs initView to have filled categoryList
     * first, because it reads entries 1, 2 and 3 by index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOrderState(Event.OrderCountEvent event) {
        Log.d("ss", "getOrderState: " + event);
        bean = event.getItem();
        //待付款
        categoryList.get(1).setMsgnum(bean.getData().getWaitpayOrderCount());
        categoryList.get(2).setMsgnum(bean.getData().getWaitdeliveryCount());
        categoryList.get(3).setMsgnum(bean.getData().getWaitreceivedCount());
        tabview.updataMsg(categoryList);
    }


    /**
     * Builds the tabs and the list. It runs once per fragment instance from onCreateView, after
     * ButterKnife has bound tabview, recyclerlist and refreshLayout.
     */
    protected void initView() {
        mContext = getActivity();

        categoryList.add(new Channel("全部", "全部"));
        if (bean != null && bean.getData() != null) {
            categoryList.add(new Channel("待付款", "待付款", bean.getData().getWaitpayOrderCount()));
            categoryList.add(new Channel("待发货", "待发货", bean.getData().getWaitdeliveryCount()));
            categoryList.add(new Channel("待收货", "待收货", bean.getData().getWaitreceivedCount()));

        } else {

            categoryList.add(new Channel("待付款", "待付款"));
            categoryList.add(new Channel("待发货", "待发货"));
            categoryList.add(new Channel("待收货", "待收货"));
        }
        categoryList.add(new Channel("待评价", "待评价"));
        categoryList.add(new Channel("退款", "退款"));

        tabview.setChannelSplit(true);
        tabview.setItems(categoryList);

        // Picks the first tab from the filters set before the view was created. For example,
        // setDeliveryState(2) selects tab 2, and setEvaluationState(0) selects tab 4. Because
        // evaluationState is checked before deliveryState 6, tab 4 wins when both are set.
        if (deliveryState > 0 && deliveryState < 4) {
            tabview.setCurrentChannelItem(deliveryState);
        } else if (evaluationState > -1) {
            tabview.setCurrentChannelItem(4);
        } else if (deliveryState == 6) {
            tabview.setCurrentChannelItem(5);
        } else {
            tabview.setCurrentChannelItem(0);
        }

        // Each tab index maps to one pair of filter values; refresh then clears the list and loads
        // page 1 with the new pair.
        tabview.addOnHorizontalNavigationSelectListener(new HorizontalNavigationBar.OnHorizontalNavigationSelectListener() {
            @Override
            public void select(int index) {

                switch (index) {
                    case 0:
                        deliveryState = -1;
                        evaluationState = -1;


                        break;
                    case 1:
                        deliveryState = 1;
                        evaluationState = -1;

                        break;
                    case 2:
                        deliveryState = 2;
                        evaluationState = -1;

                        break;
                    case 3:
                        deliveryState = 3;
                        evaluationState = -1;

                        break;
                    case 4:
                        deliveryState = -1;
                        evaluationState = 0;

                        break;
                    case 5:
                        deliveryState = 6;
                        evaluationState = -1;

                        break;

                }
                refresh();
            }
        });
        recyclerlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The color is read with Activity.getColor only on API 23 and later, which is where that
        // method exists; older versions use black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(getActivity(), getActivity().getColor(R.color.white), true);
        } else {
            StatusBarUtil.setStatusBarTranslucent(getActivity(), Color.BLACK, true);
        }
        // The adapter is given newOrderBeans, and later additions and removals go through
        // adapter.getData().
        adapter = new Neworderadapter(R.layout.item_my_order, newOrderBeans);
        adapter.setActivity(getActivity());

        recyclerlist.setAdapter(adapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the server for payment parameters for one order, then starts the payment client that
     * matches the order's payWay. A payWay of 1 reads "biz_content" into an AiPayInfo, adds
     * "ordernum" and launches Alipay with mHandler as the result receiver. A payWay of 2 reads
     * "data.wxResponse" into a WxResponse, registers its app id and sends a WeChat pay request.
     * Any other payWay leaves the success callback with nothing to do.
     */
    private void getpaywey(NewOrderBean.DataBean item) {
        UrlHandle.getPayForOrder(getActivity(), item.getPayWay(), item.getOrderNum(), item.getOnlineorderId(), new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("ss", "onSuccess: ");
                switch (item.getPayWay()) {
                    case 1:
                        Class<AiPayInfo> c = AiPayInfo.class;
                        JSONObject jsonObject = new JSONObject(result);
                        String data = jsonObject.getString("biz_content");
                        AiPayInfo info = (AiPayInfo) DataFactory.getInstanceByJson(c,data);
                        info.setOrdernum(jsonObject.getString("ordernum"));
                        AliPayAvtivity.onAliPay(mContext, info, "" + item.getGoodsTotalPrice(), mHandler);
                        break;
                    case 2:
                        JSONObject jsonObject1 = new JSONObject(result).getJSONObject("data");
                        jsonObject1.getString("ordernum");
                        Class<WxResponse> cc = WxResponse.class;
                        String strWxResponse = jsonObject1.getString("wxResponse");
                        WxResponse wxResponse = (WxResponse) DataFactory.getInstanceByJson(cc,strWxResponse);
                        IWXAPI wxAPI = WXAPIFactory.createWXAPI(getActivity(), null);
                        wxAPI.registerApp(wxResponse.getAppid());
                        wxAPI.sendReq(AliPayAvtivity.getPayReq(wxResponse));
                        break;
                }
            }
            @Override
            public void onFailed(int errorId, String errorMsg) {

            }
        });
    }


    /**
     * Pull-to-refresh restarts at page 1. Load-more calls initData directly, so it requests the
     * current value of page and appends the result.
     */
    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                                               @Override
                                               public void onRefresh(RefreshLayout refreshlayout) {
                                                   refresh();
                                               }
                                           }
        );
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                                                @Override
                                                public void onLoadmore(RefreshLayout refreshlayout) {
                                                    initData();
                                                }
                                            }
        );
    }

    /**
     * Empties the adapter and resets the page before loading, so the next response replaces the
     * list instead of adding to it.
     */
    public void refresh() {

        adapter.setNewData(null);
        page = 1;
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is inflated and set up only once per fragment instance. When the view is
        // recreated, it is detached from its old parent first, because a View can have only one
        // parent and adding it again would throw.
        if (rootView == null) {
            rootView = inflater
                    .inflate(R.layout.fragment_new_order, container, false);
            mContext = getActivity();
            ButterKnife.bind(this, rootView);
            initView();
            initData();
            initListener();
        } else {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {

                p.removeView(rootView);
            }
        }

        // Binds again so that both branches leave the fields pointing into rootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initData() {
        // Captures this request's number before the call. Any newer call to initData makes this
        // request's callbacks return early.
        final int seq = ++requestSeq;
        UrlHandle.getOrderlist(getActivity(),deliveryState, evaluationState,page , limit, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                if (seq != requestSeq) {
                    return;
                }
                NewOrderBean item =(NewOrderBean) DataFactory.getInstanceByJson(NewOrderBean.class,result);
                // Appends the page's items. The page advances only if the page had items. For
                // example, page 1 with 10 items moves page to 2, and an empty page 2 leaves it at
                // 2, so the next load-more asks for page 2 again.
                adapter.addData(item.getData());
                if (item.getData().size() > 0) {
                    page++;
                }
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                // Shows the no-data layout only when the whole list is still empty after this
                // response.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout, (ViewGroup) recyclerlist.getParent());
                }
            }

            @Override
            public void onFailed(int errorId, String errorMsg) {
                // A stale failure is ignored as well; a current failure just stops both loading
                // indicators and leaves the list as it is.
                if (seq != requestSeq) {
                    return;
                }
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 删除订单
     *
     * @param event
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteitem(Event.DeleteItemEvent event) {
        // Asks for confirmation before deleting; the server call starts only when the dialog's
        // button is clicked.
        DialogFactory.getDeleteItem(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewOrderBean.DataBean item = event.getItem();
                deleteitemandRefresh(item);
            }
        });
    }

    /**
     * 评论
     *
     * @param event
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void comment(Event.CommentEvent event) {
        sendcomment(event);
    }

    private void sendcomment(Event.CommentEvent event) {

        // Empty or missing comment text is rejected before any request is sent.
        if (event.getContent() == null || event.getContent().isEmpty()) {
            ToastUtil.show(getActivity(), "评论不能为空！");
            return;
        } else {


            // On success, the commented order is removed from the list by object lookup, and
            // onRereshMsgEvent is posted so other subscribers can refresh.
            UrlHandle.sendComment(getActivity(), event.getItem().getGoodsId(), event.getContent(), event.getItem().getOnlineorderId(), event.getItem().getId(), event.getItem().getEvaluationState(), event.getItem().getGoodsItemNO(), new StringMsgorIdParser() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Log.d("sss", "onSuccess: ");
                    EventBus.getDefault().post(new Event.onRereshMsgEvent());
                    ToastUtil.show(getActivity(), "评论成功！");
                    int index = adapter.getData().indexOf(event.getItem());
                    adapter.getData().remove(event.getItem());
                    adapter.notifyItemRemoved(index);
                }

                @Override
                public void onFailed(int errorId, String errorMsg) {

                }
            });
        }

    }

    /**
     * 付款
     *
     * @param event
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payfororder(Event.OrderForPayEvent event) {
        getpaywey(event.getItem());
    }

    /**
     * 确认收货
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void confirmitem(Event.ConfirmItemEvent event) {
        // Uses the same confirmation dialog as delete, with "确认收货" passed as an extra argument.
        DialogFactory.getDeleteItem(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NewOrderBean.DataBean item = event.getItem();
                okandRefresh(item);
            }
        }, "确认收货");
    }

    /**
     * Deletes the order on the server and removes its row only after the server reports success.
     * It also posts onRereshMsgEvent and RefreshTime for other subscribers.
     */
    private void deleteitemandRefresh(NewOrderBean.DataBean item) {
        UrlHandle.updataOrder(getActivity(), -2, -1, item.getOrderNum(), item.getUsedIntegralCount(), -1, item.getState(), item.getId(), new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) throws JSONException {

                ToastUtil.show(getActivity(), "删除成功");
                // The position is found with indexOf before removing, so notifyItemRemoved
                // animates the correct row.
                int index = adapter.getData().indexOf(item);
                adapter.getData().remove(index);
                adapter.notifyItemRemoved(index);
                EventBus.getDefault().post(new Event.onRereshMsgEvent());
                EventBus.getDefault().post(new Event.RefreshTime());
            }

            @Override
            public void onFailed(int errorId, String errorMsg) {

            }
        });
    }

    /**
     * Marks the order as received on the server. On success it shows a dialog, and the row is
     * removed and onRereshMsgEvent posted only when the user clicks that dialog's button.
     */
    private void okandRefresh(NewOrderBean.DataBean item) {
        UrlHandle.updataOrder(getActivity(), 4, 0, item.getOrderNum(), 0, 0, item.getState(), item.getId(), new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                DialogFactory.getReceivedSucceed(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = adapter.getData().indexOf(item);
                        adapter.getData().remove(index);
                        adapter.notifyItemRemoved(index);
                        EventBus.getDefault().post(new Event.onRereshMsgEvent());
                    }
                });
            }

            @Override
            public void onFailed(int errorId, String errorMsg) {

            }
        });
    }
}
