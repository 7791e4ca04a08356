/*
 * Maps ActiveMessage entities to the ACTIVE_MESSAGE SQLite table for greenDAO. Properties gives
 * each column an ordinal, a Java type, a property name and a column name; createTable and
 * dropTable run the DDL. The two bindValues overloads write an entity into an insert or update
 * statement, and the readEntity methods build or refill an entity from a cursor row. All of them
 * use the same 19-column order: Property ordinal n matches cursor column offset + n and statement
 * parameter n + 1, and after an insert updateKeyAfterInsert copies the new row id into the entity.
 */
package com.welmedex.HyperactivityPatient.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welmedex.HyperactivityPatient.model.ActiveMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ACTIVE_MESSAGE".
*/
public class ActiveMessageDao extends AbstractDao<ActiveMessage, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ACTIVE_MESSAGE";

    /**
     * Properties of entity ActiveMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property marked as primary key (fourth argument true) and maps to column
         * _id. Its ordinal 0 is the read position at offset + 0 and, plus one, bind parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Openurl = new Property(3, String.class, "openurl", false, "OPENURL");
        public final static Property Pushtype = new Property(4, String.class, "pushtype", false, "PUSHTYPE");
        public final static Property Readed = new Property(5, String.class, "readed", false, "READED");
        public final static Property Messagekey = new Property(6, String.class, "messagekey", false, "MESSAGEKEY");
        public final static Property Messageid = new Property(7, String.class, "messageid", false, "MESSAGEID");
        public final static Property Historyid = new Property(8, String.class, "historyid", false, "HISTORYID");
        public final static Property Effectivetime = new Property(9, String.class, "effectivetime", false, "EFFECTIVETIME");
        public final static Property SendTime = new Property(10, String.class, "sendTime", false, "SEND_TIME");
        public final static Property Ids = new Property(11, String.class, "ids", false, "IDS");
        /**
         * UpdateTime and Badge are declared as primitive long and int, which matches their NOT
         * NULL columns; they are the only two bound and read without a null check.
         */
        public final static Property UpdateTime = new Property(12, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Badge = new Property(13, int.class, "badge", false, "BADGE");
        public final static Property Datatype = new Property(14, String.class, "datatype", false, "DATATYPE");
        public final static Property Dataid = new Property(15, String.class, "dataid", false, "DATAID");
        public final static Property Type = new Property(16, String.class, "type", false, "TYPE");
        public final static Property MessageText = new Property(17, String.class, "messageText", false, "MESSAGE_TEXT");
        public final static Property Pid = new Property(18, String.class, "pid", false, "PID");
    }


    public ActiveMessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the session as well as the config; the base class keeps both.
     */
    public ActiveMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "ACTIVE_MESSAGE"
        // (...), so running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns the key when an insert
        // leaves parameter 1 NULL. The column order here must stay in step with the Property
        // ordinals, bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVE_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"OPENURL\" TEXT," + // 3: openurl
                "\"PUSHTYPE\" TEXT," + // 4: pushtype
                "\"READED\" TEXT," + // 5: readed
                "\"MESSAGEKEY\" TEXT," + // 6: messagekey
                "\"MESSAGEID\" TEXT," + // 7: messageid
                "\"HISTORYID\" TEXT," + // 8: historyid
                "\"EFFECTIVETIME\" TEXT," + // 9: effectivetime
                "\"SEND_TIME\" TEXT," + // 10: sendTime
                "\"IDS\" TEXT," + // 11: ids
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 12: updateTime
                "\"BADGE\" INTEGER NOT NULL ," + // 13: badge
                "\"DATATYPE\" TEXT," + // 14: datatype
                "\"DATAID\" TEXT," + // 15: dataid
                "\"TYPE\" TEXT," + // 16: type
                "\"MESSAGE_TEXT\" TEXT," + // 17: messageText
                "\"PID\" TEXT);"); // 18: pid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this is DROP TABLE IF EXISTS "ACTIVE_MESSAGE", which does nothing
        // when the table is absent instead of raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVE_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ActiveMessage entity) {
        // clearBindings sets every parameter to NULL, so a null field skipped below is written as
        // NULL rather than keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which on insert lets SQLite choose the row id.
        Long id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, one above the Property ordinal: id is ordinal 0
            // and goes to parameter 1, title is ordinal 1 and goes to parameter 2, and pid is
            // ordinal 18 and goes to parameter 19.
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String openurl = entity.getOpenurl();
        if (openurl != null) {
            stmt.bindString(4, openurl);
        }
 
        String pushtype = entity.getPushtype();
        if (pushtype != null) {
            stmt.bindString(5, pushtype);
        }
 
        String readed = entity.getReaded();
        if (readed != null) {
            stmt.bindString(6, readed);
        }
 
        String messagekey = entity.getMessagekey();
        if (messagekey != null) {
            stmt.bindString(7, messagekey);
        }
 
        String messageid = entity.getMessageid();
        if (messageid != null) {
            stmt.bindString(8, messageid);
        }
 
        String historyid = entity.getHistoryid();
        if (historyid != null) {
            stmt.bindString(9, historyid);
        }
 
        String effectivetime = entity.getEffectivetime();
        if (effectivetime != null) {
            stmt.bindString(10, effectivetime);
        }
 
        String sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindString(11, sendTime);
        }
 
        String ids = entity.getIds();
        if (ids != null) {
            stmt.bindString(12, ids);
        }
        // Both NOT NULL columns are always bound. Badge, declared as int, is widened to long by
        // bindLong.
        stmt.bindLong(13, entity.getUpdateTime());
        stmt.bindLong(14, entity.getBadge());
 
        String datatype = entity.getDatatype();
        if (datatype != null) {
            stmt.bindString(15, datatype);
        }
 
        String dataid = entity.getDataid();
        if (dataid != null) {
            stmt.bindString(16, dataid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(17, type);
        }
 
        String messageText = entity.getMessageText();
        if (messageText != null) {
            stmt.bindString(18, messageText);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(19, pid);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but on the Android SQLiteStatement;
     * any column change must be made in both overloads to keep them in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ActiveMessage entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String openurl = entity.getOpenurl();
        if (openurl != null) {
            stmt.bindString(4, openurl);
        }
 
        String pushtype = entity.getPushtype();
        if (pushtype != null) {
            stmt.bindString(5, pushtype);
        }
 
        String readed = entity.getReaded();
        if (readed != null) {
            stmt.bindString(6, readed);
        }
 
        String messagekey = entity.getMessagekey();
        if (messagekey != null) {
            stmt.bindString(7, messagekey);
        }
 
        String messageid = entity.getMessageid();
        if (messageid != null) {
            stmt.bindString(8, messageid);
        }
 
        String historyid = entity.getHistoryid();
        if (historyid != null) {
            stmt.bindString(9, historyid);
        }
 
        String effectivetime = entity.getEffectivetime();
        if (effectivetime != null) {
            stmt.bindString(10, effectivetime);
        }
 
        String sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindString(11, sendTime);
        }
 
        String ids = entity.getIds();
        if (ids != null) {
            stmt.bindString(12, ids);
        }
        stmt.bindLong(13, entity.getUpdateTime());
        stmt.bindLong(14, entity.getBadge());
 
        String datatype = entity.getDatatype();
        if (datatype != null) {
            stmt.bindString(15, datatype);
        }
 
        String dataid = entity.getDataid();
        if (dataid != null) {
            stmt.bindString(16, dataid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(17, type);
        }
 
        String messageText = entity.getMessageText();
        if (messageText != null) {
            stmt.bindString(18, messageText);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(19, pid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it sits at offset + 0, and a SQL NULL
        // comes back as a null Long instead of being read with getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ActiveMessage readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so value n is read from column
        // offset + n. For example, with offset 5, title (n = 1) comes from column 6 and pid (n =
        // 18) from column 23. The values are passed in Property order.
        ActiveMessage entity = new ActiveMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // openurl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pushtype
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // readed
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // messagekey
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // messageid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // historyid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // effectivetime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sendTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ids
            cursor.getLong(offset + 12), // updateTime
            cursor.getInt(offset + 13), // badge
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // datatype
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // dataid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // type
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // messageText
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // pid
        );
        // A new entity is built for each call; the overload below fills an existing one instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ActiveMessage entity, int offset) {
        // Writes into the given entity rather than creating a new one, using the same column
        // layout: nullable columns are checked with isNull first, and the two NOT NULL columns are
        // read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOpenurl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPushtype(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReaded(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMessagekey(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMessageid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHistoryid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEffectivetime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSendTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIds(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdateTime(cursor.getLong(offset + 12));
        entity.setBadge(cursor.getInt(offset + 13));
        entity.setDatatype(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDataid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMessageText(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPid(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ActiveMessage entity, long rowId) {
        // Stores the row id SQLite returned into the entity and returns it as the key, so an
        // entity inserted with a null id carries its assigned key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ActiveMessage entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ActiveMessage entity) {
        // Unlike getKey this has no null check, so a null entity throws a NullPointerException; an
        // entity whose id is still null reports that it has no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates for this entity type.
        return true;
    }
    
}
