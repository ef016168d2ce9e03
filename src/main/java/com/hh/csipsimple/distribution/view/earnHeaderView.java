/*
 * Builds the earnings header for a ListView from a CashAccountBean and runs the popup that
 * switches between order type and time. getView inflates the layout, binds the annotated fields,
 * wires the tab bar, back button and help icon, fills the amounts, and adds the result as a list
 * header. Tab selections and back clicks go to an optional onTabItemClick listener. showpop builds
 * the popup on first use. Its two tabs post PopChooseEvent, and the EventBus subscriptions dismiss
 * the popup when a time or type choice event arrives. The bound fields are null until getView has
 * run, so settimeandearninginfo and dealWithView need it first.
 */
package com.hh.csipsimple.distribution.view;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.distribution.Bean.CashAccountBean;
import com.hh.csipsimple.distribution.ModeUtil.ModeUtils;
import com.hh.csipsimple.main.Smooth.AbsHeaderView;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.view.tagBar.CommHorizontalNavigationBar;
import com.hh.csipsimple.view.tagBar.HorizontalNavigationBar;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class earnHeaderView extends AbsHeaderView<CashAccountBean, ListView> {

  /**
   * The host Activity is used to inflate the popup, read string resources, open the help page, and
   * change the window's alpha.
   */
  private Activity mContext;
  CashAccountBean cashAccountBean;
  /**
   * These fields are filled by ButterKnife.bind in getView and cleared by the binding's unbind.
   */
  @BindView(R.id.back)
  LinearLayout back;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.earning_value)
  TextView earningValue;
  @BindView(R.id.earning_value_view)
  LinearLayout earningValueView;
  @BindView(R.id.earning_tongji_view)
  LinearLayout earningTongjiView;
  @BindView(R.id.earn_current_value)
  TextView earnCurrentValue;
  @BindView(R.id.earn_last_value)
  TextView earnLastValue;
  @BindView(R.id.earn_history_value)
  AutofitTextView earnHistoryValue;
  @BindView(R.id.history_view)
  RelativeLayout historyView;
  @BindView(R.id.tabview)
  CommHorizontalNavigationBar tabview;
  @BindView(R.id.earn_head_view_time)
  TextView timeview;
  @BindView(R.id.earn_head_view_earn_info)
  TextView earninfo;
  @BindView(R.id.earn_head_view_time_head)
  RelativeLayout timehead;
  @BindView(R.id.earn_relar)
  ImageView earnRelar;
  /**
   * These popup views are assigned only when showpop first runs, and settab depends on them.
   */
  private View jingdongdivide;
  private TextView jingdongtab;
  private View taobaodivide;
  private TextView taobaotab;
  private ArrayList<View> mViews = new ArrayList<>();
  private PopupWindow pop;
  private Fragment poppage;
  /**
   * The listener is optional; every callback checks it for null first.
   */
  onTabItemClick mListen;

  public earnHeaderView(Activity activity) {
    super(activity);
    // Registering here lets the two onUserEvent subscribers receive events from construction
    // onward.
    EventBus.getDefault().register(this);
    mContext = activity;
  }

  public void settimeandearninginfo(String time, String earninginfo) {
    // The row is hidden only when both strings are empty, so ("", "x") shows it with an empty
    // time. A null argument throws at isEmpty.
    if (time.isEmpty() && earninginfo.isEmpty()) {
      timehead.setVisibility(View.GONE);
    } else {
      timehead.setVisibility(View.VISIBLE);
      timeview.setText(time);
      this.earninfo.setText(earninginfo);
    }
  }

  /**
   * ThreadMode.MAIN delivers the event on the UI thread, which PopupWindow.dismiss requires. The
   * two overloads are chosen by event type.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserEvent(Event.PopChooseTimeEvent event) {
    pop.dismiss();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserEvent(Event.PopChooseTypeEvent event) {
    pop.dismiss();
  }

  @Override
  protected void getView(CashAccountBean c, ListView content) {

    // Passing content as parent with attachToRoot false gives the header ListView layout params,
    // but it is attached only later through addHeaderView.
    View inflate = mInflate.inflate(R.layout.earnings_head_view, content, false);
    // Binding must come before any bound field is used below.
    ButterKnife.bind(this, inflate);
    title.setText("我的收益");
    tabview.setChannelSplit(true);
    tabview.setIsearn(true);
    tabview.setItems(ModeUtils.getTabData());
    // The first tab starts as the selected one.
    tabview.setCurrentChannelItem(0);
    tabview.addOnHorizontalNavigationSelectListener(new HorizontalNavigationBar.OnHorizontalNavigationSelectListener() {
      @Override
      public void select(int position) {
        if (mListen != null) {
          mListen.onTabItemClick(position);
        }
      }
    });
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mListen != null) {
          mListen.onBackClick();
        }
      }
    });
    earnRelar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ToolUtils.toOpenForWebView(mContext, "http://help.example/explain/withdrawals.html", 0);
      }
    });
    // The amounts are filled before the header joins the list, so it never shows empty values.
    dealWithView(c);
    content.addHeaderView(inflate);
  }

  public void dealWithView(CashAccountBean bean) {
    earningValue.setText(ToolUtils.MoneyFormat( bean.getCanPostalAmounts()));
    earnLastValue.setText(ToolUtils.MoneyFormat(bean.getLastMthPreInCome()));
    earnCurrentValue.setText(ToolUtils.MoneyFormat(bean.getThisMthPreInCome()));
    // The history total goes through a format string resource, with the commission as its one
    // argument.
    earnHistoryValue.setText(String.format(mContext.getString(R.string.hositoy_earn_record), bean.getHisTradeCommission()));
  }

  public void setOnTabItemListen(onTabItemClick listen) {
    mListen = listen;
  }

  /**
   * This is reached through the binding's debounced click on earn_time_type_pop.
   */
  @OnClick(R.id.earn_time_type_pop)
  public void showpop(final View v) {
    // The popup is built once and reused, so the tab colours and dividers set by settab stay
    // between openings.
    if (pop == null) {
      View pageview = LayoutInflater.from(mContext).inflate(R.layout.popup_my_earning, null);
      taobaotab = (TextView) pageview.findViewById(R.id.activity_goods_taobao_tab);
      jingdongtab = (TextView) pageview.findViewById(R.id.activity_goods_jingdong_tab);
      taobaodivide = pageview.findViewById(R.id.activity_goods_taobao_tab_divide);
      jingdongdivide = pageview.findViewById(R.id.activity_goods_jingdong_tab_divide);
      // Tapping the transparent area of the popup closes it.
      View tranview = pageview.findViewById(R.id.pop_my_earning_transview);
      tranview.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          pop.dismiss();
        }
      });

      pop = new PopupWindow(pageview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // With outside touch and focus enabled, a touch outside the popup or the back key also
      // dismisses it.
      pop.setOutsideTouchable(true);
      pop.setFocusable(true);
      taobaotab.setText("订单类型");
      jingdongtab.setText("时间");
      taobaotab.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          settab(view);
        }
      });
      jingdongtab.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          settab(view);
        }
      });

    }
    // A second tap on the anchor closes the open popup; otherwise it opens 20 pixels below the
    // anchor.
    if (pop.isShowing()) {
      pop.dismiss();
    } else {
      pop.showAsDropDown(v, 0, 20);
    }

  }

  /**
   * Sets the alpha of the Activity window's attributes and reapplies them, so 1.0f makes the whole
   * window fully opaque again.
   */
  private void BackgroudAlpha(float f) {
    WindowManager.LayoutParams layoutParams = mContext.getWindow().getAttributes();
    layoutParams.alpha = f;
    mContext.getWindow().setAttributes(layoutParams);
  }

  /**
   * The taobao tab id maps to index 0 and any other view to 1. The chosen tab gets the colour
   * 0xfff7094d and its divider, and the other gets 0xff8d8e98 with its divider hidden.
   */
  private void settab(View v) {

    if (v.getId() == R.id.activity_goods_taobao_tab) {
      // The event is posted before the colours change, so receivers learn the index even if a
      // later step fails.
      EventBus.getDefault().post(new Event.PopChooseEvent(0));
      taobaotab.setTextColor(0xfff7094d);
      taobaodivide.setVisibility(View.VISIBLE);
      jingdongdivide.setVisibility(View.GONE);
      jingdongtab.setTextColor(0xff8d8e98);
    } else {
      EventBus.getDefault().post(new Event.PopChooseEvent(1));

      taobaotab.setTextColor(0xff8d8e98);
      jingdongdivide.setVisibility(View.VISIBLE);
      taobaodivide.setVisibility(View.GONE);
      jingdongtab.setTextColor(0xfff7094d);
    }
  }

  /**
   * This callback is registered through setOnTabItemListen; onTabItemClick receives the position
   * reported by the tab bar.
   */
  public interface onTabItemClick {
    void onTabItemClick(int position);

    void onBackClick();
  }

  /**
   * On dismiss, this restores the window alpha to 1.0f through BackgroudAlpha.
   */
  class popupwindowdismisslistener implements PopupWindow.OnDismissListener {


    @Override
    public void onDismiss() {
      BackgroudAlpha(1.0f);
    }
  }
}
