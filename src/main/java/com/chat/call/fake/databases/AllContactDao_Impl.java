/*
 * Implements AllContactDao on a RoomDatabase by binding arguments or ContactListModal fields into
 * SQLite statements and mapping cursor rows back into ContactListModal objects. Entity insert,
 * delete and update go through adapter objects built once in the constructor. The query-based
 * updates and deletes reuse SharedSQLiteStatement objects, which each call acquires, binds,
 * executes and releases. Every write runs between beginTransaction and endTransaction, so an
 * exception before setTransactionSuccessful rolls the change back. Reads acquire a
 * RoomSQLiteQuery, walk the cursor by column name, and close the cursor and release the query in a
 * finally block.
 */
package com.chat.call.fake.databases;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.chat.call.fake.modal.ContactListModal;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AllContactDao_Impl implements AllContactDao {
  // Database that runs every statement; its transaction calls frame each write.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement used by insert and binds an entity's fields into it.
  private final EntityInsertionAdapter<ContactListModal> __insertionAdapterOfContactListModal;

  // Binds only the id, so delete removes the row by key whatever the other fields hold.
  private final EntityDeletionOrUpdateAdapter<ContactListModal> __deletionAdapterOfContactListModal;

  // Rewrites all twelve columns of the row whose id matches.
  private final EntityDeletionOrUpdateAdapter<ContactListModal> __updateAdapterOfContactListModal;

  // Shared statements are created once; acquire hands out a statement for reuse and release
  // returns it, so each method pairs its acquire with a release in finally.
  private final SharedSQLiteStatement __preparedStmtOfUpdateById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteContact;

  private final SharedSQLiteStatement __preparedStmtOfDeleteContactAllMessage;

  // Each adapter and shared statement here is only query text plus binding logic; nothing runs
  // until a DAO method uses it.
  public AllContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactListModal = new EntityInsertionAdapter<ContactListModal>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL when the id is 0, so an id of 0 is written as NULL rather than
        // 0, which leaves the key to SQLite when the column is an integer primary key. For id 5,
        // the value 5 is used, and REPLACE overwrites row 5 if it exists.
        return "INSERT OR REPLACE INTO `tbl_all_contact`(`id`,`name`,`photo`,`online`,`typing`,`status_text`,`nick_name`,`last_message`,`chta_type`,`audio_duration`,`delivery_status`,`last_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactListModal value) {
        // Bind indices follow the column list in createQuery: 1 is id, 2 is name, and so on
        // through 12 for last_time. Null strings go through bindNull because bindString does not
        // accept null.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoto());
        }
        if (value.getOnline() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOnline());
        }
        if (value.getTyping() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTyping());
        }
        if (value.getStatus_text() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus_text());
        }
        if (value.getNick_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNick_name());
        }
        if (value.getLast_message() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLast_message());
        }
        if (value.getChta_type() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChta_type());
        }
        if (value.getAudio_duration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAudio_duration());
        }
        if (value.getDelivery_status() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDelivery_status());
        }
        if (value.getLast_time() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLast_time());
        }
      }
    };
    this.__deletionAdapterOfContactListModal = new EntityDeletionOrUpdateAdapter<ContactListModal>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbl_all_contact` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactListModal value) {
        // The single placeholder is the WHERE id value.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfContactListModal = new EntityDeletionOrUpdateAdapter<ContactListModal>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint conflict instead of replacing rows.
        // SET id = ? receives the same id as the WHERE clause, so the key stays unchanged.
        return "UPDATE OR ABORT `tbl_all_contact` SET `id` = ?,`name` = ?,`photo` = ?,`online` = ?,`typing` = ?,`status_text` = ?,`nick_name` = ?,`last_message` = ?,`chta_type` = ?,`audio_duration` = ?,`delivery_status` = ?,`last_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactListModal value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoto());
        }
        if (value.getOnline() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOnline());
        }
        if (value.getTyping() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTyping());
        }
        if (value.getStatus_text() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus_text());
        }
        if (value.getNick_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNick_name());
        }
        if (value.getLast_message() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLast_message());
        }
        if (value.getChta_type() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChta_type());
        }
        if (value.getAudio_duration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAudio_duration());
        }
        if (value.getDelivery_status() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDelivery_status());
        }
        if (value.getLast_time() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLast_time());
        }
        // Index 13 is the WHERE id, bound from the same getId as index 1, so an entity is matched
        // by its own key; an id with no row updates nothing.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfUpdateById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only the five profile columns; nick_name and the last-message fields stay as
        // stored.
        final String _query = "UPDATE tbl_all_contact SET name=?, photo=?,online=?, typing=? , status_text=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 5 take the message fields in argument order, and placeholder 6 takes
        // the id.
        final String _query = "UPDATE tbl_all_contact SET last_message=?,chta_type=?,audio_duration=?,delivery_status=?,last_time=?  WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_all_contact WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContactAllMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes from chat_msg_contact, not tbl_all_contact, matching on name.
        final String _query = "DELETE FROM chat_msg_contact WHERE name = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(ContactListModal contact) {
    // endTransaction in finally commits only if setTransactionSuccessful was reached; otherwise
    // the insertion is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactListModal.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ContactListModal contact) {
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; an entity whose id has no row changes nothing.
      __deletionAdapterOfContactListModal.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ContactListModal contact) {
    __db.beginTransaction();
    try {
      // handle binds all thirteen values of the full-row update and executes it.
      __updateAdapterOfContactListModal.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateById(String name, String photo, String onlineStatus, String typingStatus,
      String seenStatus, int id) {
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement is returned even if binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateById.acquire();
    __db.beginTransaction();
    try {
      // Arguments bind in SET-clause order: name, photo, online, typing and status_text, then the
      // id at index 6. For example, updateById("A", null, ...) binds NULL to photo, which clears
      // that column.
      int _argIndex = 1;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 2;
      if (photo == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, photo);
      }
      _argIndex = 3;
      if (onlineStatus == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, onlineStatus);
      }
      _argIndex = 4;
      if (typingStatus == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, typingStatus);
      }
      _argIndex = 5;
      if (seenStatus == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, seenStatus);
      }
      _argIndex = 6;
      _stmt.bindLong(_argIndex, id);
      // executeUpdateDelete returns the count of changed rows, which is discarded here; an unknown
      // id updates zero rows without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateById.release(_stmt);
    }
  }

  @Override
  public void updateLastMessage(String last_message, String msgType, String audioDuration,
      String msgStatus, String time, int id) {
    // Same acquire, transaction and release pattern as updateById, with the message fields in
    // place of the profile fields.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastMessage.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (last_message == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, last_message);
      }
      _argIndex = 2;
      if (msgType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, msgType);
      }
      _argIndex = 3;
      if (audioDuration == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, audioDuration);
      }
      _argIndex = 4;
      if (msgStatus == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, msgStatus);
      }
      _argIndex = 5;
      if (time == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, time);
      }
      _argIndex = 6;
      _stmt.bindLong(_argIndex, id);
      // Zero matching rows is not an error here either; the row is not created.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastMessage.release(_stmt);
    }
  }

  @Override
  public void deleteContact(int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContact.acquire();
    // Here the id is bound before beginTransaction; binding runs nothing, so the statement still
    // executes only inside the transaction.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContact.release(_stmt);
    }
  }

  @Override
  public void deleteContactAllMessage(String name) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContactAllMessage.acquire();
    int _argIndex = 1;
    // A null name binds NULL, and name = NULL is never true in SQL, so nothing is deleted.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContactAllMessage.release(_stmt);
    }
  }

  @Override
  public List<ContactListModal> getAll() {
    final String _sql = "SELECT * FROM tbl_all_contact";
    // The 0 means the query has no placeholders. The RoomSQLiteQuery comes from a pool, so release
    // in finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up once by name before the loop; getColumnIndexOrThrow throws if
      // the result lacks a named column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
      final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("online");
      final int _cursorIndexOfTyping = _cursor.getColumnIndexOrThrow("typing");
      final int _cursorIndexOfStatusText = _cursor.getColumnIndexOrThrow("status_text");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
      final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("last_message");
      final int _cursorIndexOfChtaType = _cursor.getColumnIndexOrThrow("chta_type");
      final int _cursorIndexOfAudioDuration = _cursor.getColumnIndexOrThrow("audio_duration");
      final int _cursorIndexOfDeliveryStatus = _cursor.getColumnIndexOrThrow("delivery_status");
      final int _cursorIndexOfLastTime = _cursor.getColumnIndexOrThrow("last_time");
      // getCount presizes the list. A table with 3 rows makes the loop run 3 times and return 3
      // objects, and an empty table gives an empty list rather than null.
      final List<ContactListModal> _result = new ArrayList<ContactListModal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactListModal _item;
        _item = new ContactListModal();
        final int _tmpId;
        // getInt reads the id; getString returns null for NULL columns, so unset fields stay null
        // on the object.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _item.setPhoto(_tmpPhoto);
        final String _tmpOnline;
        _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
        _item.setOnline(_tmpOnline);
        final String _tmpTyping;
        _tmpTyping = _cursor.getString(_cursorIndexOfTyping);
        _item.setTyping(_tmpTyping);
        final String _tmpStatus_text;
        _tmpStatus_text = _cursor.getString(_cursorIndexOfStatusText);
        _item.setStatus_text(_tmpStatus_text);
        final String _tmpNick_name;
        _tmpNick_name = _cursor.getString(_cursorIndexOfNickName);
        _item.setNick_name(_tmpNick_name);
        final String _tmpLast_message;
        _tmpLast_message = _cursor.getString(_cursorIndexOfLastMessage);
        _item.setLast_message(_tmpLast_message);
        final String _tmpChta_type;
        _tmpChta_type = _cursor.getString(_cursorIndexOfChtaType);
        _item.setChta_type(_tmpChta_type);
        final String _tmpAudio_duration;
        _tmpAudio_duration = _cursor.getString(_cursorIndexOfAudioDuration);
        _item.setAudio_duration(_tmpAudio_duration);
        final String _tmpDelivery_status;
        _tmpDelivery_status = _cursor.getString(_cursorIndexOfDeliveryStatus);
        _item.setDelivery_status(_tmpDelivery_status);
        final String _tmpLast_time;
        _tmpLast_time = _cursor.getString(_cursorIndexOfLastTime);
        _item.setLast_time(_tmpLast_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ContactListModal getContactById(int id) {
    final String _sql = "SELECT * FROM tbl_all_contact WHERE id = ?";
    // One argument slot, for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
      final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("online");
      final int _cursorIndexOfTyping = _cursor.getColumnIndexOrThrow("typing");
      final int _cursorIndexOfStatusText = _cursor.getColumnIndexOrThrow("status_text");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
      final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("last_message");
      final int _cursorIndexOfChtaType = _cursor.getColumnIndexOrThrow("chta_type");
      final int _cursorIndexOfAudioDuration = _cursor.getColumnIndexOrThrow("audio_duration");
      final int _cursorIndexOfDeliveryStatus = _cursor.getColumnIndexOrThrow("delivery_status");
      final int _cursorIndexOfLastTime = _cursor.getColumnIndexOrThrow("last_time");
      final ContactListModal _result;
      // Only the first row is mapped; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ContactListModal();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _result.setPhoto(_tmpPhoto);
        final String _tmpOnline;
        _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
        _result.setOnline(_tmpOnline);
        final String _tmpTyping;
        _tmpTyping = _cursor.getString(_cursorIndexOfTyping);
        _result.setTyping(_tmpTyping);
        final String _tmpStatus_text;
        _tmpStatus_text = _cursor.getString(_cursorIndexOfStatusText);
        _result.setStatus_text(_tmpStatus_text);
        final String _tmpNick_name;
        _tmpNick_name = _cursor.getString(_cursorIndexOfNickName);
        _result.setNick_name(_tmpNick_name);
        final String _tmpLast_message;
        _tmpLast_message = _cursor.getString(_cursorIndexOfLastMessage);
        _result.setLast_message(_tmpLast_message);
        final String _tmpChta_type;
        _tmpChta_type = _cursor.getString(_cursorIndexOfChtaType);
        _result.setChta_type(_tmpChta_type);
        final String _tmpAudio_duration;
        _tmpAudio_duration = _cursor.getString(_cursorIndexOfAudioDuration);
        _result.setAudio_duration(_tmpAudio_duration);
        final String _tmpDelivery_status;
        _tmpDelivery_status = _cursor.getString(_cursorIndexOfDeliveryStatus);
        _result.setDelivery_status(_tmpDelivery_status);
        final String _tmpLast_time;
        _tmpLast_time = _cursor.getString(_cursorIndexOfLastTime);
        _result.setLast_time(_tmpLast_time);
      } else {
        // No matching id yields null, which callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
