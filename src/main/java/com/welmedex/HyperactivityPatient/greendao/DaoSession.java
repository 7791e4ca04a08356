/*
 * Holds one working DAO per entity for a single database session. The constructor takes the
 * per-class configs registered by DaoMaster and gives each one its own identity scope of the
 * requested type. It then builds the DAOs on those configs and registers them by entity class.
 * clear empties those per-session caches.
 */
package com.welmedex.HyperactivityPatient.greendao;

import com.welmedex.HyperactivityPatient.entitiy.NoticeEntity;
import com.welmedex.HyperactivityPatient.model.ActiveMessage;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept as fields so that clear can reach the same identity scopes the DAOs use.
     */
    private final DaoConfig activeMessageDaoConfig;
    private final DaoConfig noticeEntityDaoConfig;

    private final ActiveMessageDao activeMessageDao;
    private final NoticeEntityDao noticeEntityDao;

    /**
     * Each DAO gets its own copy of the master's config, so identity scopes are per session.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's shared config untouched. initIdentityScope then attaches a
        // cache that only this session sees.
        activeMessageDaoConfig = daoConfigMap.get(ActiveMessageDao.class).clone();
        activeMessageDaoConfig.initIdentityScope(type);

        noticeEntityDaoConfig = daoConfigMap.get(NoticeEntityDao.class).clone();
        noticeEntityDaoConfig.initIdentityScope(type);

        activeMessageDao = new ActiveMessageDao(activeMessageDaoConfig, this);
        noticeEntityDao = new NoticeEntityDao(noticeEntityDaoConfig, this);

        // Registration by entity class lets the generic session methods, such as insert(entity),
        // find the matching DAO.
        registerDao(ActiveMessage.class, activeMessageDao);
        registerDao(NoticeEntity.class, noticeEntityDao);
    }
    
    public void clear() {
        // After this, loads read rows from the database again instead of returning cached objects.
        activeMessageDaoConfig.clearIdentityScope();
        noticeEntityDaoConfig.clearIdentityScope();
    }

    public ActiveMessageDao getActiveMessageDao() {
        return activeMessageDao;
    }

    public NoticeEntityDao getNoticeEntityDao() {
        return noticeEntityDao;
    }

}
