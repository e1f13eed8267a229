/*
 * Gives typed access to the views of the activity_dialog layout. The inflate overloads build the
 * view tree from that layout and pass it to bind. bind looks up each required child by ID in a
 * fixed order and throws at the first one not found; otherwise it stores the root and six children
 * in final fields. The root frame is also exposed as dialogDone, so callers reach the same object
 * under either name.
 */
package com.solrovex.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.solrovex.maps.R;

public final class ActivityDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView, because bind casts the root once and passes
   * it for both.
   */
  @NonNull
  public final FrameLayout dialogDone;

  @NonNull
  public final TextView itemDone;

  @NonNull
  public final LinearLayout itemDownload;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootLayout;

  private ActivityDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialogDone,
      @NonNull TextView itemDone, @NonNull LinearLayout itemDownload,
      @NonNull TextView itemTitle, @NonNull TemplateView myTemplate,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.dialogDone = dialogDone;
    this.itemDone = itemDone;
    this.itemDownload = itemDownload;
    this.itemTitle = itemTitle;
    this.myTemplate = myTemplate;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view lets the parent supply layout
    // params while the attachToParent flag alone decides attachment.
    View root = inflater.inflate(R.layout.activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBinding bind(@NonNull View rootView) {
    FrameLayout dialogDone = (FrameLayout) rootView;

    // id is set before each lookup so that, after a break out of the labelled block, it holds the
    // ID of the child that was not found; for example, if item_download is absent the message
    // names that resource.
    int id;
    missingId: {
      id = com.zelenapp.oneblock.R.id.item_done;
      TextView itemDone = ViewBindings.findChildViewById(rootView, com.zelenapp.oneblock.R.id.item_done);
      if (itemDone == null) {
        break missingId;
      }

      id = R.id.item_download;
      LinearLayout itemDownload = ViewBindings.findChildViewById(rootView, R.id.item_download);
      if (itemDownload == null) {
        break missingId;
      }

      id = com.zelenapp.oneblock.R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, com.zelenapp.oneblock.R.id.itemTitle);
      if (itemTitle == null) {
        break missingId;
      }

      id = com.zelenapp.oneblock.R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView,
          com.zelenapp.oneblock.R.id.my_template);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, R.id.rootLayout);
      if (rootLayout == null) {
        break missingId;
      }

      return new ActivityDialogBinding((FrameLayout) rootView, dialogDone, itemDone, itemDownload,
          itemTitle, myTemplate, progressBar, rootLayout);
    }
    // Reached only by a break; the resource name for id, such as the progressBar entry, is
    // appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
