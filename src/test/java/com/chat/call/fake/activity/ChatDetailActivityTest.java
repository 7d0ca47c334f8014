/*
 * Stores messages for two nick names, opens the chat screen for "ann", and checks the header
 * texts, the three rows for ann in stored order, which editor each tap starts with which id, and
 * that a deleted row disappears after a pause and resume. tearDown resets the database singleton
 * between tests.
 */
package com.chat.call.fake.activity;

import static com.chat.call.fake.TestData.db;
import static com.chat.call.fake.TestData.message;
import static com.chat.call.fake.TestData.store;
import static com.chat.call.fake.activity.ManageTextActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.call.fake.R;
import com.chat.call.fake.TestData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ChatDetailActivityTest {

  @After
  public void tearDown() throws Exception {
    TestData.reset();
  }

  @Test
  public void listsTheContactsMessagesAndOpensTheirEditors() {
    int text = store(message("ann", "0", "Hello", "0", "10:00", "0", null));
    // Bob's row checks that the list filters by nick name: ann has three rows, not four.
    store(message("bob", "0", "Not Ann's", "0", "10:01", "0", null));
    int photo = store(message("ann", "2", null, "1", "10:02", "1", "/p.png"));
    store(message("ann", "1", null, "0", "10:03", "2", null));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity.class)
      .putExtra("sender_name", "Ann")
      .putExtra("profile_photo", "/no/such/photo.png")
      .putExtra("Profile Status", "online")
      .putExtra("nick_name", "ann");
    ActivityController<ChatDetailActivity> controller =
      Robolectric.buildActivity(ChatDetailActivity.class, intent).setup();
    ChatDetailActivity activity = controller.get();
    assertEquals("Ann", ((TextView) activity.findViewById(R.id.sender_name)).getText().toString());
    assertEquals("online", ((TextView) activity.findViewById(R.id.profile_status)).getText().toString());

    ListView list = activity.findViewById(R.id.message_list);
    assertEquals(3, list.getCount());
    assertEquals("Hello\n10:00", list.getItemAtPosition(0));
    assertEquals("\ud83d\udcf7 Photo\n10:02", list.getItemAtPosition(1));
    assertEquals("\ud83c\udfa4 Voice message (0:12)\n10:03", list.getItemAtPosition(2));

    ShadowActivity shadow = shadowOf(activity);
    // The listener uses only the position, so a null view is enough.
    list.performItemClick(null, 0, 0);
    // getNextStartedActivity removes the intent it returns, so each check sees only the latest
    // start.
    Intent edit = shadow.getNextStartedActivity();
    assertEquals(ManageTextActivity.class.getName(), edit.getComponent().getClassName());
    assertEquals(text, edit.getIntExtra("update_id", -1));
    list.performItemClick(null, 1, 1);
    edit = shadow.getNextStartedActivity();
    assertEquals(ManageImageMessageActivity.class.getName(), edit.getComponent().getClassName());
    assertEquals(photo, edit.getIntExtra("update_id", -1));
    list.performItemClick(null, 2, 2);
    // Null here means the voice row started nothing.
    assertNull(shadow.getNextStartedActivity());

    // The list still shows three rows until the next onResume queries again.
    db().getChatMessages().deleteByID(text);
    controller.pause().resume();
    idle();
    assertEquals(2, list.getCount());
    // With the text row gone, the photo row moves to position 0.
    assertEquals("\ud83d\udcf7 Photo\n10:02", list.getItemAtPosition(0));
  }
}
