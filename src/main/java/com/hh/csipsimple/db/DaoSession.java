/*
 * Builds and holds one greenDAO session over a single Database. For each of thirteen entity DAOs
 * it takes a template DaoConfig from the supplied map, clones it, and gives the copy an identity
 * scope of the requested type. It then builds the DAO on that copy and registers it by entity
 * class. Callers reach a DAO through the typed getters, or through the generic AbstractDaoSession
 * methods, which look it up by the entity's class. The configs and DAOs are fixed at construction,
 * and clear() only empties the per-session identity caches held in the cloned configs.
 */
package com.hh.csipsimple.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned DaoConfig per entity table. Because initIdentityScope is called on each clone in
     * the constructor, each clone carries this session's own identity scope for that table.
     */
    private final DaoConfig addUserTimestampBeanDaoConfig;
    private final DaoConfig cardcouponactiveBeanDaoConfig;
    private final DaoConfig chatNumberBeanDaoConfig;
    private final DaoConfig friendNumberBeanDaoConfig;
    private final DaoConfig goodsKeyBeanDaoConfig;
    private final DaoConfig groupInfoBeanDaoConfig;
    private final DaoConfig integralactiveBeanDaoConfig;
    private final DaoConfig payAccoundIdDaoConfig;
    private final DaoConfig searchKeyBeanDaoConfig;
    private final DaoConfig storeDetailBeanDaoConfig;
    private final DaoConfig systemMsgDaoConfig;
    private final DaoConfig unReadMsgBeanDaoConfig;
    private final DaoConfig unReceiveCardDaoConfig;

    /**
     * DAOs built on the cloned configs above. The same instances are both returned by the getters
     * and registered with the base session.
     */
    private final addUserTimestampBeanDao addUserTimestampBeanDao;
    private final CardcouponactiveBeanDao cardcouponactiveBeanDao;
    private final ChatNumberBeanDao chatNumberBeanDao;
    private final FriendNumberBeanDao friendNumberBeanDao;
    private final GoodsKeyBeanDao goodsKeyBeanDao;
    private final groupInfoBeanDao groupInfoBeanDao;
    private final IntegralactiveBeanDao integralactiveBeanDao;
    private final payAccoundIdDao payAccoundIdDao;
    private final SearchKeyBeanDao searchKeyBeanDao;
    private final StoreDetailBeanDao storeDetailBeanDao;
    private final SystemMsgDao systemMsgDao;
    private final unReadMsgBeanDao unReadMsgBeanDao;
    private final unReceiveCardDao unReceiveCardDao;

    /**
     * The map must hold a DaoConfig for every one of the thirteen DAO classes used below. A
     * missing key makes get return null, so the clone call throws NullPointerException and the
     * session is never built. type is applied to every clone: with IdentityScopeType.Session,
     * repeated loads of one key return the same object, while with None each load builds a new
     * one.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps db and the entity-to-DAO registry that registerDao fills further
        // down.
        super(db);

        // Cloning leaves the caller's template config untouched, so several sessions can be built
        // from one map without sharing identity caches.
        addUserTimestampBeanDaoConfig = daoConfigMap.get(addUserTimestampBeanDao.class).clone();
        addUserTimestampBeanDaoConfig.initIdentityScope(type);

        cardcouponactiveBeanDaoConfig = daoConfigMap.get(CardcouponactiveBeanDao.class).clone();
        cardcouponactiveBeanDaoConfig.initIdentityScope(type);

        chatNumberBeanDaoConfig = daoConfigMap.get(ChatNumberBeanDao.class).clone();
        chatNumberBeanDaoConfig.initIdentityScope(type);

        friendNumberBeanDaoConfig = daoConfigMap.get(FriendNumberBeanDao.class).clone();
        friendNumberBeanDaoConfig.initIdentityScope(type);

        goodsKeyBeanDaoConfig = daoConfigMap.get(GoodsKeyBeanDao.class).clone();
        goodsKeyBeanDaoConfig.initIdentityScope(type);

        groupInfoBeanDaoConfig = daoConfigMap.get(groupInfoBeanDao.class).clone();
        groupInfoBeanDaoConfig.initIdentityScope(type);

        integralactiveBeanDaoConfig = daoConfigMap.get(IntegralactiveBeanDao.class).clone();
        integralactiveBeanDaoConfig.initIdentityScope(type);

        payAccoundIdDaoConfig = daoConfigMap.get(payAccoundIdDao.class).clone();
        payAccoundIdDaoConfig.initIdentityScope(type);

        searchKeyBeanDaoConfig = daoConfigMap.get(SearchKeyBeanDao.class).clone();
        searchKeyBeanDaoConfig.initIdentityScope(type);

        storeDetailBeanDaoConfig = daoConfigMap.get(StoreDetailBeanDao.class).clone();
        storeDetailBeanDaoConfig.initIdentityScope(type);

        systemMsgDaoConfig = daoConfigMap.get(SystemMsgDao.class).clone();
        systemMsgDaoConfig.initIdentityScope(type);

        unReadMsgBeanDaoConfig = daoConfigMap.get(unReadMsgBeanDao.class).clone();
        unReadMsgBeanDaoConfig.initIdentityScope(type);

        unReceiveCardDaoConfig = daoConfigMap.get(unReceiveCardDao.class).clone();
        unReceiveCardDaoConfig.initIdentityScope(type);

        // Every config must be fully set up, scope included, before this point, because each DAO
        // reads its table metadata and identity scope from the config it is given. Passing this
        // links each DAO back to the session.
        addUserTimestampBeanDao = new addUserTimestampBeanDao(addUserTimestampBeanDaoConfig, this);
        cardcouponactiveBeanDao = new CardcouponactiveBeanDao(cardcouponactiveBeanDaoConfig, this);
        chatNumberBeanDao = new ChatNumberBeanDao(chatNumberBeanDaoConfig, this);
        friendNumberBeanDao = new FriendNumberBeanDao(friendNumberBeanDaoConfig, this);
        goodsKeyBeanDao = new GoodsKeyBeanDao(goodsKeyBeanDaoConfig, this);
        groupInfoBeanDao = new groupInfoBeanDao(groupInfoBeanDaoConfig, this);
        integralactiveBeanDao = new IntegralactiveBeanDao(integralactiveBeanDaoConfig, this);
        payAccoundIdDao = new payAccoundIdDao(payAccoundIdDaoConfig, this);
        searchKeyBeanDao = new SearchKeyBeanDao(searchKeyBeanDaoConfig, this);
        storeDetailBeanDao = new StoreDetailBeanDao(storeDetailBeanDaoConfig, this);
        systemMsgDao = new SystemMsgDao(systemMsgDaoConfig, this);
        unReadMsgBeanDao = new unReadMsgBeanDao(unReadMsgBeanDaoConfig, this);
        unReceiveCardDao = new unReceiveCardDao(unReceiveCardDaoConfig, this);

        // Registration keys each DAO by its entity class. The base session uses this for its
        // generic calls, such as insert(entity) or load(Class, key), so an entity class left out
        // here would have no DAO to dispatch to.
        registerDao(addUserTimestampBean.class, addUserTimestampBeanDao);
        registerDao(CardcouponactiveBean.class, cardcouponactiveBeanDao);
        registerDao(ChatNumberBean.class, chatNumberBeanDao);
        registerDao(FriendNumberBean.class, friendNumberBeanDao);
        registerDao(GoodsKeyBean.class, goodsKeyBeanDao);
        registerDao(groupInfoBean.class, groupInfoBeanDao);
        registerDao(IntegralactiveBean.class, integralactiveBeanDao);
        registerDao(payAccoundId.class, payAccoundIdDao);
        registerDao(SearchKeyBean.class, searchKeyBeanDao);
        registerDao(StoreDetailBean.class, storeDetailBeanDao);
        registerDao(SystemMsg.class, systemMsgDao);
        registerDao(unReadMsgBean.class, unReadMsgBeanDao);
        registerDao(unReceiveCard.class, unReceiveCardDao);
    }
    
    /**
     * Empties the identity scope of all thirteen configs. Objects already handed out are
     * unchanged, but later loads build them from fresh database rows. Stored data is not touched.
     */
    public void clear() {
        addUserTimestampBeanDaoConfig.clearIdentityScope();
        cardcouponactiveBeanDaoConfig.clearIdentityScope();
        chatNumberBeanDaoConfig.clearIdentityScope();
        friendNumberBeanDaoConfig.clearIdentityScope();
        goodsKeyBeanDaoConfig.clearIdentityScope();
        groupInfoBeanDaoConfig.clearIdentityScope();
        integralactiveBeanDaoConfig.clearIdentityScope();
        payAccoundIdDaoConfig.clearIdentityScope();
        searchKeyBeanDaoConfig.clearIdentityScope();
        storeDetailBeanDaoConfig.clearIdentityScope();
        systemMsgDaoConfig.clearIdentityScope();
        unReadMsgBeanDaoConfig.clearIdentityScope();
        unReceiveCardDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO instance created in the constructor, and returns the same
     * object on every call.
     */
    public addUserTimestampBeanDao getAddUserTimestampBeanDao() {
        return addUserTimestampBeanDao;
    }

    public CardcouponactiveBeanDao getCardcouponactiveBeanDao() {
        return cardcouponactiveBeanDao;
    }

    public ChatNumberBeanDao getChatNumberBeanDao() {
        return chatNumberBeanDao;
    }

    public FriendNumberBeanDao getFriendNumberBeanDao() {
        return friendNumberBeanDao;
    }

    public GoodsKeyBeanDao getGoodsKeyBeanDao() {
        return goodsKeyBeanDao;
    }

    public groupInfoBeanDao getGroupInfoBeanDao() {
        return groupInfoBeanDao;
    }

    public IntegralactiveBeanDao getIntegralactiveBeanDao() {
        return integralactiveBeanDao;
    }

    public payAccoundIdDao getPayAccoundIdDao() {
        return payAccoundIdDao;
    }

    public SearchKeyBeanDao getSearchKeyBeanDao() {
        return searchKeyBeanDao;
    }

    public StoreDetailBeanDao getStoreDetailBeanDao() {
        return storeDetailBeanDao;
    }

    public SystemMsgDao getSystemMsgDao() {
        return systemMsgDao;
    }

    public unReadMsgBeanDao getUnReadMsgBeanDao() {
        return unReadMsgBeanDao;
    }

    public unReceiveCardDao getUnReceiveCardDao() {
        return unReceiveCardDao;
    }

}
