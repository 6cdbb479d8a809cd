/*
 * Holds one DAO per local table for a single session, each built from a private copy of the
 * master's config. The constructor repeats the same four steps for each of the six entities,
 * clear() empties every identity scope, and the getters hand out the DAOs built up front. Adding
 * an entity means adding a config field, a DAO field, a constructor block, a clear() line and a
 * getter here, plus registration in DaoMaster.
 */
package com.dralatro.rbmanager.AppMarketControl.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.dralatro.rbmanager.AppMarketControl.Model.AppInstallStatusModel;
import com.dralatro.rbmanager.AppMarketControl.Model.PermitPadModel;
import com.dralatro.rbmanager.AppMarketControl.Model.RecAudioModel;
import com.dralatro.rbmanager.AppMarketControl.Model.DakaVideoModel;
import com.dralatro.rbmanager.mode.entity.MessageItemBean;
import com.dralatro.rbmanager.modeule.reminder.model.bean.NoteModel;

/**
 * Session over the app's local tables; one DAO per entity (generator form).
 */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig appInstallStatusModelDaoConfig;
    private final DaoConfig permitPadModelDaoConfig;
    private final DaoConfig recAudioModelDaoConfig;
    private final DaoConfig dakaVideoModelDaoConfig;
    private final DaoConfig messageItemBeanDaoConfig;
    private final DaoConfig noteModelDaoConfig;

    private final AppInstallStatusModelDao appInstallStatusModelDao;
    private final PermitPadModelDao permitPadModelDao;
    private final RecAudioModelDao recAudioModelDao;
    private final DakaVideoModelDao dakaVideoModelDao;
    private final MessageItemBeanDao messageItemBeanDao;
    private final NoteModelDao noteModelDao;

    /**
     * type chooses the identity scope applied to every DAO in this session; DaoMaster.newSession()
     * passes Session unless the caller picks another.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity scope, so the caches of separate
        // sessions stay apart. A DAO class missing from daoConfigMap makes get return null, and
        // the clone then throws.
        appInstallStatusModelDaoConfig = daoConfigMap.get(AppInstallStatusModelDao.class).clone();
        appInstallStatusModelDaoConfig.initIdentityScope(type);
        appInstallStatusModelDao = new AppInstallStatusModelDao(appInstallStatusModelDaoConfig, this);
        // Registering by entity class lets the base session route generic calls on
        // AppInstallStatusModel objects to this DAO.
        registerDao(AppInstallStatusModel.class, appInstallStatusModelDao);

        permitPadModelDaoConfig = daoConfigMap.get(PermitPadModelDao.class).clone();
        permitPadModelDaoConfig.initIdentityScope(type);
        permitPadModelDao = new PermitPadModelDao(permitPadModelDaoConfig, this);
        registerDao(PermitPadModel.class, permitPadModelDao);

        recAudioModelDaoConfig = daoConfigMap.get(RecAudioModelDao.class).clone();
        recAudioModelDaoConfig.initIdentityScope(type);
        recAudioModelDao = new RecAudioModelDao(recAudioModelDaoConfig, this);
        registerDao(RecAudioModel.class, recAudioModelDao);

        dakaVideoModelDaoConfig = daoConfigMap.get(DakaVideoModelDao.class).clone();
        dakaVideoModelDaoConfig.initIdentityScope(type);
        dakaVideoModelDao = new DakaVideoModelDao(dakaVideoModelDaoConfig, this);
        registerDao(DakaVideoModel.class, dakaVideoModelDao);

        messageItemBeanDaoConfig = daoConfigMap.get(MessageItemBeanDao.class).clone();
        messageItemBeanDaoConfig.initIdentityScope(type);
        messageItemBeanDao = new MessageItemBeanDao(messageItemBeanDaoConfig, this);
        registerDao(MessageItemBean.class, messageItemBeanDao);

        // The order of these blocks has no effect, because each entity's config, scope and DAO are
        // independent of the others.
        noteModelDaoConfig = daoConfigMap.get(NoteModelDao.class).clone();
        noteModelDaoConfig.initIdentityScope(type);
        noteModelDao = new NoteModelDao(noteModelDaoConfig, this);
        registerDao(NoteModel.class, noteModelDao);
    }

    /**
     * Empties each identity scope, so entities already loaded are no longer served from cache and
     * the next query reads fresh rows; objects that callers still hold are left unchanged.
     */
    public void clear() {
        appInstallStatusModelDaoConfig.clearIdentityScope();
        permitPadModelDaoConfig.clearIdentityScope();
        recAudioModelDaoConfig.clearIdentityScope();
        dakaVideoModelDaoConfig.clearIdentityScope();
        messageItemBeanDaoConfig.clearIdentityScope();
        noteModelDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance on every call for the life of the session.
     */
    public AppInstallStatusModelDao getAppInstallStatusModelDao() {
        return appInstallStatusModelDao;
    }

    public PermitPadModelDao getPermitPadModelDao() {
        return permitPadModelDao;
    }

    public RecAudioModelDao getRecAudioModelDao() {
        return recAudioModelDao;
    }

    public DakaVideoModelDao getDakaVideoModelDao() {
        return dakaVideoModelDao;
    }

    public MessageItemBeanDao getMessageItemBeanDao() {
        return messageItemBeanDao;
    }

    public NoteModelDao getNoteModelDao() {
        return noteModelDao;
    }
}
