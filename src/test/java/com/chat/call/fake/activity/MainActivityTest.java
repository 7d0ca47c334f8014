/*
 * The first test fills Room with contacts and one message, launches MainActivity and checks each
 * row's preview, time and tick, the extras sent to the chat screen on a tap, the fallback photo
 * colour, a reload on resume and deletion on a long press. The second binds one ViewHolder twice
 * to check that rebinding resets the tick's visibility. GraphicsMode NATIVE makes drawing produce
 * real pixels, which drawnColor samples.
 */
package com.chat.call.fake.activity;

import static com.chat.call.fake.TestData.contact;
import static com.chat.call.fake.TestData.db;
import static com.chat.call.fake.TestData.message;
import static com.chat.call.fake.TestData.store;
import static com.chat.call.fake.activity.ManageTextActivityTest.icon;
import static com.chat.call.fake.activity.ManageTextActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.call.fake.R;
import com.chat.call.fake.TestData;
import com.chat.call.fake.adapter.ContactListAdapter;
import com.chat.call.fake.modal.ContactListModal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

  @After
  public void tearDown() throws Exception {
    TestData.reset();
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /** Waits for Glide and gives the colour in the middle of what the view draws. */
  private static int drawnColor(ImageView view) throws InterruptedException {
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
      Thread.sleep(10);
      shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    view.draw(new Canvas(bitmap));
    return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
  }

  @Test
  public void launcherListsContactsOpensAChatAndDeletesOnLongPress() throws Exception {
    // Ann has a text preview, Bob a voice one with an empty last message; the stored message under
    // "Ann" is what the long press must delete.
    db().getAllContact().insert(contact("Ann", "0", "Hi there", "0"));
    db().getAllContact().insert(contact("Bob", "1", "", "1"));
    store(message("Ann", "0", "Hi there", "0", "10:30", "0", null));
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    idle();
    RecyclerView list = activity.findViewById(R.id.contact_list);
    // Counts the rows laid out on screen, which covers every contact for lists this short.
    assertEquals(2, list.getChildCount());

    // The list is read again on each return to the screen.
    db().getAllContact().insert(contact("Cat", "2", "", "2"));
    controller.pause().resume();
    idle();
    assertEquals(3, list.getChildCount());

    // Row i is contact i in insertion order: Ann's text, Bob's voice label with the fixed 0:12
    // duration, Cat's photo label.
    String[] previews = {"Hi there", "\ud83c\udfa4 Voice message (0:12)", "\ud83d\udcf7 Photo"};
    // Expected icons for delivery statuses "0", "1" and "2", in the same order.
    int[] ticks = {R.drawable.ic_double_tick_indicator, R.drawable.two_tick, R.drawable.one_tick};
    for (int i = 0; i < 3; i++) {
      View row = list.getChildAt(i);
      assertEquals(previews[i], text(row, R.id.latest_chat));
      assertEquals("10:30", text(row, R.id.time));
      ImageView tick = row.findViewById(R.id.tick_mark);
      assertEquals(View.VISIBLE, tick.getVisibility());
      assertEquals(ticks[i], icon(tick));
    }
    assertEquals("Ann", text(list.getChildAt(0), R.id.name));
    // Ann's photo path does not exist, so the centre pixel is the fallback image's colour.
    assertEquals(Color.rgb(158, 158, 158), drawnColor(list.getChildAt(0).findViewById(R.id.image)));

    list.getChildAt(0).performClick();
    Intent chat = shadowOf(activity).getNextStartedActivity();
    assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
    // Ann is the first contact read back, so her id should be the update_id extra.
    ContactListModal ann = db().getAllContact().getAll().get(0);
    assertEquals("Ann", chat.getStringExtra("sender_name"));
    assertEquals("/no/such/photo.png", chat.getStringExtra("profile_photo"));
    assertEquals("online", chat.getStringExtra("Profile Status"));
    assertEquals("typing...", chat.getStringExtra("status_typing"));
    assertEquals("seen", chat.getStringExtra("status_seen"));
    assertEquals(ann.getId(), chat.getIntExtra("update_id", -1));
    assertEquals("Ann", chat.getStringExtra("nick_name"));

    list.getChildAt(0).performLongClick();
    idle();
    assertEquals(2, db().getAllContact().getAll().size());
    assertEquals(0, db().getChatMessages().getAll("Ann").size());
    // The long press reloads the list, so Bob moves to the first row.
    assertEquals(2, list.getChildCount());
    assertEquals("Bob", text(list.getChildAt(0), R.id.name));
  }

  @Test
  public void recycledRowShowsTheTickAgainForATextPreview() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    List<ContactListModal> contacts = new ArrayList<>();
    contacts.add(contact("Ann", "0", "", "0"));
    ContactListAdapter adapter = new ContactListAdapter(activity, contacts, null);
    RecyclerView list = activity.findViewById(R.id.contact_list);
    // Creating and binding the holder directly reuses one holder the way recycling would; the null
    // listener is never called here.
    ContactListAdapter.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
    adapter.onBindViewHolder(holder, 0);
    // An empty text preview hides the tick.
    assertEquals(View.GONE, holder.tick_mark.getVisibility());

    contacts.set(0, contact("Ann", "0", "Hi", "0"));
    adapter.onBindViewHolder(holder, 0);
    assertEquals(View.VISIBLE, holder.tick_mark.getVisibility());
  }
}
