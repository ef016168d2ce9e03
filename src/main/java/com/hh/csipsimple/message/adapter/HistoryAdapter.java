/*
 * Turns a list of SystemMsg records into list rows, choosing a layout from each message's media
 * type. Types "2" and "6" get a text layout, "7" gets a coupon summary, and any other value gets
 * an image-and-title layout. getView inflates a fresh row on every call and never reuses
 * convertView. The shared widget fields are overwritten by whichever builder ran last. Coupon rows
 * parse the remark as JSON and measure distance from the coordinates held in CsipApp.
 */
package com.hh.csipsimple.message.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.CardInfoBean;
import com.hh.csipsimple.bean.GpsLocation;
import com.hh.csipsimple.db.SystemMsg;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.DateUtil;
import com.hh.csipsimple.utils.GpsUtil;
import com.hh.csipsimple.utils.ToolUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, not copied, so getCount and getView always read its
     * current contents.
     */
    private List<SystemMsg> list = null;
    private Context context;
    /**
     * These fields are reassigned each time a row is built, so they only ever point at widgets of
     * the most recently built row.
     */
    ImageView photo;
    TextView title;
    TextView details;
    TextView remark;
    TextView date;
    TextView timestamp;

    public HistoryAdapter(Context context, List<SystemMsg> items) {
        this.context = context;
        list = items;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    /**
     * Builds an image row: the photo is resized to the full screen size stored statically in
     * BaseActivity, the cover is loaded through Glide with source-level disk caching, and the
     * remark is rendered as HTML.
     */
    private View getSetupViewMsg(SystemMsg msg) {

        // Inflating with a null parent means the root's XML layout parameters are not applied; the
        // ListView assigns its own.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_msg_info, null);
        title = (TextView) view.findViewById(R.id.tv_item_title);
        date = (TextView) view.findViewById(R.id.tv_item_date);
        remark = (TextView) view.findViewById(R.id.tv_msg_msg);
        photo = (ImageView) view.findViewById(R.id.tv_msg_image);
        timestamp = (TextView) view.findViewById(R.id.timestamp);
        details = (TextView) view.findViewById(R.id.tv_look_details);
        // The cast assumes the photo's parent in this layout is a LinearLayout; any other parent
        // would throw ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) photo.getLayoutParams();
        lp.height = BaseActivity.screenheight;
        lp.width = BaseActivity.screenwidth;
        photo.setLayoutParams(lp);
        Glide.with(this.context)
                .load(msg.getCoverPhoto())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(photo);
        // Both date views show the same createDate string.
        date.setText(msg.getCreateDate());
        timestamp.setText(msg.getCreateDate());
        title.setText(msg.getTitle());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }
        };
        // On API 24 and later the flagged overload is used; older versions only have the
        // single-argument form, and both parse in legacy mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            remark.setText(Html.fromHtml(msg.getRemark(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            remark.setText(Html.fromHtml(msg.getRemark()));
        }
        return view;
    }

    private View getSetUpViewText(SystemMsg msg) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_msg_text_info, null);
        title = (TextView) view.findViewById(R.id.tv_item_title);
        date = (TextView) view.findViewById(R.id.tv_item_date);
        remark = (TextView) view.findViewById(R.id.tv_msg_msg);
        timestamp = (TextView) view.findViewById(R.id.timestamp);
        details = (TextView) view.findViewById(R.id.tv_look_details);

        // Only types "2" and "6" reach this method, so the details link is hidden for "2" and
        // shown for "6".
        if (msg.getMediaType().equals("2")) {
            details.setVisibility(View.GONE);
        } else {
            details.setVisibility(View.VISIBLE);
        }
        timestamp.setText(msg.getCreateDate());
        title.setText(msg.getTitle());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            remark.setText(Html.fromHtml(msg.getRemark(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            remark.setText(Html.fromHtml(msg.getRemark()));
        }
        ToolUtils.textHtmlClick(context, remark);
        details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping details only posts a CheckAmmountView event on the default EventBus; the
                // response is left to whatever subscriber is registered there.
                EventBus.getDefault().post(new Event.CheckAmmountView());
            }
        });
        return view;
    }

    private View getSetupViewCoupons(SystemMsg msg) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_coupons_info, null);

        TextView system_shop_name = (TextView) view.findViewById(R.id.system_shop_name);
        TextView system_shop_remark = (TextView) view.findViewById(R.id.system_shop_remark);
        TextView system_shop_time = (TextView) view.findViewById(R.id.system_shop_time);
        TextView system_store_name = (TextView) view.findViewById(R.id.system_store_name);
        TextView system_shop_distance = (TextView) view.findViewById(R.id.system_shop_distance);
        TextView system_shop_address = (TextView) view.findViewById(R.id.system_shop_address);
        timestamp = (TextView) view.findViewById(R.id.timestamp);
        // The remark must hold a JSON array with at least one card. Shop name, dates and location
        // all come from the first element.
        List<CardInfoBean> mList = DataFactory.jsonToArrayList(msg.getRemark(), CardInfoBean.class);
        system_shop_name.setText(mList.get(0).getShopStore().getShop().getShopName());
        // For example, three cards fill the "more" template with "3". A single card shows its
        // consume amount in the template, then its coupon amount with 元 appended.
        if (mList.size() > 1) {
            String strInfo = String.format(context.getResources().getString(R.string.system_coupons_info_more), String.valueOf(mList.size()));
            system_shop_remark.setText(strInfo);
        } else {
            String cardInfoStr = String.format(context.getResources().getString(R.string.card_details_info), mList.get(0).getConsumeMoney());
            cardInfoStr += mList.get(0).getCouponMoney() + "元";
            system_shop_remark.setText(cardInfoStr);
        }
        // The start date is formatted into the template, and the formatted end date is appended
        // after it to form the validity range.
        String dateStr = String.format(context.getResources().getString(R.string.card_details_time), DateUtil.getFormatTime(mList.get(0).getStrDate()));
        dateStr += DateUtil.getFormatTime(mList.get(0).getEndDate());
        system_shop_time.setText(dateStr);
        // Store coordinates are converted with GpsUtil.bdToGaoDe before the distance from the
        // app's current latitude and longitude is computed.
        GpsLocation location = GpsUtil.bdToGaoDe(mList.get(0).getShopStore().getLatitude(), mList.get(0).getShopStore().getLongitude());
        double distance = GpsUtil.GetDistance(CsipApp.latitude, CsipApp.longitude, location.getLatitude(), location.getLongitude());
        timestamp.setText(msg.getCreateDate());
        String distanceStr = String.format(context.getResources().getString(R.string.card_distance), ToolUtils.valueToegular(2, String.valueOf(distance)));
        system_shop_distance.setText(distanceStr);
        system_store_name.setText(mList.get(0).getShopStore().getStoreName());
        system_shop_address.setText(mList.get(0).getShopStore().getAddress());

        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Dispatch uses equals on the media type, so every message must have a non-null media
        // type.
        SystemMsg msg = list.get(position);
        View view = null;
        if (msg.getMediaType().equals("2")) {
            view = getSetUpViewText(msg);
        } else if (msg.getMediaType().equals("7")) {
            //优惠券
            view = getSetupViewCoupons(msg);
        } else if (msg.getMediaType().equals("6")) {
            view = getSetUpViewText(msg);
        } else {
            // Any media type other than "2", "6" or "7", including unknown values, falls through
            // to the image layout.
            view = getSetupViewMsg(msg);
        }
        return view;
    }
}
