/*
 * The constructor looks up each required view in source, casts it to the field's type and assigns
 * it to the activity; for the five clickable views it also installs a DebouncingOnClickListener
 * that forwards to target.onViewClicked, and keeps each view in a view field so unbind can reach
 * it later. The bindings must exist before onViewClicked or any bound field is used, and unbind
 * may run only once.
 */
package com.chat.call.fake.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chat.call.fake.R;

/**
 * Wires the activity's fields and click handlers to views in its layout. unbind clears them again.
 */
public class ManageTextActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private ManageTextActivity target;

  /**
   * Each view field like this one holds one clicked view, so unbind can remove its listener after
   * the activity's own field has been nulled.
   */
  private View view2131362088;

  private View view2131361998;

  private View view2131362112;

  private View view2131361921;

  private View view2131362174;

  /**
   * Uses the window's decor view as root, so lookups search the whole activity layout.
   */
  public ManageTextActivity_ViewBinding(ManageTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManageTextActivity_ViewBinding(final ManageTextActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", EditText.class);
    target.sentRecievedText = Utils.findRequiredViewAsType(source, R.id.sent_recieved_text, "field 'sentRecievedText'", TextView.class);
    // Clickable views are found and cast in two steps because the same view is needed for the
    // field, the view field and the listener.
    view = Utils.findRequiredView(source, R.id.sent_recieve_image, "field 'sentRecieveImage' and method 'onViewClicked'");
    target.sentRecieveImage = Utils.castView(view, R.id.sent_recieve_image, "field 'sentRecieveImage'", ImageView.class);
    view2131362088 = view;
    // The debouncing listener drops a click that comes before the main thread has re-enabled
    // clicks after the previous one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, which has to tell the views apart by the view
        // it receives.
        target.onViewClicked(p0);
      }
    });
    target.sentRecievedLayout = Utils.findRequiredViewAsType(source, R.id.sent_recieved_layout, "field 'sentRecievedLayout'", RelativeLayout.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_time, "field 'messageTime' and method 'onViewClicked'");
    target.messageTime = Utils.castView(view, R.id.message_time, "field 'messageTime'", TextView.class);
    view2131361998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.status, "field 'status' and method 'onViewClicked'");
    target.status = Utils.castView(view, R.id.status, "field 'status'", ImageView.class);
    view2131362112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", Button.class);
    view2131361921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", Button.class);
    view2131362174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageTextActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the already nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerContainer = null;
    target.textMessage = null;
    target.sentRecievedText = null;
    target.sentRecieveImage = null;
    target.sentRecievedLayout = null;
    target.timeText = null;
    target.messageTime = null;
    target.timeLayout = null;
    target.statusText = null;
    target.status = null;
    target.statusLayout = null;
    target.delete = null;
    target.update = null;

    // Detaching the listeners stops the views from calling into an activity whose fields are now
    // null.
    view2131362088.setOnClickListener(null);
    view2131362088 = null;
    view2131361998.setOnClickListener(null);
    view2131361998 = null;
    view2131362112.setOnClickListener(null);
    view2131362112 = null;
    view2131361921.setOnClickListener(null);
    view2131361921 = null;
    view2131362174.setOnClickListener(null);
    view2131362174 = null;
  }
}
