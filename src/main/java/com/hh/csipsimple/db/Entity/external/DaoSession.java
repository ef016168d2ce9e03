package com.hh.csipsimple.db.Entity.external;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of the external (region) database, sharing the identity scope type given at
 * construction.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig regionCodeBeanDaoConfig;

    private final regionCodeBeanDao regionCodeBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        regionCodeBeanDaoConfig = daoConfigMap.get(regionCodeBeanDao.class).clone();
        regionCodeBeanDaoConfig.initIdentityScope(type);

        regionCodeBeanDao = new regionCodeBeanDao(regionCodeBeanDaoConfig, this);

        registerDao(regionCodeBean.class, regionCodeBeanDao);
    }

    public void clear() {
        regionCodeBeanDaoConfig.clearIdentityScope();
    }

    public regionCodeBeanDao getRegionCodeBeanDao() {
        return regionCodeBeanDao;
    }

}
