/*
 * Declares the Room database holding the ContactListModal and ChatMessageList tables at schema
 * version 1, using the type converters in ConvertersForBlob.
 */
package com.chat.call.fake.databases;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.chat.call.fake.modal.ContactListModal;
import com.chat.call.fake.modal.ChatMessageList;

@Database(entities = {ContactListModal.class,ChatMessageList.class}, version = 1,exportSchema =false)
@TypeConverters({ConvertersForBlob.class})
public abstract class AppDatabase extends RoomDatabase {
    // Room supplies the implementation, here AllContactDao_Impl over this database.
    public abstract AllContactDao getAllContact();
    public abstract ChatMessageDao getChatMessages();

}
