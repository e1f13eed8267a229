/*
 * Gives typed access to the views of the dialog_done layout, whose root is a LinearLayout. inflate
 * builds the tree and passes it to bind. bind checks three required children in order and throws
 * naming the first missing ID; otherwise it wraps the root, exposed again as dialogDone, and those
 * children.
 */
package com.solrovex.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.solrovex.maps.R;

public final class DialogDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the cast of the root in bind.
   */
  @NonNull
  public final LinearLayout dialogDone;

  @NonNull
  public final TextView itemDone;

  @NonNull
  public final LinearLayout itemDownload;

  @NonNull
  public final TemplateView myTemplate;

  private DialogDoneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogDone,
      @NonNull TextView itemDone, @NonNull LinearLayout itemDownload,
      @NonNull TemplateView myTemplate) {
    this.rootView = rootView;
    this.dialogDone = dialogDone;
    this.itemDone = itemDone;
    this.itemDownload = itemDownload;
    this.myTemplate = myTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it receives the view through
    // addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoneBinding bind(@NonNull View rootView) {
    LinearLayout dialogDone = (LinearLayout) rootView;

    // Holds the ID being looked up, so a break leaves it pointing at the missing child: if
    // my_template is absent, item_done and item_download have already passed and the message names
    // my_template.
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

      id = com.zelenapp.oneblock.R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView,
          com.zelenapp.oneblock.R.id.my_template);
      if (myTemplate == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is passed both as rootView and as
      // dialogDone.
      return new DialogDoneBinding((LinearLayout) rootView, dialogDone, itemDone, itemDownload,
          myTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
