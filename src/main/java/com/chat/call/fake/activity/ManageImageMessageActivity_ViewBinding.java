/*
 * Connects ManageImageMessageActivity's bound fields to views in its layout and sends taps to its
 * onViewClicked. The constructor looks up each view by id through the ButterKnife Utils helpers,
 * casts it to the field's type and assigns it to the activity. Six clickable views also get a
 * DebouncingOnClickListener that forwards the tapped view to onViewClicked, and each is kept in a
 * field of its own. unbind clears every activity field and detaches those six listeners, and works
 * only once.
 */
package com.chat.call.fake.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chat.call.fake.R;

public class ManageImageMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private ManageImageMessageActivity target;

  /**
   * The six View fields keep the clickable views so that unbind can remove their listeners later.
   */
  private View view2131361962;

  private View view2131362088;

  private View view2131361998;

  private View view2131362112;

  private View view2131361921;

  private View view2131362174;

  public ManageImageMessageActivity_ViewBinding(ManageImageMessageActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set; the
    // activity calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ManageImageMessageActivity_ViewBinding(final ManageImageMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // The string names the field in the message ButterKnife reports if the view is missing or has
    // the wrong type.
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gallery_image, "field 'galleryImage' and method 'onViewClicked'");
    target.galleryImage = Utils.castView(view, R.id.gallery_image, "field 'galleryImage'", ImageView.class);
    view2131361962 = view;
    // The listener hands the tapped view to onViewClicked, which picks its case from the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method are only looked up and assigned.
    target.durationLayout = Utils.findRequiredViewAsType(source, R.id.duration_layout, "field 'durationLayout'", RelativeLayout.class);
    target.sentRecievedText = Utils.findRequiredViewAsType(source, R.id.sent_recieved_text, "field 'sentRecievedText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sent_recieve_image, "field 'sentRecieveImage' and method 'onViewClicked'");
    target.sentRecieveImage = Utils.castView(view, R.id.sent_recieve_image, "field 'sentRecieveImage'", ImageView.class);
    view2131362088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    ManageImageMessageActivity target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerContainer = null;
    target.galleryImage = null;
    target.durationLayout = null;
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

    // Clearing the listeners stops the views from keeping a reference to the activity through the
    // forwarding listeners.
    view2131361962.setOnClickListener(null);
    view2131361962 = null;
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
