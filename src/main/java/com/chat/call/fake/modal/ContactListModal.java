/*
 * Room entity for table tbl_all_contact with a generated int id and string columns. The unique
 * index on name matters beyond the contact itself, because deleting a contact removes its messages
 * by that name. chta_type, last_message, audio_duration, delivery_status and last_time shape the
 * preview row, while photo, online, typing and status_text are passed on to the chat screen.
 */
package com.chat.call.fake.modal;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One contact in the list, with the preview of its last message. Names are unique.
 */
@Entity(tableName = "tbl_all_contact", indices = {@Index(value = {"name"}, unique = true)})
public class ContactListModal {

    // MainActivity deletes a contact by this id, and it travels to the chat screen as update_id.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    // A file path; the chat screen wraps it in a File for Glide.
    private String photo;
    private String online;
    private String typing;
    private String status_text;
    private String nick_name;
    private String last_message;
    // With "0" the preview shows last_message, with "1" a voice label built from audio_duration,
    // and with "2" a photo label.
    private String chta_type;
    private String audio_duration;
    // Each of "0", "1" and "2" selects a different tick icon in the row.
    private String delivery_status;
    private String last_time;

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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getTyping() {
        return typing;
    }

    public void setTyping(String typing) {
        this.typing = typing;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getLast_message() {
        return last_message;
    }

    public void setLast_message(String last_message) {
        this.last_message = last_message;
    }

    public String getChta_type() {
        return chta_type;
    }

    public void setChta_type(String chta_type) {
        this.chta_type = chta_type;
    }

    public String getAudio_duration() {
        return audio_duration;
    }

    public void setAudio_duration(String audio_duration) {
        this.audio_duration = audio_duration;
    }

    public String getDelivery_status() {
        return delivery_status;
    }

    public void setDelivery_status(String delivery_status) {
        this.delivery_status = delivery_status;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }
}
