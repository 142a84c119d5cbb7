/*
 * Wraps one inflated instance of the view_ralmetra_input layout and exposes its fifteen child
 * views as typed public fields, so callers need no repeated findViewById calls or casts. Both
 * inflate overloads build the view tree and hand its root to bind. bind looks up each child by id
 * in a fixed order and either constructs the binding or throws, naming the first absent id. bind
 * can also be called directly on a root inflated elsewhere. Instances hold nothing beyond these
 * final references.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;

/**
 * Holds the views of R.layout.view_ralmetra_input. An instance exists only once bind has found
 * every one of them, so none of the public fields is ever null.
 */
public final class ViewRalmetraInputBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; it is the same object passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barcodeScan;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputEditText editTextSmall;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputLayout inputLayoutSmall;

  @NonNull
  public final ImageView microphone;

  @NonNull
  public final LinearLayout moreIcon;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationTextView;

  @NonNull
  public final TextView required;

  @NonNull
  public final TextView title;

  /**
   * Stores the references as given without checking them; being private, it can only be reached
   * through bind, which has already rejected every null.
   */
  private ViewRalmetraInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView barcodeScan,
      @NonNull TextInputEditText editText, @NonNull TextInputEditText editTextSmall,
      @NonNull LinearLayout error, @NonNull ImageView errorIcon, @NonNull TextView errorTextView,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputLayout inputLayoutSmall,
      @NonNull ImageView microphone, @NonNull LinearLayout moreIcon,
      @NonNull LinearLayout notification, @NonNull ImageView notificationIcon,
      @NonNull TextView notificationTextView, @NonNull TextView required, @NonNull TextView title) {
    this.rootView = rootView;
    this.barcodeScan = barcodeScan;
    this.editText = editText;
    this.editTextSmall = editTextSmall;
    this.error = error;
    this.errorIcon = errorIcon;
    this.errorTextView = errorTextView;
    this.inputLayout = inputLayout;
    this.inputLayoutSmall = inputLayoutSmall;
    this.microphone = microphone;
    this.moreIcon = moreIcon;
    this.notification = notification;
    this.notificationIcon = notificationIcon;
    this.notificationTextView = notificationTextView;
    this.required = required;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached; the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static ViewRalmetraInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRalmetraInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so it returns the layout's own root rather than
    // parent and builds layout params suited to parent. That keeps bind working on the right view,
    // and attaching happens only through the explicit addView.
    View root = inflater.inflate(R.layout.view_ralmetra_input, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated by any means and does no inflation of its own; every call repeats all
   * fifteen lookups.
   */
  @NonNull
  public static ViewRalmetraInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return below and reaches the throw, with id still
    // holding the id whose lookup came back null.
    missingId: {
      id = R.id.barcode_scan;
      // Lookups run in a fixed order and stop at the first miss, so when several views are absent
      // only the earliest one in this sequence is named.
      ImageView barcodeScan = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScan == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_small;
      TextInputEditText editTextSmall = ViewBindings.findChildViewById(rootView, id);
      if (editTextSmall == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_layout_small;
      TextInputLayout inputLayoutSmall = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSmall == null) {
        break missingId;
      }

      id = R.id.microphone;
      ImageView microphone = ViewBindings.findChildViewById(rootView, id);
      if (microphone == null) {
        break missingId;
      }

      id = R.id.more_icon;
      LinearLayout moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.notification;
      LinearLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_text_view;
      TextView notificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextView == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ViewRalmetraInputBinding((LinearLayout) rootView, barcodeScan, editText,
          editTextSmall, error, errorIcon, errorTextView, inputLayout, inputLayoutSmall, microphone,
          moreIcon, notification, notificationIcon, notificationTextView, required, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // edit_text_small is absent, id was set at the third lookup and the message ends with
    // id/edit_text_small.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
