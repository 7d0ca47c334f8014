/*
 * Declares the operations on the chat_msg_contact table for ChatMessageList rows. These are
 * whole-row insert, update and delete, plus a delete by id, three single-column updates keyed by
 * id, and reads by nick_name or by id.
 */
package com.chat.call.fake.databases;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.chat.call.fake.modal.ChatMessageList;

import java.util.List;

@Dao
public interface ChatMessageDao {
    /**
     * ABORT makes a conflicting insert throw and undo that statement rather than replace the
     * existing row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(ChatMessageList message);

    @Delete
    void delete(ChatMessageList message);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(ChatMessageList message);

    @Query("DELETE FROM chat_msg_contact WHERE id = :id")
    void deleteByID(int id);

    /**
     * The filename argument is written into audio_duration. The three ById updates differ only in
     * which column their first argument fills.
     */
    @Query( "UPDATE chat_msg_contact SET audio_duration=:filename, sent_or_recieved=:sent,time=:time, delivery_status=:status WHERE id = :id")
    public void updateById( String filename ,String sent,String time, String status,int id);

    @Query( "UPDATE chat_msg_contact SET image_path=:filename, sent_or_recieved=:sent,time=:time, delivery_status=:status WHERE id = :id")
    void updateImageById(String filename, String sent, String time, String status, int id);

    @Query( "UPDATE chat_msg_contact SET message=:message, sent_or_recieved=:sent,time=:time, delivery_status=:status WHERE id = :id")
    void updateMessageById(String message, String sent, String time, String status, int id);

    /**
     * Returns one nick_name's messages in ascending id order. The list is empty when nothing
     * matches.
     */
    @Query( "SELECT * FROM chat_msg_contact WHERE nick_name = :nick_name ORDER BY id ASC ")
    public List<ChatMessageList> getAll(String nick_name);

    @Query("SELECT * FROM chat_msg_contact WHERE id = :id")
    public ChatMessageList getMessageById(int id);
}
