/*
 * Implements ChatMessageDao against a RoomDatabase by running SQL on chat_msg_contact. The
 * constructor prepares one adapter or shared statement per write method. Each write then runs
 * inside its own transaction on __db, and the shared statements are released afterwards. The two
 * reads bind their argument to a pooled RoomSQLiteQuery and copy every column of each cursor row
 * into a new ChatMessageList through its setters. The cursor is closed and the query released even
 * when mapping throws. A null string is always bound as SQL NULL.
 */
package com.chat.call.fake.databases;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.chat.call.fake.modal.ChatMessageList;

import java.util.ArrayList;
import java.util.List;

public final class ChatMessageDao_Impl implements ChatMessageDao {
    /**
     * All adapters and statements are tied to this database, and every transaction begins and ends
     * on it.
     */
    private final RoomDatabase __db;

    /**
     * Used only by insert. Its bind positions must follow the column list in its createQuery.
     */
    private final EntityInsertionAdapter<ChatMessageList> __insertionAdapterOfChatMessageList;

    private final EntityDeletionOrUpdateAdapter<ChatMessageList> __deletionAdapterOfChatMessageList;

    private final EntityDeletionOrUpdateAdapter<ChatMessageList> __updateAdapterOfChatMessageList;

    /**
     * Each SharedSQLiteStatement keeps a compiled statement for reuse between calls. Every acquire
     * must be matched by a release, which the methods below do in finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByID;

    private final SharedSQLiteStatement __preparedStmtOfUpdateById;

    private final SharedSQLiteStatement __preparedStmtOfUpdateImageById;

    private final SharedSQLiteStatement __preparedStmtOfUpdateMessageById;

    public ChatMessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatMessageList = new EntityInsertionAdapter<ChatMessageList>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT assigns a new key. For
                // example, a message with id 0 gets a fresh id, while id 7 is stored as 7, and the
                // insert aborts if row 7 already exists.
                return "INSERT OR ABORT INTO `chat_msg_contact`(`id`,`name`,`message`,`message_type`,`sent_or_recieved`,`time`,`delivery_status`,`audio_duration`,`nick_name`,`image_path`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatMessageList value) {
                // Placeholder numbers follow the column list: 1 is id, 2 is name, and so on up to
                // 10 for image_path.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMessage());
                }
                if (value.getMessage_type() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMessage_type());
                }
                if (value.getSent_or_recieved() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSent_or_recieved());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTime());
                }
                if (value.getDelivery_status() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDelivery_status());
                }
                if (value.getAudio_duration() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAudio_duration());
                }
                if (value.getNick_name() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getNick_name());
                }
                if (value.getImagePath() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getImagePath());
                }
            }
        };
        this.__deletionAdapterOfChatMessageList = new EntityDeletionOrUpdateAdapter<ChatMessageList>(__db) {
            @Override
            public String createQuery() {
                // Only the id of the passed object is used; its other fields are ignored. An id
                // with no row deletes nothing and raises no error.
                return "DELETE FROM `chat_msg_contact` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatMessageList value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfChatMessageList = new EntityDeletionOrUpdateAdapter<ChatMessageList>(__db) {
            @Override
            public String createQuery() {
                // Rewrites every column of the row whose id matches. The id is bound both as
                // placeholder 1 and as the WHERE value, so the key itself stays the same. OR ABORT
                // makes a constraint failure throw.
                return "UPDATE OR ABORT `chat_msg_contact` SET `id` = ?,`name` = ?,`message` = ?,`message_type` = ?,`sent_or_recieved` = ?,`time` = ?,`delivery_status` = ?,`audio_duration` = ?,`nick_name` = ?,`image_path` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatMessageList value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMessage());
                }
                if (value.getMessage_type() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMessage_type());
                }
                if (value.getSent_or_recieved() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSent_or_recieved());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTime());
                }
                if (value.getDelivery_status() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDelivery_status());
                }
                if (value.getAudio_duration() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAudio_duration());
                }
                if (value.getNick_name() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getNick_name());
                }
                if (value.getImagePath() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getImagePath());
                }
                // Placeholder 11 is the WHERE id. An object whose id is not in the table changes
                // nothing.
                stmt.bindLong(11, value.getId());
            }
        };
        this.__preparedStmtOfDeleteByID = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM chat_msg_contact WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The placeholder order is audio_duration, sent_or_recieved, time,
                // delivery_status, id, and updateById binds its arguments in that order.
                final String _query = "UPDATE chat_msg_contact SET audio_duration=?, sent_or_recieved=?,time=?, delivery_status=? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateImageById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE chat_msg_contact SET image_path=?, sent_or_recieved=?,time=?, delivery_status=? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateMessageById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE chat_msg_contact SET message=?, sent_or_recieved=?,time=?, delivery_status=? WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ChatMessageList message) {
        // Wrapping the single insert in a transaction means an exception skips
        // setTransactionSuccessful, so endTransaction rolls the work back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfChatMessageList.insert(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final ChatMessageList message) {
        __db.beginTransaction();
        try {
            // handle binds the id and runs the DELETE. The row count it returns is discarded here.
            __deletionAdapterOfChatMessageList.handle(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ChatMessageList message) {
        __db.beginTransaction();
        try {
            // Same transaction pattern as insert. A thrown constraint error leaves the row as it
            // was.
            __updateAdapterOfChatMessageList.handle(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByID(final int id) {
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByID.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            // The deleted-row count is not passed back, so a missing id goes unnoticed by the
            // caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByID.release(_stmt);
        }
    }

    @Override
    public void updateById(final String filename, final String sent, final String time,
            final String status, final int id) {
        // Acquire, begin, bind, execute, mark success; then end and release. This order is shared
        // by all three ById updates.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateById.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null argument is bound as SQL NULL and clears its column. For example,
            // updateById(null, "1", "10:00", "seen", 3) empties audio_duration of row 3 and sets
            // the other three columns.
            if (filename == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, filename);
            }
            _argIndex = 2;
            if (sent == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, sent);
            }
            _argIndex = 3;
            if (time == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, time);
            }
            _argIndex = 4;
            if (status == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, status);
            }
            _argIndex = 5;
            // The int id widens to long for bindLong. It is the only WHERE value, so at most one
            // row changes.
            _stmt.bindLong(_argIndex, id);
            // The changed-row count is dropped, so callers cannot tell whether the id matched a
            // row.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateById.release(_stmt);
        }
    }

    @Override
    public void updateImageById(final String filename, final String sent, final String time,
            final String status, final int id) {
        // Same steps as updateById, but the first argument fills image_path.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageById.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (filename == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, filename);
            }
            _argIndex = 2;
            if (sent == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, sent);
            }
            _argIndex = 3;
            if (time == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, time);
            }
            _argIndex = 4;
            if (status == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, status);
            }
            _argIndex = 5;
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateImageById.release(_stmt);
        }
    }

    @Override
    public void updateMessageById(final String message, final String sent, final String time,
            final String status, final int id) {
        // Same steps again, with the first argument written to message.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageById.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (message == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, message);
            }
            _argIndex = 2;
            if (sent == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, sent);
            }
            _argIndex = 3;
            if (time == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, time);
            }
            _argIndex = 4;
            if (status == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, status);
            }
            _argIndex = 5;
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateMessageById.release(_stmt);
        }
    }

    @Override
    public List<ChatMessageList> getAll(final String nick_name) {
        // In SQL, nick_name = NULL never matches. Passing null therefore returns an empty list,
        // not rows whose nick_name is missing.
        final String _sql = "SELECT * FROM chat_msg_contact WHERE nick_name = ? ORDER BY id ASC ";
        // The pooled query is sized for one argument and must be released in finally so the pool
        // can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (nick_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nick_name);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if the table lacks a column this code expects.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
            final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("message_type");
            final int _cursorIndexOfSentOrRecieved = _cursor.getColumnIndexOrThrow("sent_or_recieved");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfDeliveryStatus = _cursor.getColumnIndexOrThrow("delivery_status");
            final int _cursorIndexOfAudioDuration = _cursor.getColumnIndexOrThrow("audio_duration");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
            final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("image_path");
            // Sizing the list to the row count avoids growth while filling. An empty cursor gives
            // an empty list, never null.
            final List<ChatMessageList> _result = new ArrayList<ChatMessageList>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ChatMessageList _item;
                _item = new ChatMessageList();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                // getString returns null for a NULL column, so unset fields come back as null
                // rather than empty text.
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                _item.setMessage(_tmpMessage);
                final String _tmpMessage_type;
                _tmpMessage_type = _cursor.getString(_cursorIndexOfMessageType);
                _item.setMessage_type(_tmpMessage_type);
                final String _tmpSent_or_recieved;
                _tmpSent_or_recieved = _cursor.getString(_cursorIndexOfSentOrRecieved);
                _item.setSent_or_recieved(_tmpSent_or_recieved);
                final String _tmpTime;
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final String _tmpDelivery_status;
                _tmpDelivery_status = _cursor.getString(_cursorIndexOfDeliveryStatus);
                _item.setDelivery_status(_tmpDelivery_status);
                final String _tmpAudio_duration;
                _tmpAudio_duration = _cursor.getString(_cursorIndexOfAudioDuration);
                _item.setAudio_duration(_tmpAudio_duration);
                final String _tmpNick_name;
                _tmpNick_name = _cursor.getString(_cursorIndexOfNickName);
                _item.setNick_name(_tmpNick_name);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                _item.setImagePath(_tmpImagePath);
                // Rows are added in cursor order, which the query fixes as ascending id. For keys
                // assigned by AUTOINCREMENT, that is insertion order.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released. Both steps run on success and on
            // any exception.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ChatMessageList getMessageById(final int id) {
        final String _sql = "SELECT * FROM chat_msg_contact WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is the only argument and is bound at position 1.
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
            final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("message_type");
            final int _cursorIndexOfSentOrRecieved = _cursor.getColumnIndexOrThrow("sent_or_recieved");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfDeliveryStatus = _cursor.getColumnIndexOrThrow("delivery_status");
            final int _cursorIndexOfAudioDuration = _cursor.getColumnIndexOrThrow("audio_duration");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
            final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("image_path");
            final ChatMessageList _result;
            // id is the primary key, so at most one row can match, and only the first is read.
            if(_cursor.moveToFirst()) {
                _result = new ChatMessageList();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                _result.setMessage(_tmpMessage);
                final String _tmpMessage_type;
                _tmpMessage_type = _cursor.getString(_cursorIndexOfMessageType);
                _result.setMessage_type(_tmpMessage_type);
                final String _tmpSent_or_recieved;
                _tmpSent_or_recieved = _cursor.getString(_cursorIndexOfSentOrRecieved);
                _result.setSent_or_recieved(_tmpSent_or_recieved);
                final String _tmpTime;
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                final String _tmpDelivery_status;
                _tmpDelivery_status = _cursor.getString(_cursorIndexOfDeliveryStatus);
                _result.setDelivery_status(_tmpDelivery_status);
                final String _tmpAudio_duration;
                _tmpAudio_duration = _cursor.getString(_cursorIndexOfAudioDuration);
                _result.setAudio_duration(_tmpAudio_duration);
                final String _tmpNick_name;
                _tmpNick_name = _cursor.getString(_cursorIndexOfNickName);
                _result.setNick_name(_tmpNick_name);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                _result.setImagePath(_tmpImagePath);
            } else {
                // When no row has this id the method returns null, so callers must check the
                // result before using it.
                _result = null;
            }
            return _result;
        } finally {
            // Same cleanup as getAll: close the cursor, then hand the query back to the pool.
            _cursor.close();
            _statement.release();
        }
    }
}
