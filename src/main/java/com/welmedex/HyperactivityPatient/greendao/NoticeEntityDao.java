package com.welmedex.HyperactivityPatient.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welmedex.HyperactivityPatient.entitiy.NoticeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "NOTICE_ENTITY".
*/
public class NoticeEntityDao extends AbstractDao<NoticeEntity, Void> {

    public static final String TABLENAME = "NOTICE_ENTITY";

    /**
     * Properties of entity NoticeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * NoticeEntity has no key, so its only column is read at offset + 0 and bound at 1.
         */
        public final static Property NoticeString = new Property(0, String.class, "noticeString", false, "NOTICE_STRING");
    }


    public NoticeEntityDao(DaoConfig config) {
        super(config);
    }
    
    public NoticeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // No primary key column: rows are told apart only by SQLite's implicit rowid.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICE_ENTITY\" (" + //
                "\"NOTICE_STRING\" TEXT);"); // 0: noticeString
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTICE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Same binding as the SQLiteStatement overload below; a null text is left bound as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NoticeEntity entity) {
        stmt.clearBindings();
 
        String noticeString = entity.getNoticeString();
        if (noticeString != null) {
            stmt.bindString(1, noticeString);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoticeEntity entity) {
        stmt.clearBindings();
 
        String noticeString = entity.getNoticeString();
        if (noticeString != null) {
            stmt.bindString(1, noticeString);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is cached in the identity scope.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public NoticeEntity readEntity(Cursor cursor, int offset) {
        NoticeEntity entity = new NoticeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // noticeString
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NoticeEntity entity, int offset) {
        entity.setNoticeString(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(NoticeEntity entity, long rowId) {
        // Unsupported for an entity without a key property.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(NoticeEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(NoticeEntity entity) {
        // Without a key every save is an insert.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
