/*
 * Room DAO over the tbl_all_contact table that reads, inserts, replaces, updates and deletes
 * ContactListModal rows. It also runs one delete against the chat_msg_contact table, keyed by
 * contact name.
 */
package com.chat.call.fake.databases;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.chat.call.fake.modal.ContactListModal;

import java.util.List;

@Dao
public interface AllContactDao {


    @Query("SELECT * FROM tbl_all_contact")
    List<ContactListModal> getAll();

    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM tbl_all_contact WHERE id = :id")
    ContactListModal getContactById(int id);

    /**
     * With REPLACE, inserting an existing id removes the old row and writes the new one in its
     * place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ContactListModal contact);

    @Delete
    void delete(ContactListModal contact);

    @Update
    void update(ContactListModal contact);


    /**
     * Leaves nick_name and the last-message columns as they are.
     */
    @Query("UPDATE tbl_all_contact SET name=:name, photo=:photo,online=:onlineStatus, typing=:typingStatus , status_text=:seenStatus WHERE id = :id")
    void updateById(String name, String photo, String onlineStatus, String typingStatus,String seenStatus, int id);

    /**
     * Updates an existing row and never inserts one; if the id is unknown, nothing changes.
     */
    @Query("UPDATE tbl_all_contact SET last_message=:last_message,chta_type=:msgType,audio_duration=:audioDuration,delivery_status=:msgStatus,last_time=:time  WHERE id = :id")
    void updateLastMessage(String last_message, String msgType,String audioDuration, String msgStatus, String time,int id);


    @Query("DELETE FROM tbl_all_contact WHERE id = :id")
    void deleteContact(int id);

    /**
     * Matches by name, not id: every chat_msg_contact row whose name equals the argument is
     * deleted.
     */
    @Query("DELETE FROM chat_msg_contact WHERE name = :name")
    void deleteContactAllMessage(String name);

}
