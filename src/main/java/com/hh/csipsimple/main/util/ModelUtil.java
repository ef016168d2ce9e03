/*
 * Static source of fixed data for the home and goods screens: a banner list, channel grid entries,
 * a notice, sort and filter options, tab channels and placeholder "no data" rows. getStoreData
 * reads the current user's store through the application's greenDAO session. getTabCategoryData
 * fetches categories asynchronously and posts the parsed list on the default EventBus as
 * getTabCategoryDataEvent. getTabCategoryItem turns such a list into tab channels and always puts
 * the default "综合" tab first.
 */
package com.hh.csipsimple.main.util;

import android.content.Context;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.DynamicBean;
import com.hh.csipsimple.db.StoreDetailBean;
import com.hh.csipsimple.db.StoreDetailBeanDao;
import com.hh.csipsimple.main.model.ChannelEntity;
import com.hh.csipsimple.main.model.FilterEntity;
import com.hh.csipsimple.main.model.OperationEntity;
import com.hh.csipsimple.tbk.bean.TbkCategoryBean;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.tbk.utils.TbkUrlHandle;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.view.tagBar.Channel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;

public class ModelUtil {
    /**
     * Tag values stored in ChannelEntity.tag; getChannelData uses eight of them to mark its
     * entries.
     */
    public static  final int ITEM_CALL = 1;
    public static final int ITEM_QR = 2;//付款码
    public static final int ITEM_COUPONS = 3;//商家活动
    public static final int ITEM_RECHARGE = 4;
    public static  final int ITEM_BUINESS = 6;//商家中心
    public static  final int ITEM_STORE = 7;
    public static  final int ITEM_SUPER = 8;
    public static final int ITEM_FLY_PIG = 9;
    public static final int ITEM_TBUY = 10;
    public static final int ITEM_ATB = 11;
    public static final int ITEM_JHS = 12;
    public static final int ITEM_SPEAD = 13;//我要推广
    public static final int ITEM_SIGN = 14;//签到


    public static List<String> getBannerData(){
        List<String> list = new ArrayList<>();
        list.add("http://img2.imgtn.bdimg.com/it/u=2850936076,2080165544&fm=206&gp=0.jpg");
        return list;
    }
    /**
     * Builds eight entries. The first four use the (title, tips, tag, icon) constructor and keep
     * issmall false. The last four use (title, tips, icon, tag, issmall) with issmall true.
     */
    public static List<ChannelEntity> getChannelData(){
        List<ChannelEntity> list = new ArrayList<>();
        list.add(new ChannelEntity("商家中心","", ITEM_BUINESS, R.mipmap.shop_center));
        list.add(new ChannelEntity("付款码","", ITEM_QR, R.mipmap.pay_code));
        list.add(new ChannelEntity("商家活动","",ITEM_COUPONS,R.mipmap.shop_activity));
        list.add(new ChannelEntity("签到","",ITEM_SIGN, R.mipmap.check_out));

        // In this constructor the icon id comes before the tag.
        list.add(new ChannelEntity("历史商家","", R.mipmap.history_shop,ITEM_SUPER,true));
        list.add(new ChannelEntity("话呗充值","",R.mipmap.fee_cost, ITEM_FLY_PIG,true));
        list.add(new ChannelEntity("客服中心","",R.mipmap.service_center,ITEM_JHS,true));
        list.add(new ChannelEntity("我要推广","",R.mipmap.spread,ITEM_SPEAD,true));
        return list;
    }
    public  static List<DynamicBean> getNoticeData(){//公告信息
        List<DynamicBean> list = new ArrayList<>();
        list.add(new DynamicBean("当前无公告",""));
        return list;
    }
    public static String getTitleData(){//附近商家
        return "附近商家";
    }
    public static StoreDetailBean getStoreData(Context mContext){
        StoreDetailBeanDao mDao= CsipApp.getDaoSession().getStoreDetailBeanDao();
        QueryBuilder<StoreDetailBean> qb = mDao.queryBuilder();
        // Only rows whose UserId equals the id from ProfileDo are matched.
        List<StoreDetailBean> list = qb.where(StoreDetailBeanDao.Properties.UserId.eq(
                ProfileDo.getInstance().getUserId())).list();
        // With no match it returns a new empty StoreDetailBean rather than null; with several
        // matches only the first is used.
        return list.size()>0?list.get(0):new StoreDetailBean();

    }
    public static List<OperationEntity> getOperationData(){
        List<OperationEntity> list = new ArrayList<>();
        return list;
    }


    public static List<FilterEntity> getCategoryData(){
        List<FilterEntity> list = new ArrayList<>();
        list.add(new FilterEntity("全部","1"));
        return list;
    }

    public static ArrayList<Channel> getCategoryTab(){
        ArrayList<Channel> list = new ArrayList<>();
        list.add(new Channel("", "综合"));
        return list;
    }



    public static void getTabCategoryData(final Context mContext, boolean isTao){
         // The result comes back asynchronously, so this method returns nothing and callers must
         // subscribe to the event.
         TbkUrlHandle.getTbkCateoryList(isTao, mContext ,"1", "1000",new StringMsgParser() {
            @Override
            public void onSuccess(String extra) throws JSONException {
                // onSuccess declares JSONException, so a parse error is thrown out of the callback
                // and no event is posted.
                List<TbkCategoryBean> list = DataFactory.jsonToArrayList(extra, TbkCategoryBean.class);
                EventBus.getDefault().post(new Event.getTabCategoryDataEvent(list));

            }

            @Override
            public void onFailed(String errorMessage) {

            }
        });

    }




    /**
     * Always returns a list that starts with Channel("", "综合"), followed by one Channel per
     * category (its id and name) in input order. For example, categories A and B give [综合, A, B],
     * and null gives only [综合]. HeaderTabView calls this with null for its first tabs.
     */
    public static ArrayList<Channel> getTabCategoryItem(List<TbkCategoryBean> _list ){
        List<TbkCategoryBean> list = new ArrayList<>();
        if (_list!=null) {
            for (TbkCategoryBean item : _list) {
                list.add(item);
            }

            ArrayList<Channel> items =new ArrayList<>();
            items.add(new Channel("", "综合"));
            if (list!=null){
                for (int i=0;i<list.size();i++){
                    Channel item = new Channel(list.get(i).getId(),list.get(i).getName());
                    items.add(item);
                }
            }

            return items;
        }else {
            ArrayList<Channel> items =new ArrayList<>();
            items.add(new Channel("", "综合"));
            return items;

        }

    }
    /**
     * Each option pairs a label with a value string; the default option has an empty value.
     */
    public static List<FilterEntity> getSortData(){
        List<FilterEntity> list = new ArrayList<>();
        list.add(new FilterEntity("综合排序","" ));
        list.add(new FilterEntity("离我最近","distance,asc"));
        list.add(new FilterEntity("评分最高","rating,desc"));
        list.add(new FilterEntity("销量最好","saledCount,desc"));
        return list;
    }
    /**
     * The value "1" appears on two entries, so a value alone does not tell the options apart; the
     * label does.
     */
    public static List<FilterEntity> getFilterData(){
        List<FilterEntity> list = new ArrayList<>();

        list.add(new FilterEntity("卡券","3"));
        list.add(new FilterEntity("满减","2"));
        list.add(new FilterEntity("折扣","1"));

        list.add(new FilterEntity("联盟商家","1"));
        list.add(new FilterEntity("普通商家","0"));
        return list;
    }


    public static List<StoreDetailBean> getSortTravelingData(FilterEntity data){

        List<StoreDetailBean> list = new ArrayList<>();
        return list;
    }
    public  static  List<StoreDetailBean> getFilterTravelingData(FilterEntity data ){
        List<StoreDetailBean> list = new ArrayList<>();
        return list;
    }

    /**
     * Returns a one-element list whose single item is flagged noData and carries the given height.
     */
    public static List<StoreDetailBean> getNoDataEntity(int height){
        List<StoreDetailBean> list = new ArrayList<>();
        StoreDetailBean item = new StoreDetailBean();
        item.setNoData(true);
        item.setHeight(height);
        list.add(item);
        return list;
    }
    /**
     * Same placeholder as getNoDataEntity, built for the goods list type.
     */
    public static List<TbkShopItemBean> getNoDataGoods(int height){
        List<TbkShopItemBean> list = new ArrayList<>();
        TbkShopItemBean item = new TbkShopItemBean();
        item.setNoData(true);
        item.setHeight(height);
        list.add(item);
        return list;
    }

}
