/*
 * Hosts two order fragments in one container and lets the user switch between them. initView reads
 * the launch intent and builds both fragments, presetting the first from the passed status label
 * and count bean. It adds both hidden under fixed tags, then shows the first. A title-bar list
 * dialog later picks which fragment is visible and, for the second fragment, which platform value
 * it receives.
 */
package com.hh.csipsimple.account.order;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.OrdercountBean;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.view.DialogFactory;

import java.util.ArrayList;

public class NewOrderActivity extends BaseActivity {
    @BindView(R.id.ivRight_switchview)
    TextView switchview;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titileview;
    @BindView(R.id.activity_new_order_content)
    FrameLayout contentview;
    private String type;
    /**
     * Index order matters: position 0 is the new-order fragment and position 1 is MyOrderFragment,
     * matching the tags array and the indices passed to setFragments.
     */
    private ArrayList<Fragment> mFragments;

    private NewOrderFragment newfragment;
    private MyOrderFragment oldfragment;

    private OrdercountBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        // Both extras may be absent: a null type skips the preset below, and a null bean is passed
        // to the fragment unchanged.
        bean = (OrdercountBean) getIntent().getSerializableExtra("msg");
        switchview.setVisibility(View.VISIBLE);
        righttext.setVisibility(View.GONE);
        titileview.setText("我的订单");
        mFragments = new ArrayList<>();
        newfragment = NewOrderFragment.getInstance();
        oldfragment = MyOrderFragment.getInstance();
        newfragment.setBean(bean);
        mFragments.add(newfragment);
        mFragments.add(oldfragment);
        // Only the five listed labels preset the first fragment, and any other or missing label
        // leaves its default state. Four labels set a delivery state, while the evaluation label
        // sets an evaluation state instead.
        if (type != null) {
            switch (type) {
                case "待付款":
                    newfragment.setDeliveryState(1);
                    break;
                case "待发货":
                    newfragment.setDeliveryState(2);
                    break;
                case "待收货":
                    newfragment.setDeliveryState(3);
                    break;
                case "待评价":
                    newfragment.setEvaluationState(0);
                    break;
                case "退款":
                    newfragment.setDeliveryState(6);
                    break;
            }
        }
        String[] tags = new String[]{"new_order", "my_order"};
        for (int i = 0; i < tags.length; i++) {
            FragmentTransaction addTransaction = getSupportFragmentManager().beginTransaction();
            // A fragment already registered under this tag, such as one the fragment manager
            // recreated after a configuration change, is removed first so the container does not
            // end up with two stacked copies.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(tags[i]);
            if (restored != null) {
                addTransaction.remove(restored);
            }
            // Each fragment is added hidden, so nothing is visible until setFragments picks one.
            addTransaction.add(R.id.activity_new_order_content, mFragments.get(i), tags[i]).hide(mFragments.get(i)).commit();
        }
        setFragments(0);
    }

    @OnClick(R.id.ivLeft)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.ivRight_switchview)
    public void switchview(View view) {
        final String strings[] = new String[]{"助商通", "淘宝", "京东"};
        Dialog dialog = DialogFactory.getListDialog(this, "选择订单类型", strings, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The second and third entries both show fragment 1 and differ only in the
                // platform value passed to it, 1 or 2. The switch label then echoes the chosen
                // entry.
                switch (strings[position]) {
                    case "助商通":
                        setFragments(0);
                        switchview.setText("助商通");
                        break;
                    case "淘宝":
                        setFragments(1);
                        oldfragment.setPlatform(1);
                        switchview.setText("淘宝");
                        break;
                    case "京东":
                        setFragments(1);
                        oldfragment.setPlatform(2);
                        switchview.setText("京东");
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows the fragment at index and hides every other one, committing one transaction per
     * fragment. An index outside 0..size-1 hides them all. For example, setFragments(1) hides the
     * new-order fragment and shows MyOrderFragment.
     */
    public void setFragments(int index) {
        for (int i = 0; i < mFragments.size(); i++) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment fragment = mFragments.get(i);
            if (i == index) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }
    }
}
