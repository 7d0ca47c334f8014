/*
 * Room stores each field as a column of table chat_msg_contact, and every value except the
 * generated id is a string. The chat screen reads messages back by nick_name, and message_type
 * decides both the row text and the editor a tap opens.
 */
package com.chat.call.fake.modal;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored chat message; message_type uses the contact list's chta_type codes.
 */
@Entity(tableName = "chat_msg_contact")
public class ChatMessageList {

    /**
     * Left at 0 on a new object so Room assigns the id on insert; the editors receive it as
     * update_id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String message;
    /**
     * "0" is text and "1" voice; the chat screen treats any other code as a photo.
     */
    private String message_type;
    private String sent_or_recieved;
    private String time;
    private String delivery_status;
    /**
     * Shown in voice rows in parentheses, e.g. "0:12" gives "(0:12)".
     */
    private String audio_duration;
    private String nick_name;
    /**
     * Only this field is renamed: its column is image_path, while the others use the field name as
     * the column name.
     */
    @ColumnInfo(name = "image_path")
    private String imagePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getSent_or_recieved() {
        return sent_or_recieved;
    }

    public void setSent_or_recieved(String sent_or_recieved) {
        this.sent_or_recieved = sent_or_recieved;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDelivery_status() {
        return delivery_status;
    }

    public void setDelivery_status(String delivery_status) {
        this.delivery_status = delivery_status;
    }

    public String getAudio_duration() {
        return audio_duration;
    }

    public void setAudio_duration(String audio_duration) {
        this.audio_duration = audio_duration;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
