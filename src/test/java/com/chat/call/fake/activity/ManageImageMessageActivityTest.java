/*
 * Drives the image editor under Robolectric: it shows the stored picture through Picasso, opens a
 * gallery pick, copies the picked content into the app's files directory and writes the new path
 * and delivery status on update. GalleryProvider answers the pick's content Uri, and the paused
 * executor built in setUp is handed to every screen the tests start. A missing picture, a
 * cancelled pick and the banner's reload rules are checked too.
 */
package com.chat.call.fake.activity;

import static com.chat.call.fake.TestData.db;
import static com.chat.call.fake.TestData.message;
import static com.chat.call.fake.TestData.store;
import static com.chat.call.fake.activity.ManageTextActivityTest.checkBannerReload;
import static com.chat.call.fake.activity.ManageTextActivityTest.icon;
import static com.chat.call.fake.activity.ManageTextActivityTest.pausedAsyncTasks;
import static com.chat.call.fake.activity.ManageTextActivityTest.start;
import static com.chat.call.fake.activity.ManageTextActivityTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.widget.ImageView;

import com.chat.call.fake.R;
import com.chat.call.fake.TestData;
import com.facebook.ads.AdView;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManageImageMessageActivityTest {

  /** Serves one picture under a content Uri, as a gallery app would. */
  public static class GalleryProvider extends ContentProvider {
    /**
     * Static so the test can set it before Robolectric creates the provider instance that reads
     * it.
     */
    static File picture;

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      // One row with a display name and byte size; the test then expects the copy under that same
      // name in the files directory.
      MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
      cursor.addRow(new Object[] {"picked.png", picture.length()});
      return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
      // Every open of a Uri under this authority reads the one picture file.
      return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
      return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  /**
   * Queues submitted tasks until the test runs them; created fresh before each test.
   */
  private PausedExecutorService background;
  /**
   * Id of the message row opened by the current test.
   */
  private int id;

  @Before
  public void setUp() {
    background = pausedAsyncTasks();
    // The authority is the app's package followed by .com.squareup.picasso, matching the one
    // Picasso's provider declares, so Picasso gets its context.
    Robolectric.setupContentProvider(PicassoProvider.class, "com.chat.call.fake.com.squareup.picasso");
  }

  @After
  public void tearDown() throws Exception {
    TestData.reset();
  }

  private static File picture(String name, int color) throws IOException {
    // A 40 by 40 picture of one colour, so its centre pixel is that colour.
    Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  private ActivityController<ManageImageMessageActivity> open(String imagePath) {
    // Each call stores a fresh photo row and remembers its id for the database checks after
    // update.
    id = store(message("ann", "2", null, "0", "10:30", "2", imagePath));
    return start(ManageImageMessageActivity.class, id, background);
  }

  /** Waits for Picasso's delivery and gives the colour in the middle of the shown picture. */
  private static int shownColor(ImageView view, int expected) throws InterruptedException {
    int color = 0;
    for (int i = 0; i < 200 && color != expected; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      // Drawables of other kinds are skipped and polling goes on.
      if (view.getDrawable() instanceof BitmapDrawable) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        color = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
      }
    }
    return color;
  }

  @Test
  public void showsThePictureAndStoresAPickedOneCopiedIntoFiles() throws Exception {
    File stored = picture("stored.png", Color.RED);
    ManageImageMessageActivity activity = open(stored.getPath()).get();
    assertEquals(Color.RED, shownColor(activity.galleryImage, Color.RED));
    // A sent value "0" shows the sending icon and status "2" the one_tick icon.
    assertEquals(R.drawable.sending, icon(activity.sentRecieveImage));
    assertEquals("10:30", activity.messageTime.getText().toString());
    assertEquals(R.drawable.one_tick, icon(activity.status));
    assertTrue(activity.bannerContainer.getChildAt(0) instanceof AdView);

    GalleryProvider.picture = picture("source.png", Color.BLUE);
    Robolectric.setupContentProvider(GalleryProvider.class, "test.gallery");
    tap(activity.galleryImage);
    ShadowActivity shadow = shadowOf(activity);
    Intent pick = shadow.getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    // The result carries only the content Uri; the activity gets name and bytes through
    // GalleryProvider.
    shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.gallery/1")));

    File copy = new File(activity.getFilesDir(), "picked.png");
    // Byte equality shows the picture was copied, not re-encoded.
    assertArrayEquals(Files.readAllBytes(GalleryProvider.picture.toPath()), Files.readAllBytes(copy.toPath()));
    assertEquals(Color.BLUE, shownColor(activity.galleryImage, Color.BLUE));
    // One tap on the status moves the stored status from "2" to "3" once update is tapped.
    tap(activity.status);
    tap(activity.update);
    assertEquals(copy.getPath(), db().getChatMessages().getMessageById(id).getImagePath());
    assertEquals("3", db().getChatMessages().getMessageById(id).getDelivery_status());
    // Update also finishes the activity.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void missingPictureShowsTheUserIconAndCancelledPickKeepsThePath() throws Exception {
    ManageImageMessageActivity activity = open("/no/such/picture.png").get();
    int userGrey = Color.rgb(158, 158, 158);
    // A missing file shows the user icon, whose centre pixel is this grey.
    assertEquals(userGrey, shownColor(activity.galleryImage, userGrey));

    tap(activity.galleryImage);
    ShadowActivity shadow = shadowOf(activity);
    // A cancelled result with no data must leave the stored path as it was.
    shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
    tap(activity.update);
    assertEquals("/no/such/picture.png", db().getChatMessages().getMessageById(id).getImagePath());
  }

  @Test
  public void bannerReloadsAfterAPauseOnlyOnTheCurrentBannersErrorAndIsReleasedOnDestroy() {
    checkBannerReload(open("/no/such/picture.png"));
  }
}
