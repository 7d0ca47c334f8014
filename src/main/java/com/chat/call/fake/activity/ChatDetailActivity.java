/*
 * Header values come from the launching intent once, in onCreate, while the message list is
 * queried again from Room in every onResume, so edits made in the editors show up on return. The
 * messages field is shared between onResume and the click listener: rows are built from it in the
 * same order, so a clicked position indexes the message behind that row.
 */
package com.chat.call.fake.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.chat.call.fake.R;
import com.chat.call.fake.databases.DatabaseClient;
import com.chat.call.fake.modal.ChatMessageList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One contact's chat: the contact's photo, name and status, then its messages in stored order. A
 * tap on a text or image message opens its edit screen.
 */
public class ChatDetailActivity extends AppCompatActivity {

  private ListView messageList;
  /**
   * Replaced on each resume; null until the first onResume, before which the list has no adapter
   * and so no rows to click.
   */
  private List<ChatMessageList> messages;
  private String mNickName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.chat_detail_activity);

    Intent intent = getIntent();
    mNickName = intent.getStringExtra("nick_name");
    ((TextView) findViewById(R.id.sender_name)).setText(intent.getStringExtra("sender_name"));
    ((TextView) findViewById(R.id.profile_status)).setText(intent.getStringExtra("Profile Status"));
    // The profile_photo extra must be present, since new File(null) throws NullPointerException; a
    // path that does not load falls back to the user drawable.
    Glide.with(this)
      .load(Uri.fromFile(new File(intent.getStringExtra("profile_photo"))))
      .error(R.drawable.user)
      .into((ImageView) findViewById(R.id.profile_image));

    messageList = findViewById(R.id.message_list);
    messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Chat type "0" is a text message and "1" a voice message, which has no edit screen.
        ChatMessageList message = messages.get(position);
        if ("1".equals(message.getMessage_type())) {
          return;
        }
        // Type "0" opens the text editor; every other code but "1", such as "2", opens the image
        // editor.
        Intent editIntent = new Intent(ChatDetailActivity.this, "0".equals(message.getMessage_type())
          ? ManageTextActivity.class : ManageImageMessageActivity.class);
        editIntent.putExtra("update_id", message.getId());
        startActivity(editIntent);
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    messages = DatabaseClient.getInstance(this).getAppDatabase().getChatMessages().getAll(mNickName);
    List<String> rows = new ArrayList<>();
    for (ChatMessageList message : messages) {
      String text;
      if ("0".equals(message.getMessage_type())) {
        text = message.getMessage();
      } else if ("1".equals(message.getMessage_type())) {
        text = "\ud83c\udfa4 Voice message (" + message.getAudio_duration() + ")";
      } else {
        // This branch covers "2" and any other or null code, so an unknown type still renders as a
        // photo row.
        text = "\ud83d\udcf7 Photo";
      }
      // A text message "Hello" at "10:00" becomes the row "Hello\n10:00".
      rows.add(text + "\n" + message.getTime());
    }
    messageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
  }
}
