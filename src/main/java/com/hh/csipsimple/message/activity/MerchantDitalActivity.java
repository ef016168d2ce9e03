/*
 * Shows a merchant's page. The title comes from a PastMerchantBean read from the "chantinfo"
 * extra, and a PushViewFragment fills R.id.container. initData reuses the fragment the
 * FragmentManager restored after recreation, and only adds a new one, with the bean as its
 * "chatinfo" argument, when none exists.
 */
package com.hh.csipsimple.message.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hh.csipsimple.R;
import com.hh.csipsimple.db.PastMerchantBean;
import com.hh.csipsimple.message.fragment.PushViewFragment;
import com.hh.csipsimple.ui.base.BaseActivity;

public class MerchantDitalActivity extends BaseActivity {

    private PushViewFragment pushViewFragment;
    private PastMerchantBean pastMerchantBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_dital);
        initView();
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // The bean may be null or have an empty shop name. The title then keeps its default, and
        // the null bean is still put into the bundle.
        pastMerchantBean = getIntent().getParcelableExtra("chantinfo");
        if (pastMerchantBean != null && !TextUtils.isEmpty(pastMerchantBean.getShopName())) {
            tvTitle.setText(pastMerchantBean.getShopName());
        }

        // After recreation, for example a rotation, the FragmentManager has already re-added the
        // fragment. Looking it up first prevents a second copy from stacking in the container.
        PushViewFragment restored = (PushViewFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        pushViewFragment = restored != null ? restored : new PushViewFragment();
        // pushtype is a static field shared by every PushViewFragment. It is set to "0" on each
        // initData, including when the fragment is restored.
        PushViewFragment.pushtype = "0";
        Bundle bundle = new Bundle();
        bundle.putParcelable("chatinfo", pastMerchantBean);
        // Only a new fragment gets arguments. A restored one keeps the arguments saved with it, so
        // the freshly built bundle is discarded in that case.
        if (restored == null) {
            pushViewFragment.setArguments(bundle);

            getSupportFragmentManager().beginTransaction().add(R.id.container, pushViewFragment).commit();
        }

    }

    @Override
    protected void initView() {
        super.initView();
        ivRight.setVisibility(View.GONE);
    }
}
