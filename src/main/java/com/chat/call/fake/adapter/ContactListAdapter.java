/*
 * Shows stored contacts as rows in a RecyclerView. Each row has a name, a time, a last-message
 * preview, a delivery tick and a profile photo loaded from a file path. The adapter keeps the list
 * passed to its constructor by reference rather than copying it, so it shares that list with the
 * caller, and the row count follows the list's size. A tap on a row opens ChatDetailActivity with
 * that contact's fields as extras. A long press hands the row position to the
 * RecyclerViewClickListener supplied by the caller.
 */
package com.chat.call.fake.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chat.call.fake.R;
import com.chat.call.fake.activity.ChatDetailActivity;
import com.chat.call.fake.modal.ContactListModal;

import java.io.File;
import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ViewHolder> {

    /**
     * Receives long-press positions only; the tap path never calls it.
     */
    private RecyclerViewClickListener mListener;

    /**
     * Read at bind time and again when a row is tapped, so it must still hold an entry at the
     * tapped position when the tap arrives.
     */
    private List<ContactListModal> contactList;
    /**
     * Used for Glide loads and as the source of the Intent that opens the chat screen.
     */
    private Context context;

    public ContactListAdapter(Context context, List<ContactListModal> messageModalList, RecyclerViewClickListener mListener) {
        this.context = context;
        this.contactList = messageModalList;
        this.mListener = mListener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false: the parent supplies the layout params, and
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_list_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "NewApi"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An empty or null list binds nothing, though getItemCount already reports 0 rows in both
        // cases.
        if (contactList != null && contactList.size() > 0) {
            holder.name.setText(contactList.get(position).getName());

            // The tick is hidden only for an empty or null preview and shown otherwise, so a
            // recycled row shows it again; voice and photo rows show it even without a preview.
            if (contactList.get(position).getLast_message() == null || contactList.get(position).getLast_message().equals("")){
                holder.tick_mark.setVisibility(View.GONE);
            } else {
                holder.tick_mark.setVisibility(View.VISIBLE);
            }
            // Codes map "0" to ic_double_tick_indicator, "1" to two_tick and "2" to one_tick. Any
            // other value, such as "3", falls to not_recieved. The image is set on every bind, so
            // a recycled row does not keep the previous contact's tick.
            String statusFilter = contactList.get(position).getDelivery_status();
            if (statusFilter.equalsIgnoreCase("0")){
                holder.tick_mark.setImageResource(R.drawable.ic_double_tick_indicator);
            } else  if (statusFilter.equalsIgnoreCase("1")){
                holder.tick_mark.setImageResource(R.drawable.two_tick);
            } else  if (statusFilter.equalsIgnoreCase("2")){
                holder.tick_mark.setImageResource(R.drawable.one_tick);
            } else {
                holder.tick_mark.setImageResource(R.drawable.not_recieved);
            }


            // Chta_type "0" shows the stored text, "1" shows a voice label with the duration, and
            // any other value shows a photo label. For example, an audio duration of "0:12" gives
            // a label ending in "Voice message (0:12)".
            if (contactList.get(position).getChta_type().equalsIgnoreCase("0")){
                holder.latest_chat.setText(contactList.get(position).getLast_message());

            } else if (contactList.get(position).getChta_type().equalsIgnoreCase("1")){
                holder.tick_mark.setVisibility(View.VISIBLE);
                holder.latest_chat.setText("\ud83c\udfa4 Voice message (" + contactList.get(position).getAudio_duration() + ")");

            } else {
                holder.tick_mark.setVisibility(View.VISIBLE);
                holder.latest_chat.setText("\ud83d\udcf7 Photo");

            }

            holder.time.setText(contactList.get(position).getLast_time());

            //profile pic
            String filepath = contactList.get(position).getPhoto();
            // The photo column holds a local file path, which is turned into a file Uri for Glide.
            Uri uri = Uri.fromFile(new File(filepath));

            // Glide falls back to R.drawable.user when the file can't be loaded.
            // DiskCacheStrategy.ALL caches both the source data and the transformed result on
            // disk.
            Glide.with(context)
                    .load(uri)
                    .error(R.drawable.user)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView requests no binds.
        return contactList != null ? contactList.size() : 0;
    }

    /**
     * Inner rather than static, so its listeners can read the adapter's context, contactList and
     * mListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView time;
        public final TextView latest_chat;
        public final ImageView tick_mark;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
            time = view.findViewById(R.id.time);
            latest_chat = view.findViewById(R.id.latest_chat);
            tick_mark = view.findViewById(R.id.tick_mark);

            // The contact is looked up with getAdapterPosition at tap time rather than with the
            // position from bind time, so the extras follow the current list. The extra keys form
            // the contract with the receiving screen.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ChatDetailActivity.class);
                    intent.putExtra("sender_name", contactList.get(getAdapterPosition()).getName());
                    intent.putExtra("profile_photo", contactList.get(getAdapterPosition()).getPhoto());
                    intent.putExtra("Profile Status", contactList.get(getAdapterPosition()).getOnline());
                    intent.putExtra("status_typing", contactList.get(getAdapterPosition()).getTyping());
                    intent.putExtra("status_seen", contactList.get(getAdapterPosition()).getStatus_text());
                    intent.putExtra("update_id", contactList.get(getAdapterPosition()).getId());
                    intent.putExtra("nick_name", contactList.get(getAdapterPosition()).getNick_name());

                    context.startActivity(intent);
                }
            });


            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // getLayoutPosition gives the position as currently drawn, which can differ
                    // from the adapter position while list changes are pending.
                    int position = getLayoutPosition();

                    mListener.onClick(position);
                    System.out.println("LongClick: " + position);

                    // Returning true consumes the long press, so the tap listener does not also
                    // fire.
                    return true;
                }
            });
        }
    }


    /**
     * Callback for the caller; the adapter invokes onClick only from a long press, passing the
     * layout position.
     */
    public interface RecyclerViewClickListener {

        void onClick( int position);
    }
}
