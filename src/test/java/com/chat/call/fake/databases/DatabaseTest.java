/*
 * Runs the contact and message DAOs from db() under Robolectric against SQLite tables. The tests
 * check how insert conflicts are handled: a contact with a stored id or an equal name replaces the
 * existing row, while a message with a stored id aborts. They also check that each partial update
 * writes only its own columns, and that messages are listed per nick in id order. TestData is
 * reset after every test.
 */
package com.chat.call.fake.databases;

import static com.chat.call.fake.TestData.contact;
import static com.chat.call.fake.TestData.db;
import static com.chat.call.fake.TestData.message;
import static com.chat.call.fake.TestData.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteConstraintException;

import com.chat.call.fake.TestData;
import com.chat.call.fake.modal.ChatMessageList;
import com.chat.call.fake.modal.ContactListModal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

  @After
  public void tearDown() throws Exception {
    TestData.reset();
  }

  @Test
  public void contactsAreInsertedReplacedUpdatedAndDeleted() {
    AllContactDao contacts = db().getAllContact();
    contacts.insert(contact("Ann", "0", "Hi", "0"));
    contacts.insert(contact("Bob", "0", "Yo", "1"));
    List<ContactListModal> all = contacts.getAll();
    assertEquals(2, all.size());
    int annId = all.get(0).getId();
    // Ids are generated consecutively and getAll lists rows in id order.
    assertEquals(annId + 1, all.get(1).getId());

    // A stored id replaces that row.
    ContactListModal renamed = contact("Ann B", "0", "Hello", "2");
    renamed.setId(annId);
    contacts.insert(renamed);
    assertEquals(2, contacts.getAll().size());
    assertEquals("Ann B", contacts.getContactById(annId).getName());

    // An equal name replaces the first contact through the unique index.
    contacts.insert(contact("Bob", "1", "", "3"));
    all = contacts.getAll();
    assertEquals(2, all.size());
    assertEquals("1", all.get(1).getChta_type());
    // Bob's id is read only after the replace, because a replaced row may have a new id.
    int bobId = all.get(1).getId();

    // Sets the name, image path and online state. The nick keeps its inserted value "Bob", since
    // neither partial update writes it.
    contacts.updateById("Bo", "/p.png", "offline", "", "unseen", bobId);
    // Sets the last message, chat type and last time, among other columns.
    contacts.updateLastMessage("Bye", "2", "0:03", "0", "11:00", bobId);
    ContactListModal bob = contacts.getContactById(bobId);
    assertEquals("Bo", bob.getName());
    assertEquals("offline", bob.getOnline());
    assertEquals("Bye", bob.getLast_message());
    assertEquals("2", bob.getChta_type());
    assertEquals("11:00", bob.getLast_time());
    assertEquals("Bob", bob.getNick_name());

    bob.setTyping("typing");
    // update writes the whole entity back, here the new typing value.
    contacts.update(bob);
    assertEquals("typing", contacts.getContactById(bobId).getTyping());
    // Both deleting by entity and deleting by id remove the row.
    contacts.delete(bob);
    contacts.deleteContact(annId);
    assertEquals(0, contacts.getAll().size());
  }

  @Test
  public void messageWithStoredIdAbortsAndLeavesTheTable() {
    int id = store(message("ann", "0", "Hi", "0", "10:00", "0", null));
    ChatMessageList again = message("ann", "0", "Other", "1", "11:00", "1", null);
    again.setId(id);
    try {
      // A message insert with an id already in the table throws SQLiteConstraintException instead
      // of replacing the row.
      db().getChatMessages().insert(again);
      fail("a stored id must abort");
    } catch (SQLiteConstraintException expected) {
      // ABORT
    }
    // The aborted insert leaves only the original "Hi" row.
    List<ChatMessageList> all = db().getChatMessages().getAll("ann");
    assertEquals(1, all.size());
    assertEquals("Hi", all.get(0).getMessage());
  }

  @Test
  public void partialUpdatesChangeOnlyTheirOwnColumns() {
    ChatMessageDao messages = db().getChatMessages();
    // The stored row reads back audio duration "0:12" even though this test never sets it. Each
    // partial update below must leave that value alone.
    int id = store(message("ann", "2", "Hi", "0", "10:00", "0", "/a.png"));

    // Writes text, side, time and status; the image path and audio duration are kept.
    messages.updateMessageById("Edited", "1", "10:01", "1", id);
    ChatMessageList row = messages.getMessageById(id);
    assertEquals("Edited", row.getMessage());
    assertEquals("/a.png", row.getImagePath());
    assertEquals("0:12", row.getAudio_duration());

    // Writes the image path, side, time and status; the text and audio are kept.
    messages.updateImageById("/b.png", "0", "10:02", "2", id);
    row = messages.getMessageById(id);
    assertEquals("/b.png", row.getImagePath());
    assertEquals("Edited", row.getMessage());
    assertEquals("0:12", row.getAudio_duration());

    // Writes audio, side, time and status. The text, image, message type and nick are left
    // unchanged.
    messages.updateById("0:30", "1", "10:03", "3", id);
    row = messages.getMessageById(id);
    assertEquals("0:30", row.getAudio_duration());
    assertEquals("Edited", row.getMessage());
    assertEquals("/b.png", row.getImagePath());
    assertEquals("1", row.getSent_or_recieved());
    assertEquals("10:03", row.getTime());
    assertEquals("3", row.getDelivery_status());
    assertEquals("2", row.getMessage_type());
    assertEquals("ann", row.getNick_name());

    row.setMessage("Whole");
    messages.update(row);
    assertEquals("Whole", messages.getMessageById(id).getMessage());
    messages.delete(row);
    assertNull(messages.getMessageById(id));
  }

  @Test
  public void messagesAreListedByNickInIdOrderAndDeletedByName() {
    int first = store(message("ann", "0", "One", "0", "10:00", "0", null));
    store(message("bob", "0", "Other", "0", "10:01", "0", null));
    int third = store(message("ann", "0", "Two", "1", "10:02", "0", null));

    List<ChatMessageList> ann = db().getChatMessages().getAll("ann");
    assertEquals(2, ann.size());
    // getAll filters rows by nick and orders them by id, so bob's row between them is skipped.
    assertEquals(first, ann.get(0).getId());
    assertEquals(third, ann.get(1).getId());

    db().getChatMessages().deleteByID(first);
    assertEquals(1, db().getChatMessages().getAll("ann").size());
    // Deletes every message for a nick through the contact DAO, leaving bob's messages in place.
    db().getAllContact().deleteContactAllMessage("ann");
    assertEquals(0, db().getChatMessages().getAll("ann").size());
    assertEquals(1, db().getChatMessages().getAll("bob").size());
    // An unknown id gives null rather than throwing.
    assertNull(db().getChatMessages().getMessageById(9999));
  }
}
