/*
 * db returns the same AppDatabase the activities use, since both go through DatabaseClient. reset
 * closes that database and clears the static instance, so the next getInstance builds a new
 * client; the test classes call it in @After. message and contact fill fixed values for the fields
 * the tests do not vary.
 */
package com.chat.call.fake;

import com.chat.call.fake.databases.AppDatabase;
import com.chat.call.fake.databases.DatabaseClient;
import com.chat.call.fake.modal.ChatMessageList;
import com.chat.call.fake.modal.ContactListModal;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** Rows for the tests, stored through the app's own DatabaseClient. */
public final class TestData {

  private TestData() {
  }

  public static AppDatabase db() {
    return DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase();
  }

  /** DatabaseClient is a static singleton, and Robolectric keeps statics from test to test. */
  public static void reset() throws Exception {
    // Reflection needs the private field's exact name; renaming it in DatabaseClient makes this
    // throw NoSuchFieldException.
    Field instance = DatabaseClient.class.getDeclaredField("mInstance");
    instance.setAccessible(true);
    DatabaseClient client = (DatabaseClient) instance.get(null);
    // Null when the test never opened the database.
    if (client != null) {
      client.getAppDatabase().close();
    }
    instance.set(null, null);
  }

  public static ChatMessageList message(String nick, String type, String text, String sent, String time,
      String status, String imagePath) {
    ChatMessageList message = new ChatMessageList();
    message.setName(nick);
    // Both are set to nick so getAll(nick) finds the row.
    message.setNick_name(nick);
    message.setMessage_type(type);
    message.setMessage(text);
    message.setSent_or_recieved(sent);
    message.setTime(time);
    message.setDelivery_status(status);
    message.setAudio_duration("0:12");
    message.setImagePath(imagePath);
    return message;
  }

  /** Stores the message and gives back its new id. */
  public static int store(ChatMessageList message) {
    db().getChatMessages().insert(message);
    List<ChatMessageList> all = db().getChatMessages().getAll(message.getNick_name());
    // Takes the last row for that nick as the new one, which holds while getAll returns rows in
    // stored order.
    return all.get(all.size() - 1).getId();
  }

  public static ContactListModal contact(String name, String type, String lastMessage, String status) {
    ContactListModal contact = new ContactListModal();
    contact.setName(name);
    contact.setNick_name(name);
    // A path that never exists, so screens fall back to their error image.
    contact.setPhoto("/no/such/photo.png");
    contact.setOnline("online");
    contact.setTyping("typing...");
    contact.setStatus_text("seen");
    contact.setChta_type(type);
    contact.setLast_message(lastMessage);
    contact.setAudio_duration("0:12");
    contact.setDelivery_status(status);
    contact.setLast_time("10:30");
    return contact;
  }
}
