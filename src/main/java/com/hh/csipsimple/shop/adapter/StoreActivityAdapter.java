/*
 * Fills each store activity row with the item's title, cover image, remark, creation date and read
 * and praise counts, hiding the top badge when isTop is 0. A tap on the row is routed by
 * mediaType: 12 and 14 lead to the profit list page or the earnings screen, 13 opens the item URL
 * in a web view, 15 inspects the URL to open a shop page, a goods detail screen or a web view, and
 * any other type opens the URL unchanged. isServerUrl decides whether the session token may be
 * appended for type 13.
 */
package com.hh.csipsimple.shop.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.StoreActivityBean;
import com.hh.csipsimple.distribution.activity.MyEarningsActivity;
import com.hh.csipsimple.good.GoodDetailActivity;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.WebUntils;

import java.util.List;

public class StoreActivityAdapter extends BaseQuickAdapter<StoreActivityBean.DataBean, ViewHolder> {
    public StoreActivityAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final ViewHolder helper, final StoreActivityBean.DataBean bean) {

        //使用的时候在要使用的布局，把指定的view的id传过去（随便用下面哪一个方法，第一个参数为控件id）,无需强转
        helper.setGone(R.id.item_store_istop,bean.getIsTop()==0);
        helper.setText(R.id.item_store_title,bean.getTitle());
        helper.setImageByUrl(mContext,R.id.item_store_activity_icon,bean.getCoverPhoto());
        helper.setText(R.id.item_store_info,bean.getRemark());
        helper.setText(R.id.item_store_time,bean.getCreateDate());
        // The counts are joined to an empty string so that text, not an int, is passed to setText.
        helper.setText(R.id.item_store_acitivity_looked,bean.getReadCount()+"");
        helper.setText(R.id.item_store_acitivity_like,bean.getPraiseCount()+"");



        helper.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.getMediaType() == 12) {
                    // A non-empty stored bind_agent_id opens the web profit list; a missing one,
                    // read as the empty default, opens MyEarningsActivity instead.
                    if(CsipSharedPreferences.getString("bind_agent_id","").length()>0){
                        ToolUtils.toOpenForWebViewwithtitle(mContext, ProfileDo.getInstance().getServer_URL2()+"/zst-wap/index.html?status_bar_height=0&close=1#/profitList", 0, false);

                    }else{
                        mContext.startActivity(new Intent(mContext, MyEarningsActivity.class));
                    }
                } else if (bean.getMediaType() == 13) {
                    // The token is appended only when the URL's host matches the host of
                    // ProfileDo's Server_URL2; it is joined with '&', so it reads as its own
                    // parameter only if the URL already has a query string.
                    if (isServerUrl(bean.getUrl())) {
                        ToolUtils.toOpenForWebViewwithtitle(mContext,bean.getUrl()+"&token="+ProfileDo.getInstance().getToken() , 0, false);
                    } else {
                        ToolUtils.toOpenForWebViewwithtitle(mContext, bean.getUrl(), 0, false);
                    }
                } else if (bean.getMediaType() == 14) {
                    ToolUtils.toOpenForWebViewwithtitle(mContext, ProfileDo.getInstance().getServer_URL2()+"/zst-wap/index.html?status_bar_height=0&close=1#/profitList", 0, false);
                } else if(bean.getMediaType() == 15) {
                    // The id is the text after the first "id=" up to the next '&': for
                    // "app-shop/index.html?id=123&from=a" the split gives "123&from=a" and then
                    // "123", and the page is rebuilt on the configured server with the stored
                    // user_guid.
                    if(bean.getUrl().contains("app-shop/") && bean.getUrl().contains("id=")){
                        String goodsId = bean.getUrl().split("id=")[1].split("&")[0];
                        String targeturl = ProfileDo.getInstance().getServer_URL2() + "/zst-wap/app-shop/index.html?id=" + goodsId +"&userId="+ CsipSharedPreferences.getString("user_guid", "");
                        Intent intent = ToolUtils.getOpenWebview(mContext, targeturl);
                        mContext.startActivity(intent);
                    }else if(bean.getUrl().contains("pddShopDetail")){
                        // The goods id is cut the same way from after "goodsId=", and
                        // GoodDetailActivity is opened with type 4.
                        String pddString = bean.getUrl().split("goodsId=")[1].split("&")[0];
                        mContext.startActivity(new Intent(mContext, GoodDetailActivity.class)
                                .putExtra("goodid", pddString)
                                .putExtra("type", 4)
                        );
                    }else if(bean.getUrl().contains("kataogo")||bean.getUrl().contains("top:88")){
                        if(bean.getUrl().contains("id=")){
                            String goodsId = bean.getUrl().split("id=")[1].split("&")[0];
                            String targeturl = WebUntils.getTaoBkURL() + "?g=m&m=item&a=index&id=" + goodsId +"&userId="+ CsipSharedPreferences.getString("user_guid", "");
                            // isLogin is 1 when a non-empty token is held and 0 otherwise.
                            if(!TextUtils.isEmpty(ProfileDo.getInstance().getToken())){
                                targeturl = targeturl + "&isLogin=1" ;
                            }else {
                                targeturl = targeturl + "&isLogin=0" ;
                            }
                            Intent intent = ToolUtils.getOpenWebview(mContext, targeturl);
                            mContext.startActivity(intent);
                        }else {
                            // Without an id the URL is opened unchanged.
                            String url3 = bean.getUrl();
                            Intent intent = ToolUtils.getOpenWebview(mContext, url3);
                            mContext.startActivity(intent);
                        }
                    }else if(bean.getUrl().contains("jdkItemDetail")){
                        // For these URLs the id is taken after "skuid=" and the detail screen is
                        // opened with type 2.
                        String jkdString = bean.getUrl().split("skuid=")[1].split("&")[0];
                        mContext.startActivity(new Intent(mContext, GoodDetailActivity.class)
                                .putExtra("goodid", jkdString)
                                .putExtra("type", 2)
                        );
                    }
                    else  {
                        // Any other type-15 URL gets userId appended with '&', relying on an
                        // existing query string.
                        String url2 = bean.getUrl()+"&userId="+CsipSharedPreferences.getString("user_guid", "");

                        Intent intent = ToolUtils.getOpenWebview(mContext, url2);
                        mContext.startActivity(intent);
                    }

                }else {
                    // Types other than 12 to 15 open the URL as given, with nothing appended.
                    String url3 = bean.getUrl();
                    Intent intent = ToolUtils.getOpenWebview(mContext, url3);
                    mContext.startActivity(intent);

                }
            }
        });
    }

    /**
     * Returns false when either URL is empty or either host cannot be parsed, as with a URL
     * lacking a scheme; otherwise hosts are compared ignoring letter case, so hosts differing only
     * in capitals count as the same.
     */
    private static boolean isServerUrl(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(ProfileDo.getInstance().getServer_URL2())) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String serverHost = Uri.parse(ProfileDo.getInstance().getServer_URL2()).getHost();
        return host != null && serverHost != null && host.equalsIgnoreCase(serverHost);
    }


}
