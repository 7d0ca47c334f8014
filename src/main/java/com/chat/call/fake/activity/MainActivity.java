/*
 * Contacts are read from Room in onResume and handed to a fresh ContactListAdapter, with this
 * activity as its RecyclerViewClickListener. The adapter reports a row position to onClick, which
 * indexes the contacts field loaded by the last showContacts call, deletes that contact by id and
 * its messages by name, then reloads the list.
 */
package com.chat.call.fake.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.call.fake.R;
import com.chat.call.fake.adapter.ContactListAdapter;
import com.chat.call.fake.databases.AllContactDao;
import com.chat.call.fake.databases.DatabaseClient;
import com.chat.call.fake.modal.ContactListModal;

import java.util.List;

/**
 * The start screen: every stored contact, read again on each return. A long press deletes that
 * contact and its messages.
 */
public class MainActivity extends AppCompatActivity implements ContactListAdapter.RecyclerViewClickListener {

  private RecyclerView contactList;
  private List<ContactListModal> contacts;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main_activity);

    contactList = findViewById(R.id.contact_list);
    contactList.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override
  protected void onResume() {
    super.onResume();
    showContacts();
  }

  private void showContacts() {
    contacts = DatabaseClient.getInstance(this).getAppDatabase().getAllContact().getAll();
    contactList.setAdapter(new ContactListAdapter(this, contacts, this));
  }

  @Override
  public void onClick(int position) {
    ContactListModal contact = contacts.get(position);
    AllContactDao allContactDao = DatabaseClient.getInstance(this).getAppDatabase().getAllContact();
    allContactDao.deleteContact(contact.getId());
    // Messages are matched by the contact's name, not its id, so this relies on messages being
    // stored under that name.
    allContactDao.deleteContactAllMessage(contact.getName());
    showContacts();
  }
}
