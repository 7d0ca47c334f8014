/*
 * Builds the SQLite open helper for a two-table Room database, one table of contacts and one of
 * chat messages, and hands out the DAO implementations. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops and checks the tables and then runs any registered callbacks. The
 * helper itself comes from the factory in the caller's DatabaseConfiguration.
 * createInvalidationTracker names the same two tables, so observers hear about writes to them.
 * Each DAO getter creates its instance lazily, once, and shares it with all callers using
 * double-checked locking on this object.
 */
package com.chat.call.fake.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Stays null until the first getChatMessages call. It is volatile so a thread taking the
     * unlocked fast path sees a fully built instance.
     */
    private volatile ChatMessageDao _chatMessageDao;

    /**
     * Set lazily by getAllContact under the same lock and volatile rule as _chatMessageDao.
     */
    private volatile AllContactDao _allContactDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to the delegate is the schema version. The hash strings at the end of this
        // call are compared with the value stored in room_master_table when the file is opened.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is autoincremented, so an insert without an id gets a fresh key. Every other
                // column is nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_all_contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `photo` TEXT, `online` TEXT, `typing` TEXT, `status_text` TEXT, `nick_name` TEXT, `last_message` TEXT, `chta_type` TEXT, `audio_duration` TEXT, `delivery_status` TEXT, `last_time` TEXT)");
                // The unique index means a second contact with the same name makes the insert fail
                // unless a tolerant conflict strategy is used. validateMigration expects exactly
                // this index.
                _db.execSQL("CREATE UNIQUE INDEX `index_tbl_all_contact_name` ON `tbl_all_contact` (`name`)");
                // Messages relate to contacts only through matching text columns such as
                // nick_name. There is no foreign key or index, so filtering by nick_name scans the
                // whole table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_msg_contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `message` TEXT, `message_type` TEXT, `sent_or_recieved` TEXT, `time` TEXT, `delivery_status` TEXT, `audio_duration` TEXT, `nick_name` TEXT, `image_path` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash, and INSERT OR REPLACE keeps it to a single row.
                // The value must equal the hash passed to RoomOpenHelper, or the identity check on
                // open fails.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8515be75f6c89a078853271ed2a5b838\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two entity tables are dropped. room_master_table is kept and rewritten
                // by createAllTables through INSERT OR REPLACE.
                _db.execSQL("DROP TABLE IF EXISTS `tbl_all_contact`");
                _db.execSQL("DROP TABLE IF EXISTS `chat_msg_contact`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs after createAllTables on a new file. mCallbacks may be null, so it is
                // checked before the loop.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database must be stored and the invalidation tracker wired up before user
                // callbacks run. That way a callback that queries through this database finds it
                // ready.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Each expected table is built in memory and compared with what TableInfo.read
                // finds in the file. Any difference in columns, types, not-null flags, key
                // positions, foreign keys or indices throws, which stops the open instead of
                // running on a mismatched schema.
                final HashMap<String, TableInfo.Column> _columnsTblAllContact = new HashMap<String, TableInfo.Column>(12);
                // The arguments are name, type, not-null and primary-key position. So id is not
                // null and is key column 1, while the columns given 0 are not part of the key.
                _columnsTblAllContact.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsTblAllContact.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsTblAllContact.put("photo", new TableInfo.Column("photo", "TEXT", false, 0));
                _columnsTblAllContact.put("online", new TableInfo.Column("online", "TEXT", false, 0));
                _columnsTblAllContact.put("typing", new TableInfo.Column("typing", "TEXT", false, 0));
                _columnsTblAllContact.put("status_text", new TableInfo.Column("status_text", "TEXT", false, 0));
                _columnsTblAllContact.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0));
                _columnsTblAllContact.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0));
                _columnsTblAllContact.put("chta_type", new TableInfo.Column("chta_type", "TEXT", false, 0));
                _columnsTblAllContact.put("audio_duration", new TableInfo.Column("audio_duration", "TEXT", false, 0));
                _columnsTblAllContact.put("delivery_status", new TableInfo.Column("delivery_status", "TEXT", false, 0));
                _columnsTblAllContact.put("last_time", new TableInfo.Column("last_time", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTblAllContact = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTblAllContact = new HashSet<TableInfo.Index>(1);
                _indicesTblAllContact.add(new TableInfo.Index("index_tbl_all_contact_name", true, Arrays.asList("name")));
                final TableInfo _infoTblAllContact = new TableInfo("tbl_all_contact", _columnsTblAllContact, _foreignKeysTblAllContact, _indicesTblAllContact);
                final TableInfo _existingTblAllContact = TableInfo.read(_db, "tbl_all_contact");
                if (! _infoTblAllContact.equals(_existingTblAllContact)) {
                    throw new IllegalStateException("Migration didn't properly handle tbl_all_contact(com.chat.call.fake.modal.ContactListModal).\n"
                            + " Expected:\n" + _infoTblAllContact + "\n"
                            + " Found:\n" + _existingTblAllContact);
                }
                final HashMap<String, TableInfo.Column> _columnsChatMsgContact = new HashMap<String, TableInfo.Column>(10);
                _columnsChatMsgContact.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsChatMsgContact.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsChatMsgContact.put("message", new TableInfo.Column("message", "TEXT", false, 0));
                _columnsChatMsgContact.put("message_type", new TableInfo.Column("message_type", "TEXT", false, 0));
                _columnsChatMsgContact.put("sent_or_recieved", new TableInfo.Column("sent_or_recieved", "TEXT", false, 0));
                _columnsChatMsgContact.put("time", new TableInfo.Column("time", "TEXT", false, 0));
                _columnsChatMsgContact.put("delivery_status", new TableInfo.Column("delivery_status", "TEXT", false, 0));
                _columnsChatMsgContact.put("audio_duration", new TableInfo.Column("audio_duration", "TEXT", false, 0));
                _columnsChatMsgContact.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0));
                _columnsChatMsgContact.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatMsgContact = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChatMsgContact = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChatMsgContact = new TableInfo("chat_msg_contact", _columnsChatMsgContact, _foreignKeysChatMsgContact, _indicesChatMsgContact);
                final TableInfo _existingChatMsgContact = TableInfo.read(_db, "chat_msg_contact");
                if (! _infoChatMsgContact.equals(_existingChatMsgContact)) {
                    throw new IllegalStateException("Migration didn't properly handle chat_msg_contact(com.chat.call.fake.modal.ChatMessageList).\n"
                            + " Expected:\n" + _infoChatMsgContact + "\n"
                            + " Found:\n" + _existingChatMsgContact);
                }
            }
        }, "8515be75f6c89a078853271ed2a5b838", "2fad49f23feb448809806069eb6b7269");
        // The helper gets the file name and the callback above, so tables are created or checked
        // when the file is first opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only these two tables are observed. Writes elsewhere notify no observers.
        return new InvalidationTracker(this, "tbl_all_contact","chat_msg_contact");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because deleting every row and vacuuming can
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure leaves both tables untouched.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tbl_all_contact`");
            _db.execSQL("DELETE FROM `chat_msg_contact`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves the committed deletes into
            // the main file. VACUUM cannot run inside a transaction, so it is skipped when this
            // call was nested in an outer one that is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AllContactDao getAllContact() {
        // Double-checked locking: the fast path reads the volatile field without a lock. Inside
        // the lock the field is checked again, so two racing threads still end up sharing one
        // instance.
        if (_allContactDao != null) {
            return _allContactDao;
        } else {
            synchronized(this) {
                if(_allContactDao == null) {
                    _allContactDao = new AllContactDao_Impl(this);
                }
                return _allContactDao;
            }
        }
    }

    @Override
    public ChatMessageDao getChatMessages() {
        // Same scheme as getAllContact, locking on the same object.
        if (_chatMessageDao != null) {
            return _chatMessageDao;
        } else {
            synchronized(this) {
                if(_chatMessageDao == null) {
                    _chatMessageDao = new ChatMessageDao_Impl(this);
                }
                return _chatMessageDao;
            }
        }
    }
}
