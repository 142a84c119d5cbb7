/*
 * Binds the view_ralmetra_input_phone_number layout to a class with twelve typed fields for its
 * child views: the same set as the general input binding, minus the barcode, microphone and
 * more-icon views. Either inflate overload creates the view tree and passes the root to bind. bind
 * finds each child by id, stops at the first absent one and throws with its resource name, and
 * otherwise builds the instance. The root must be a LinearLayout for the final cast to succeed.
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
 * Holds the views of R.layout.view_ralmetra_input_phone_number. bind rejects the layout unless
 * every view is present, so every field is non-null.
 */
public final class ViewRalmetraInputPhoneNumberBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind stores the view it was given here after casting it.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * No validation happens here; code outside the class cannot call it, so every instance comes
   * from bind after all lookups succeeded.
   */
  private ViewRalmetraInputPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editText, @NonNull TextInputEditText editTextSmall,
      @NonNull LinearLayout error, @NonNull ImageView errorIcon, @NonNull TextView errorTextView,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputLayout inputLayoutSmall,
      @NonNull LinearLayout notification, @NonNull ImageView notificationIcon,
      @NonNull TextView notificationTextView, @NonNull TextView required, @NonNull TextView title) {
    this.rootView = rootView;
    this.editText = editText;
    this.editTextSmall = editTextSmall;
    this.error = error;
    this.errorIcon = errorIcon;
    this.errorTextView = errorTextView;
    this.inputLayout = inputLayout;
    this.inputLayoutSmall = inputLayoutSmall;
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
   * Shorthand for inflating detached with no parent; the returned root carries no parent-specific
   * layout params.
   */
  @NonNull
  public static ViewRalmetraInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRalmetraInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent. The view is
    // added below only by the explicit addView, and bind always receives the correct root.
    View root = inflater.inflate(R.layout.view_ralmetra_input_phone_number, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in order from edit_text to title; nothing is cached, so each call repeats every
   * lookup on the given root.
   */
  @NonNull
  public static ViewRalmetraInputPhoneNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every failed check breaks out of this label; only a run in which all twelve lookups succeed
    // reaches the return inside it.
    missingId: {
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

      // The root is cast to LinearLayout only after all children are found. A root of the wrong
      // type that is also missing children therefore reports the missing id, not a
      // ClassCastException.
      return new ViewRalmetraInputPhoneNumberBinding((LinearLayout) rootView, editText,
          editTextSmall, error, errorIcon, errorTextView, inputLayout, inputLayoutSmall,
          notification, notificationIcon, notificationTextView, required, title);
    }
    // For example, if the root has every view except required, checking stops right after
    // notification_text_view, id equals R.id.required, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
