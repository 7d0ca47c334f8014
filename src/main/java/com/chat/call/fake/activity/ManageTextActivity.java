/*
 * Lets the user edit or delete one stored text chat message. onCreate binds the views, starts a
 * banner ad, reads the row id from the "update_id" extra and loads that row on a background task.
 * The result fills the editable text, the direction icon, the time text and the status icon, and
 * seeds mSentRecieved and mStatusmanager. Taps change those values and the time, and update writes
 * the edited text, direction, time and status back under mID before closing. Delete removes the
 * row and closes. A banner error triggers a delayed reload on a main-thread handler, which
 * onDestroy clears.
 */
package com.chat.call.fake.activity;

import android.app.TimePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import java.util.Calendar;

public class ManageTextActivity extends AppCompatActivity implements AdListener {

  @BindView(R.id.text_message)
  EditText textMessage;
  @BindView(R.id.time_layout)
  RelativeLayout timeLayout;
  @BindView(R.id.status_text)
  TextView statusText;
  @BindView(R.id.status)
  ImageView status;
  @BindView(R.id.status_layout)
  RelativeLayout statusLayout;
  @BindView(R.id.update)
  Button update;
  @BindView(R.id.sent_recieved_text)
  TextView sentRecievedText;
  @BindView(R.id.time_text)
  TextView timeText;
  @BindView(R.id.message_time)
  TextView messageTime;
  @BindView(R.id.delete)
  Button delete;
  @BindView(R.id.sent_recieve_image)
  ImageView sentRecieveImage;
  @BindView(R.id.sent_recieved_layout)
  RelativeLayout sentRecievedLayout;
  @BindView(R.id.banner_container)
  LinearLayout bannerContainer;
  private AdView adFaceBookView;
  /**
   * Delay before reloading a failed banner: 30000 ms, that is 30 seconds.
   */
  private static final long AD_RELOAD_DELAY_MS = 30000;
  /**
   * Main-looper handler, so the reload runs on the UI thread; onDestroy removes any pending
   * reload.
   */
  private final Handler adReloadHandler = new Handler(Looper.getMainLooper());
  /**
   * Row id from the "update_id" extra, or -1 when the extra is absent. The load, update and delete
   * calls all use it.
   */
  private int mID;
  /**
   * "0" means sent and any other value received; it is null until the row loads.
   */
  private String mSentRecieved;
  /**
   * Status string "0" to "3" that picks the tick icon; it is null until the row loads.
   */
  private String mStatusmanager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.manage_text_activity);

    ButterKnife.bind(this);
    loadFaceBookAds();
    if (getIntent() != null){
      mID = getIntent().getIntExtra("update_id", -1);
    }
    getMessage();
  }

  /*******************************
   Load new FaceBook Ads
   ********************************/
  private void loadFaceBookAds() {

    // The old banner is taken out of the container and destroyed first, so a reload after an
    // error replaces it instead of adding a second view.
    if (adFaceBookView != null) {
      bannerContainer.removeView(adFaceBookView);
      adFaceBookView.destroy();
      adFaceBookView = null;
    }

    adFaceBookView = new AdView(this, getResources().getString(R.string.manage_text_bottom_banner_ads), AdSize.BANNER_HEIGHT_50);
    bannerContainer.addView(adFaceBookView);
    adFaceBookView.setAdListener(this);
    adFaceBookView.loadAd();
  }

  private void getMessage() {

    // doInBackground runs the query off the main thread, and onPostExecute fills the views on the
    // main thread.
    class GetMessageTask extends AsyncTask<Void, Void, Void> {

      ChatMessageList message = new ChatMessageList();

      @Override
      protected Void doInBackground(Void... voids) {

        message = DatabaseClient.getInstance(ManageTextActivity.this).getAppDatabase()
          .getChatMessages()
          .getMessageById(mID);

        return null;
      }

      @Override
      protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // The text goes into an EditText, so the user can change it and update then saves the
        // edited text.
        textMessage.setText(message.getMessage());

        mSentRecieved = message.getSent_or_recieved();
        // Only "0" gets the sending icon; "1" and any other value get the receiving icon.
        if (mSentRecieved.equalsIgnoreCase("0")){
          sentRecieveImage.setImageResource(R.drawable.sending);
        }else {
          sentRecieveImage.setImageResource(R.drawable.recieving);
        }
        messageTime.setText(message.getTime());

        mStatusmanager = message.getDelivery_status();
        // The same value-to-icon order as the tap cycle below; any value other than "0", "1" or
        // "2" shows not received.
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

  @OnClick({R.id.sent_recieve_image, R.id.message_time, R.id.status, R.id.delete, R.id.update})
  public void onViewClicked(View view) {
    // Every view listed in @OnClick leads to one case here, chosen by the tapped view's id.
    switch (view.getId()) {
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
        // Tapping moves the status one step through 0 → 1 → 2 → 3 → 0. A value outside that range
        // stays as it is, and a tap before the row has loaded does nothing.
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
        // The current text, the direction, the time text and the status are read at tap time.
        // Before the row has loaded, both state strings are still null.
        updateDB(textMessage.getText().toString(), mSentRecieved, messageTime.getText().toString(), mStatusmanager);
        break;
    }
  }


  /**
   * Writes the four values to the row with id mID, then finishes so the previous screen shows the
   * result.
   */
  private void updateDB(String message, String sentRecieved, String time, String statusManager) {
    DatabaseClient.getInstance(ManageTextActivity.this)
      .getAppDatabase()
      .getChatMessages()
      .updateMessageById(message, sentRecieved, time, statusManager, mID);

    finish();

  }

  private void callTimePicker() {

    // Opens at the current time in 24-hour mode; a pick of 7 and 3 becomes "07:03". The row's time
    // changes only when update is pressed.
    Calendar calendar = Calendar.getInstance();
    int mHour = calendar.get(Calendar.HOUR_OF_DAY);
    int mMinute = calendar.get(Calendar.MINUTE);

    TimePickerDialog timePickerDialog = new TimePickerDialog(this,
      R.style.DialogTheme,
      new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
          String time = String.format("%02d:%02d", hourOfDay, minute);
          messageTime.setText(time);
        }
      }, mHour, mMinute, true);
    timePickerDialog.setTitle("Time");
    timePickerDialog.show();
  }

  /**
   * Removes the row with id mID at once, with no confirmation, and closes the screen.
   */
  private void deleteFromDB(){
    DatabaseClient.getInstance(ManageTextActivity.this)
      .getAppDatabase()
      .getChatMessages()
      .deleteByID(mID);

    finish();
  }

  @Override
  public void onDestroy() {
    // Cancels a pending banner reload before the banner is destroyed, so no reload runs on a
    // finished activity.
    adReloadHandler.removeCallbacksAndMessages(null);
    if (adFaceBookView != null) {
      adFaceBookView.destroy();
      adFaceBookView = null;
    }
    super.onDestroy();
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    // Only a failure of the current banner triggers a reload, which builds a new AdView after a
    // pause, so that lasting failures do not reload at once and without end.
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
