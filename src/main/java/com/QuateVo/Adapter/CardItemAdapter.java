/*
 * Binds a list of coupon records to recycled card rows. Each row shows the coupon amount, the
 * spend threshold, the title, the validity range and the store name. A marker follows the state
 * code, and the row also shows how far the store is from the app's stored position. Row views are
 * looked up once and cached in a holder kept in the view's tag. Tapping the claim text passes the
 * row position and coupon number to the listener given at construction. The list is kept by
 * reference, so changes to it appear after the adapter is refreshed.
 */
package com.QuateVo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.CardInfoBean;
import com.hh.csipsimple.bean.GpsLocation;
import com.hh.csipsimple.utils.GpsUtil;

import java.math.BigDecimal;
import java.util.List;

public class CardItemAdapter extends BaseAdapter {

    private Context context;
    private List<CardInfoBean> mList;
    /**
     * Called from each row's claim click. It is stored as given, so a null listener only fails
     * when a claim text is tapped.
     */
    private onGetCardListen mListen;

    /**
     * Receives the tapped row's position and that row's coupon number.
     */
    public interface onGetCardListen {
        void doGetCardListen(int postion, String cardNum);
    }

    public CardItemAdapter(Context context, List<CardInfoBean> list,onGetCardListen listen) {
        this.context = context;
        mList = list;
        mListen = listen;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list is reordered or
        // items are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Wrapper wrapper = null;
        // A fresh row is inflated and its child views are looked up once. Recycled rows reuse the
        // holder stored in the tag, which avoids repeated findViewById calls while scrolling.
        if (convertView == null) {
            wrapper = new Wrapper();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_card_item, null);
            wrapper.cardAmount = (TextView) convertView.findViewById(R.id.card_ammount);
            wrapper.cardDisAmount = (TextView) convertView.findViewById(R.id.card_dis_ammount);
            wrapper.cardInfo = (TextView) convertView.findViewById(R.id.card_info_txt);
            wrapper.cardTime = (TextView) convertView.findViewById(R.id.card_time_frame);
            wrapper.cardOverImg = (ImageView) convertView.findViewById(R.id.card_over_img);
            wrapper.cardDistance = (TextView) convertView.findViewById(R.id.card_distance_text);
            wrapper.cardBusiness = (TextView) convertView.findViewById(R.id.card_business);
            wrapper.cardGetCard = (TextView) convertView.findViewById(R.id.card_get_text);
            convertView.setTag(wrapper);
        } else {
            wrapper = (Wrapper) convertView.getTag();
        }


        final  CardInfoBean bean = mList.get(position);
        wrapper.cardAmount.setText(bean.getCouponMoney());
        // Fills the card_ammount string resource with the coupon's consume money to build the
        // spend-threshold line.
        String smallAmount = String.format(context.getResources().getString(R.string.card_ammount), bean.getConsumeMoney());
        wrapper.cardDisAmount.setText(smallAmount);
        wrapper.cardInfo.setText(bean.getCouponTitle());
        // Both dates pass through ChagneToString and are joined with a dash, e.g. "12345678" and
        // "87654321" become "1234.56.78-8765.43.21".
        String strTime = ChagneToString(bean.getStrDate());
        String endTime = ChagneToString(bean.getEndDate());
        wrapper.cardTime.setText(strTime + "-" + endTime);



        // state  存放  券状态  1  未领取    2已领取     3已用完    4  已过期
        if (bean.getState().equals("1")) {
            wrapper.cardOverImg.setVisibility(View.GONE);
            wrapper.cardGetCard.setVisibility(View.VISIBLE);
        } else if (bean.getState().equals("2")) {
            wrapper.cardOverImg.setVisibility(View.GONE);
            wrapper.cardGetCard.setVisibility(View.GONE);
        } else if (bean.getState().equals("3")) {
            wrapper.cardOverImg.setVisibility(View.VISIBLE);
            wrapper.cardOverImg.setImageResource(R.mipmap.card_over_img);
            wrapper.cardGetCard.setVisibility(View.GONE);
        } else if (bean.getState().equals("4")) {
            wrapper.cardOverImg.setVisibility(View.VISIBLE);
            wrapper.cardOverImg.setImageResource(R.mipmap.card_expire_img);
            wrapper.cardGetCard.setVisibility(View.GONE);
        }




        // A coordinate of exactly 0.0 is treated as unknown, and the row's distance is hidden. The
        // store's null checks come before its zero checks because comparing a null boxed value
        // with 0.0 would unbox it and throw.
        if (CsipApp.latitude == 0.0 ||CsipApp.longitude == 0.0 ||
                bean.getShopStore().getLatitude() == null ||bean.getShopStore().getLongitude() == null||
                bean.getShopStore().getLatitude() == 0.0 ||bean.getShopStore().getLongitude() == 0.0
                ){
            //如果有一个为空，就不显示位置
            wrapper.cardDistance.setVisibility(View.GONE);
        }else {
            wrapper.cardDistance.setVisibility(View.VISIBLE);
            // 根据经纬度求出离用户的距离
            GpsLocation location = GpsUtil.bdToGaoDe(bean.getShopStore().getLatitude(), bean.getShopStore().getLongitude());
            // Only the store's coordinates go through bdToGaoDe before the distance is measured.
            // The app's own latitude and longitude are used as stored.
            double distance = GpsUtil.GetDistance(CsipApp.latitude, CsipApp.longitude, location.getLatitude(), location.getLongitude());
            // Truncates toward zero at two decimals: 1.23789 shows as 1.23 and 0.999 as 0.99.
            // Values are never rounded up.
            BigDecimal bgDecimal = new BigDecimal(distance);
            double truncatedDistance = bgDecimal.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            // The 0.1 threshold pairs with the under-100-metre label, so the distance is handled
            // as kilometres. The untruncated value is compared: 0.0999 shows the label, while 0.1
            // goes on to show "0.1".
            if (distance < 0.1){
                wrapper.cardDistance.setText("小于100米");
            }else {
                String disString = String.format(context.getResources().getString(R.string.card_distance), String.valueOf(truncatedDistance));
                wrapper.cardDistance.setText(disString);
            }
        }




        // The listener is attached on every bind so a recycled view reports its current position
        // and coupon number, not those of the row it first held.
        wrapper.cardGetCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListen.doGetCardListen(position,bean.getCouponNum());
            }
        });
        wrapper.cardBusiness.setText(bean.getShopStore().getStoreName());
        return convertView;
    }

    /**
     * Requires at least six characters. It inserts dots after the fourth and sixth characters and
     * keeps everything after the sixth, so "12345678" becomes "1234.56.78". Shorter input makes
     * substring throw StringIndexOutOfBoundsException.
     */
    private String ChagneToString(String str) {
        String strY = str.substring(0, 4);
        String strM = str.substring(4, 6);
        String strD = str.substring(6, str.length());
        return strY + "." + strM + "." + strD;
    }


    /**
     * Holds the eight child views of one row. It is created once per inflated view and retrieved
     * through the view tag.
     */
    private class Wrapper {
        TextView cardAmount; // 优惠券面额
        TextView cardDisAmount; // 优惠券满减
        TextView cardInfo; // 商品标题
        TextView cardTime; // 有效期
        ImageView cardOverImg; // 超时标志
        TextView cardDistance;//距离
        TextView cardBusiness;//商家
        TextView cardGetCard;//领取卡券
    }
}
