/*
 * Runs ManageTextActivity under Robolectric. Each test stores a text row, opens the screen with
 * that row's id, and lets the screen load the row. It then taps the screen's views and checks both
 * the icons shown and the row written back to the database. Before any screen starts, setUp routes
 * AsyncTask work to a paused executor, so the row only loads when start calls runAll. The static
 * helpers are package-visible so that other tests in the package can drive an edit screen the same
 * way, including the shared banner-reload check.
 */
package com.chat.call.fake.activity;

import static com.chat.call.fake.TestData.db;
import static com.chat.call.fake.TestData.message;
import static com.chat.call.fake.TestData.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chat.call.fake.R;
import com.chat.call.fake.TestData;
import com.chat.call.fake.modal.ChatMessageList;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ManageTextActivityTest {

  /**
   * Holds the screens' AsyncTask work until runAll is called. A fresh one is made for every test.
   */
  private PausedExecutorService background;
  /**
   * Id of the row most recently stored by open. A second open in the same test overwrites it.
   */
  private int id;

  @Before
  public void setUp() {
    background = pausedAsyncTasks();
  }

  @After
  public void tearDown() throws Exception {
    // Runs after every test, including failed ones, so TestData's shared state is reset whatever
    // the test left behind.
    TestData.reset();
  }

  private ActivityController<ManageTextActivity> open(String sent, String status) {
    // The arguments are nick, message type, text, side, time, delivery status and image path;
    // store returns the generated id.
    id = store(message("ann", "0", "Hello", sent, "10:30", status, null));
    return start(ManageTextActivity.class, id, background);
  }

  /** Opens an edit screen on the stored row, as the chat screen does, and lets it load the row. */
  static <T extends Activity> ActivityController<T> start(Class<T> screen, int id,
      PausedExecutorService background) {
    // The screen finds its row through the "update_id" extra.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("update_id", id);
    // setup runs the lifecycle up to resume; the row load is only queued at this point.
    ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
    // runAll runs the queued load, then idle delivers its main-thread result to the views before
    // the caller asserts.
    background.runAll();
    idle();
    return controller;
  }

  /** The screens read their row in an AsyncTask; the test runs those tasks when it chooses. */
  static PausedExecutorService pausedAsyncTasks() {
    PausedExecutorService background = new PausedExecutorService();
    ShadowPausedAsyncTask.overrideExecutor(background);
    return background;
  }

  static void idle() {
    // Runs the main-looper tasks that are due now, without advancing the clock.
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void tap(View view) {
    view.performClick();
    idle();
  }

  static int icon(ImageView view) {
    // Returns the resource the drawable was built from, so the asserts compare resource ids rather
    // than images.
    return shadowOf(view.getDrawable()).getCreatedFromResId();
  }

  @Test
  public void editsAndUpdatesTheStoredTextMessage() {
    ManageTextActivity activity = open("0", "0").get();
    assertEquals("Hello", activity.textMessage.getText().toString());
    assertEquals(R.drawable.sending, icon(activity.sentRecieveImage));
    assertEquals("10:30", activity.messageTime.getText().toString());
    assertEquals(R.drawable.ic_double_tick_indicator, icon(activity.status));

    activity.textMessage.setText("Edited");
    // Side "0" shows the sending icon; one tap flips it to receiving, which is saved as "1".
    tap(activity.sentRecieveImage);
    assertEquals(R.drawable.recieving, icon(activity.sentRecieveImage));
    tap(activity.messageTime);
    TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
    // Picking 9:05 shows "09:05", with the hour zero-padded.
    picker.updateTime(9, 5);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals("09:05", activity.messageTime.getText().toString());
    // One tap from status "0" saves "1"; the next test traces the whole cycle.
    tap(activity.status);
    // Update writes the edited fields to the row by id and finishes the screen.
    tap(activity.update);

    ChatMessageList row = db().getChatMessages().getMessageById(id);
    assertEquals("Edited", row.getMessage());
    assertEquals("1", row.getSent_or_recieved());
    assertEquals("09:05", row.getTime());
    assertEquals("1", row.getDelivery_status());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void sideAndStatusTapsCycleAndUnknownStatusStays() {
    ManageTextActivity activity = open("1", "0").get();
    assertEquals(R.drawable.recieving, icon(activity.sentRecieveImage));
    tap(activity.sentRecieveImage);
    assertEquals(R.drawable.sending, icon(activity.sentRecieveImage));
    // Starting from status "0", four taps give two_tick, one_tick, not_recieved and then
    // double-tick again, so the saved status returns to "0".
    int[] icons = {R.drawable.two_tick, R.drawable.one_tick, R.drawable.not_recieved,
      R.drawable.ic_double_tick_indicator};
    for (int icon : icons) {
      tap(activity.status);
      assertEquals(icon, icon(activity.status));
    }
    tap(activity.update);
    ChatMessageList row = db().getChatMessages().getMessageById(id);
    assertEquals("0", row.getSent_or_recieved());
    assertEquals("0", row.getDelivery_status());

    // Stores a second row; id now points at it. Status "7" is outside the cycle: it shows
    // not_recieved, a tap leaves it there, and update keeps "7".
    activity = open("0", "7").get();
    assertEquals(R.drawable.not_recieved, icon(activity.status));
    tap(activity.status);
    assertEquals(R.drawable.not_recieved, icon(activity.status));
    tap(activity.update);
    assertEquals("7", db().getChatMessages().getMessageById(id).getDelivery_status());
  }

  @Test
  public void deleteRemovesTheRowAndCloses() {
    ManageTextActivity activity = open("0", "0").get();
    // Delete removes the row by id, after which lookup returns null.
    tap(activity.delete);
    assertNull(db().getChatMessages().getMessageById(id));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void bannerReloadsAfterAPauseOnlyOnTheCurrentBannersErrorAndIsReleasedOnDestroy() {
    ActivityController<ManageTextActivity> controller = open("0", "0");
    checkBannerReload(controller);
  }

  /**
   * On either edit screen: the current banner's error brings a new banner in its place after a
   * pause, not at once; an old banner's error does nothing; destroy releases the banner and drops
   * a pending reload.
   */
  static void checkBannerReload(ActivityController<? extends Activity> controller) {
    // The screen itself listens to its banners.
    AdListener screen = (AdListener) controller.get();
    ViewGroup container = controller.get().findViewById(R.id.banner_container);
    assertEquals(1, container.getChildCount());
    AdView first = (AdView) container.getChildAt(0);
    // An error on the current banner does not replace it at once.
    screen.onError(first, new AdError());
    assertEquals(1, container.getChildCount());
    assertSame(first, container.getChildAt(0));
    // One minute of looper time is enough for the delayed reload to swap in a new banner.
    waitAMinute();
    assertEquals(1, container.getChildCount());
    AdView second = (AdView) container.getChildAt(0);
    assertNotSame(first, second);

    // first is no longer the current banner, so its error schedules nothing.
    screen.onError(first, new AdError());
    waitAMinute();
    assertEquals(1, container.getChildCount());
    assertSame(second, container.getChildAt(0));

    screen.onError(second, new AdError());
    // Destroying before the delay runs cancels the pending reload.
    controller.destroy();
    waitAMinute();
    assertEquals(1, container.getChildCount());
    // AdView.destroy clears this private field, and reading it is the only way to see the release.
    assertNull(ReflectionHelpers.getField(second, "adListener"));
  }

  private static void waitAMinute() {
    // Advances the paused main looper's clock by one minute, running the delayed tasks that fall
    // due in that time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
  }
}
