/*
 * Lets the user edit or delete one stored image chat message. onCreate binds the views, starts a
 * banner ad, reads the row id from the "update_id" extra and then loads that row on a background
 * task. The loaded row fills the picture, the direction icon, the time text and the
 * delivery-status icon, and seeds the fields mSentRecieved, mStatusmanager and picturePathFinal.
 * Taps change only these in-memory values and the time text, and picking a gallery image copies it
 * into the app's files directory. Update writes the four values back under mID, and delete removes
 * the row; both then close the screen. Banner errors schedule a delayed reload on a main-thread
 * handler, which onDestroy clears.
 */
package com.chat.call.fake.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chat.call.fake.R;
import com.chat.call.fake.databases.DatabaseClient;
import com.chat.call.fake.modal.ChatMessageList;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;

public class ManageImageMessageActivity extends AppCompatActivity implements AdListener {

  @BindView(R.id.gallery_image)
  ImageView galleryImage;
  @BindView(R.id.duration_layout)
  RelativeLayout durationLayout;
  @BindView(R.id.sent_recieved_text)
  TextView sentRecievedText;
  @BindView(R.id.sent_recieve_image)
  ImageView sentRecieveImage;
  @BindView(R.id.sent_recieved_layout)
  RelativeLayout sentRecievedLayout;
  @BindView(R.id.time_text)
  TextView timeText;
  @BindView(R.id.message_time)
  TextView messageTime;
  @BindView(R.id.time_layout)
  RelativeLayout timeLayout;
  @BindView(R.id.status_text)
  TextView statusText;
  @BindView(R.id.status)
  ImageView status;
  @BindView(R.id.status_layout)
  RelativeLayout statusLayout;
  @BindView(R.id.delete)
  Button delete;
  @BindView(R.id.update)
  Button update;
  static final String TAG = "ChatDetailActivity";
  private static final int PERMISSION_REQUEST_CODE = 200;
  @BindView(R.id.banner_container)
  LinearLayout bannerContainer;
  private AdView adFaceBookView;
  /**
   * Pause between a banner error and its reload: 30000 ms, that is 30 seconds.
   */
  private static final long AD_RELOAD_DELAY_MS = 30000;
  /**
   * Runs on the main looper, so a delayed reload touches the banner container on the UI thread.
   * onDestroy removes anything still pending.
   */
  private final Handler adReloadHandler = new Handler(Looper.getMainLooper());
  /**
   * Id of the row being edited. It is -1 when the intent carries no "update_id" extra. The load,
   * update and delete calls all use it.
   */
  private int mID;
  /**
   * "0" shows the sending icon and any other value the receiving icon. It stays null until the row
   * has loaded.
   */
  private String mSentRecieved;
  /**
   * Delivery status "0" to "3", each with its own icon; any other stored value shows the
   * not-received icon. It stays null until the row has loaded.
   */
  private String mStatusmanager;
  /**
   * Request code that lets onActivityResult recognise the result of the gallery pick.
   */
  private static final int SELECT_FILE = 3;
  private Uri photoURI = null;
  /**
   * Empty until the row loads, then the stored path, then the copied file's path after a pick. The
   * update button writes whatever it holds.
   */
  private String picturePathFinal = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.manage_image_message_activity);
    ButterKnife.bind(this);
    // The banner is started before the row is fetched, so it does not wait on the database query.
    loadFaceBookAds();
    if (getIntent() != null){
      mID = getIntent().getIntExtra("update_id", -1);
    }
    // Returns at once; the views are filled later, in the task's onPostExecute.
    getMessage();
  }

  /*******************************
   Load new FaceBook Ads
   ********************************/
  private void loadFaceBookAds() {

    // Any earlier banner is taken out of the container and destroyed before a new one is made, so
    // a reload on error never leaves two AdViews in this screen.
    if (adFaceBookView != null) {
      bannerContainer.removeView(adFaceBookView);
      adFaceBookView.destroy();
      adFaceBookView = null;
    }

    adFaceBookView = new AdView(this, getResources().getString(R.string.manage_image_bottom_banner_ads), AdSize.BANNER_HEIGHT_50);
    bannerContainer.addView(adFaceBookView);
    adFaceBookView.setAdListener(this);
    adFaceBookView.loadAd();
  }

  private void getMessage() {

    // The query runs in doInBackground, off the main thread, and the views are touched only in
    // onPostExecute, which runs on the main thread.
    class GetMessageTask extends AsyncTask<Void, Void, Void> {

      /**
       * Placeholder object, replaced by the query result before onPostExecute reads it.
       */
      ChatMessageList message = new ChatMessageList();

      @Override
      protected Void doInBackground(Void... voids) {

        message = DatabaseClient.getInstance(ManageImageMessageActivity.this).getAppDatabase()
          .getChatMessages()
          .getMessageById(mID);

        return null;
      }

      @Override
      protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // Seeding the path here means an update without a new pick writes the stored path back
        // unchanged.
        picturePathFinal = message.getImagePath();
        // If the file cannot be loaded, the user drawable is shown instead.
        Picasso.get()
          .load(Uri.fromFile(new File(message.getImagePath())))
          .error(R.drawable.user)
          .into(galleryImage);

        mSentRecieved = message.getSent_or_recieved();
        // Only "0" counts as sent; "1" and every other value show the receiving icon, the same
        // rule the tap toggle uses.
        if (mSentRecieved.equalsIgnoreCase("0")){
          sentRecieveImage.setImageResource(R.drawable.sending);
        }else {
          sentRecieveImage.setImageResource(R.drawable.recieving);
        }
        messageTime.setText(message.getTime());

        mStatusmanager = message.getDelivery_status();
        // The icons follow the same order as the tap cycle in onViewClicked: "0" double tick, "1"
        // two tick, "2" one tick, and anything else not received.
        if (mStatusmanager.equalsIgnoreCase("0")){
          status.setImageResource(R.drawable.ic_double_tick_indicator);
        }else if (mStatusmanager.equalsIgnoreCase("1")) {
          status.setImageResource(R.drawable.two_tick);
        }else if (mStatusmanager.equalsIgnoreCase("2")) {
          status.setImageResource(R.drawable.one_tick);
        }else {
          status.setImageResource(R.drawable.not_recieved);
        }
      }
    }
    new GetMessageTask().execute();
  }

  @OnClick({R.id.gallery_image, R.id.sent_recieve_image, R.id.message_time, R.id.status,
    R.id.delete, R.id.update})
  public void onViewClicked(View view) {
    // Every view listed in @OnClick leads to one case here, chosen by the tapped view's id.
    switch (view.getId()) {
      case R.id.gallery_image:
        // The picked image comes back through onActivityResult under SELECT_FILE.
        Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhotoIntent, SELECT_FILE);
        break;
      case R.id.sent_recieve_image:
        // A tap before the row has loaded does nothing.
        if (mSentRecieved == null){
          break;
        }
        if (mSentRecieved.equalsIgnoreCase("0")){
          mSentRecieved = "1";
          sentRecieveImage.setImageResource(R.drawable.recieving);
        }else {
          mSentRecieved = "0";
          sentRecieveImage.setImageResource(R.drawable.sending);
        }
        break;
      case R.id.message_time:
        callTimePicker();
        break;
      case R.id.status:
        // Each tap moves one step round the cycle 0 → 1 → 2 → 3 → 0, keeping the icon in step with
        // the value. A value outside "0".."3" is left unchanged, and a tap before the row has
        // loaded does nothing.
        if (mStatusmanager == null){
          break;
        }
        if (mStatusmanager.equalsIgnoreCase("0")){
          mStatusmanager = "1";
          status.setImageResource(R.drawable.two_tick);
        }else if (mStatusmanager.equalsIgnoreCase("1")){
          mStatusmanager = "2";
          status.setImageResource(R.drawable.one_tick);
        }else if (mStatusmanager.equalsIgnoreCase("2")){
          mStatusmanager = "3";
          status.setImageResource(R.drawable.not_recieved);
        }else if (mStatusmanager.equalsIgnoreCase("3")){
          mStatusmanager = "0";
          status.setImageResource(R.drawable.ic_double_tick_indicator);
        }
        break;
      case R.id.delete:
        deleteFromDB();
        break;
      case R.id.update:
        // Before the row has loaded, this passes the empty path and null for both state strings.
        updateDB(picturePathFinal, mSentRecieved, messageTime.getText().toString(), mStatusmanager);
        break;
    }
  }

  /**
   * Writes all four values to the row with id mID, then closes the screen so the previous screen
   * shows the change.
   */
  private void updateDB(String picturePath, String sentRecieved, String time,
                        String statusmanager) {
    DatabaseClient.getInstance(ManageImageMessageActivity.this)
      .getAppDatabase()
      .getChatMessages()
      .updateImageById(picturePath, sentRecieved, time, statusmanager, mID);

    finish();

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick brings null data or no URI, and the current picture then stays.
    if (requestCode == SELECT_FILE) {
      if (data != null) {
        photoURI = data.getData();
        if (photoURI != null) {
          // The copy's path replaces picturePathFinal, so the next update stores the copy rather
          // than the content URI.
          picturePathFinal = getPathFromURI(photoURI);

          Picasso.get()
            .load(Uri.fromFile(new File(picturePathFinal)))
            .error(R.drawable.user)
            .into(galleryImage);
        }
      }
    }
  }

  /**
   * Copies the picked content into the app's files directory and returns the copy's path, or the
   * current picture's path when the copy fails.
   */
  public String getPathFromURI(Uri uri) {

    // Reads the picked item's display name and size through OpenableColumns.
    Cursor cursor = getContentResolver()
      .query(uri, null, null, null, null);
    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
    cursor.moveToFirst();

    // Taking getName() keeps only the last path segment of the display name, so the copy lands
    // directly in the files directory.
    String name = (new File(cursor.getString(nameIndex)).getName());
    String size = (Long.toString(cursor.getLong(sizeIndex)));
    cursor.close();

    // A picked file with the same display name as an earlier copy overwrites it, because
    // FileOutputStream truncates an existing file.
    File file = new File(getFilesDir(), name);

    // Both streams are closed however the copy ends.
    try (InputStream inputStream = getContentResolver().openInputStream(uri);
         FileOutputStream outputStream = new FileOutputStream(file)) {
      int read = 0;
      // The buffer is capped at 1 MiB (1048576 bytes).
      int maxBufferSize = 1024 * 1024;
      int bytesAvailable = inputStream.available();

      // For example, 200000 available bytes give a 200000-byte buffer, while 5000000 are capped to
      // 1048576.
      int bufferSize = Math.min(bytesAvailable, maxBufferSize);
      // available() may report 0 for content streams; an empty buffer would never read anything
      if (bufferSize <= 0) {
        bufferSize = maxBufferSize;
      }

      final byte[] buffers = new byte[bufferSize];
      // Reads until end of stream (-1) and writes only the bytes actually read, so a short last
      // chunk is copied exactly.
      while ((read = inputStream.read(buffers)) != -1) {
        outputStream.write(buffers, 0, read);
      }
      Log.e("File Size", "Size " + file.length());
      Log.e("File Path", "Path " + file.getPath());
      Log.e("File Size", "Size " + file.length());
    } catch (Exception e) {
      // A failed copy keeps the current picture, as a cancelled pick does.
      Log.e("Exception", "Copy failed", e);
      return picturePathFinal;
    }

    return file.getPath();
  }

  private void callTimePicker() {
    // The dialog opens at the current hour and minute, in 24-hour mode because of the final true
    // argument.
    Calendar calendar = Calendar.getInstance();
    int mHour = calendar.get(Calendar.HOUR_OF_DAY);
    int mMinute = calendar.get(Calendar.MINUTE);

    TimePickerDialog timePickerDialog = new TimePickerDialog(this,
      R.style.DialogTheme,
      new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
          // Zero-pads both parts; hour 9 and minute 5 give "09:05". Only the text changes here;
          // the row keeps its old time until update is pressed.
          String time = String.format("%02d:%02d", hourOfDay, minute);
          messageTime.setText(time);
        }
      }, mHour, mMinute, true);
    timePickerDialog.setTitle("Time");
    timePickerDialog.show();
  }

  /**
   * Deletes at once, with no confirmation, and closes the screen.
   */
  private void deleteFromDB(){
    DatabaseClient.getInstance(ManageImageMessageActivity.this)
      .getAppDatabase()
      .getChatMessages()
      .deleteByID(mID);

    finish();
  }

  @Override
  public void onDestroy() {
    // Drops a pending reload so loadFaceBookAds cannot run after the activity is gone.
    adReloadHandler.removeCallbacksAndMessages(null);
    if (adFaceBookView != null) {
      adFaceBookView.destroy();
      adFaceBookView = null;
    }
    super.onDestroy();
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    // Only an error from the current banner starts a reload, after a pause, so that lasting
    // failures (offline, say) do not reload at once and without end. Each reload builds a fresh
    // AdView.
    if (ad == adFaceBookView) {
      adReloadHandler.postDelayed(this::loadFaceBookAds, AD_RELOAD_DELAY_MS);
    }
  }

  @Override
  public void onAdLoaded(Ad ad) {

  }

  @Override
  public void onAdClicked(Ad ad) {

  }

  @Override
  public void onLoggingImpression(Ad ad) {

  }
}
