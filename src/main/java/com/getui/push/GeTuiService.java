package com.getui.push;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.db.unReadMsgBean;
import com.hh.csipsimple.db.unReadMsgBeanDao;
import com.hh.csipsimple.db.unReceiveCard;
import com.hh.csipsimple.db.unReceiveCardDao;

import java.util.List;

/**
 * 推送消息的未读数量管理。
 * 每个用户每个商家一行未读数量（unReadMsgBean），系统消息用 SYSTEM_SHOP_ID 作为商家id；
 * 未领取的优惠券数量存在 unReceiveCard 中。
 */
public class GeTuiService {

    /**
     * 系统消息的商家id
     */
    public static final String SYSTEM_SHOP_ID = "system";

    private static GeTuiService instance;

    private GeTuiService() {
    }

    public static synchronized GeTuiService getInstance() {
        if (instance == null) {
            instance = new GeTuiService();
        }
        return instance;
    }

    /**
     * 系统消息未读数量
     */
    public int getSystemUnreaderCount() {
        return getBuinessUnreadCount(SYSTEM_SHOP_ID);
    }

    /**
     * 所有商家消息的未读数量（不含系统消息）
     */
    public synchronized int getBuinessUnreadCount() {
        List<unReadMsgBean> list = CsipApp.getDaoSession().getUnReadMsgBeanDao().queryBuilder()
                .where(unReadMsgBeanDao.Properties.Userid.eq(getUserId()),
                        unReadMsgBeanDao.Properties.ShopId.notEq(SYSTEM_SHOP_ID))
                .list();
        int count = 0;
        for (unReadMsgBean bean : list) {
            count += bean.getUnReadCount();
        }
        return count;
    }

    /**
     * 某个商家的未读数量，shopId 为 null 时为系统消息
     */
    public synchronized int getBuinessUnreadCount(String shopId) {
        unReadMsgBean bean = findUnread(shopId);
        return bean == null ? 0 : bean.getUnReadCount();
    }

    /**
     * 清空某个商家的未读数量，shopId 为 null 时为系统消息
     */
    public synchronized void clearPushUnreadCount(String shopId) {
        unReadMsgBean bean = findUnread(shopId);
        if (bean != null) {
            CsipApp.getDaoSession().getUnReadMsgBeanDao().delete(bean);
        }
    }

    /**
     * 收到一条推送，该商家的未读数量加一
     */
    synchronized void addPushUnreadCount(String shopId) {
        unReadMsgBeanDao dao = CsipApp.getDaoSession().getUnReadMsgBeanDao();
        unReadMsgBean bean = findUnread(shopId);
        if (bean == null) {
            bean = new unReadMsgBean();
            bean.setUserid(getUserId());
            bean.setShopId(shopId == null ? SYSTEM_SHOP_ID : shopId);
            bean.setUnReadCount(1);
            dao.insert(bean);
        } else {
            bean.setUnReadCount(bean.getUnReadCount() + 1);
            dao.update(bean);
        }
    }

    /**
     * 更新当前用户未领取的优惠券数量
     */
    public synchronized void UpdateUnreadCouponsCount(String count) {
        unReceiveCardDao dao = CsipApp.getDaoSession().getUnReceiveCardDao();
        unReceiveCard bean = findCoupons();
        if (bean == null) {
            bean = new unReceiveCard();
            bean.setUserid(getUserId());
            bean.setUnReceivecount(count);
            dao.insert(bean);
        } else {
            bean.setUnReceivecount(count);
            dao.update(bean);
        }
    }

    /**
     * 当前用户未领取的优惠券数量
     */
    synchronized int getUnreadCouponsCount() {
        unReceiveCard bean = findCoupons();
        if (bean == null) {
            return 0;
        }
        try {
            return Integer.valueOf(bean.getUnReceivecount());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private unReadMsgBean findUnread(String shopId) {
        return CsipApp.getDaoSession().getUnReadMsgBeanDao().queryBuilder()
                .where(unReadMsgBeanDao.Properties.Userid.eq(getUserId()),
                        unReadMsgBeanDao.Properties.ShopId.eq(shopId == null ? SYSTEM_SHOP_ID : shopId))
                .limit(1)
                .unique();
    }

    private unReceiveCard findCoupons() {
        return CsipApp.getDaoSession().getUnReceiveCardDao().queryBuilder()
                .where(unReceiveCardDao.Properties.Userid.eq(getUserId()))
                .limit(1)
                .unique();
    }

    private String getUserId() {
        String userId = ProfileDo.getInstance().getUserId();
        return userId == null ? "" : userId;
    }
}
