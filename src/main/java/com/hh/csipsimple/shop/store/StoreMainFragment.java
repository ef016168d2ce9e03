/*
 * Fragment that hosts a Tencent X5 WebView above a two-column staggered goods list. onCreateView
 * inflates the layout once and caches it in rootView. On later calls the cached view is detached
 * from its old parent and reused, so initView and initData run only on the first inflation.
 * initView configures the web settings and fills the list with seven default-constructed items.
 * initData registers this fragment as a JavaScript object named openWeb and loads a fixed URL, and
 * page scripts can then call hanlderMessage to have a URL opened.
 */
package com.hh.csipsimple.shop.store;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.OrderBean;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.utils.ToolUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

public class StoreMainFragment extends Fragment implements View.OnClickListener {

    /**
     * Set from getActivity only on the first inflation.
     */
    private Context mContext;
    private View rootView;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.good_list)
    RecyclerView goodlist;

    private HeaderGoodViewAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static StoreMainFragment getInstance() {
        StoreMainFragment fragment = new StoreMainFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store_main, container, false);
            mContext = getActivity();
            ButterKnife.bind(this, rootView);
            initView();
            initData();
        } else {
            // A view can have only one parent. Removing the cached view from its old parent lets
            // the new container add it again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Rebinds the fields to the same cached view on every call; on the first call this repeats
        // the bind above.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    protected void initView() {
        WebSettings webSettings = webView.getSettings();

        webSettings.setPluginState(WebSettings.PluginState.ON);
        // JavaScript must be on for pages to reach the openWeb bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // Pages loaded from file URLs may not read other files or reach other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBlockNetworkImage(false);
        webSettings.setMixedContentMode(2);
        webSettings.setGeolocationEnabled(false);
        webSettings.setDomStorageEnabled(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);
        // LOAD_NO_CACHE makes every load come from the network rather than the cache.
        webSettings.setCacheMode(com.tencent.smtt.sdk.WebSettings.LOAD_NO_CACHE);
        // Appends the app's own agent text to the default user agent that pages receive.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ProfileDo.getInstance().getUserAgent());
        // Two columns, scrolling vertically.
        goodlist.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new HeaderGoodViewAdapter(R.layout.item_goods_info,new ArrayList<>());
        adapter.setIstaotejia(false);
        adapter.bindToRecyclerView(goodlist);
        // Seven empty beans are added so the list shows items before any real data.
        List<TbkShopItemBean> list = new ArrayList<>();
        list.add(new TbkShopItemBean());
        list.add(new TbkShopItemBean());
        list.add(new TbkShopItemBean());
        list.add(new TbkShopItemBean());
        list.add(new TbkShopItemBean());
        list.add(new TbkShopItemBean());
        list.add(new TbkShopItemBean());
        adapter.addData(list);
    }

    protected void initData() {
        // Scripts reach this fragment's annotated methods through the global object openWeb.
        webView.addJavascriptInterface(this, "openWeb");
        webView.loadUrl("https://www.baidu.com/?tn=93380420_hao_pg");
    }

    int pageNum = 1;
    int limit = 20;
    List<OrderBean> mList = new ArrayList<>();


    /**
     * The annotation makes this method callable from page script as openWeb.hanlderMessage. The
     * URL is passed to ToolUtils together with the code 0x111.
     */
    @JavascriptInterface
    public void hanlderMessage(String url) {
        //处理H5发来的信息
        ToolUtils.toOpenForWebView(getActivity(), url, 0x111);
    }


    @Override
    public void onClick(View v) {
    }
}
