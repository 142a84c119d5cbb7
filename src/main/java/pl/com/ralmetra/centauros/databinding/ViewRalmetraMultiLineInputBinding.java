/*
 * Binds the view_ralmetra_multi_line_input layout and exposes eleven child views as non-null
 * public fields, among them a character counter and a single edit text with its input layout.
 * Inflation goes through inflate, which delegates to bind. bind walks the ids in order and throws
 * NullPointerException naming the first missing one; otherwise it casts the root to LinearLayout
 * and constructs the instance. The fields are final, so a binding always points at the views of
 * the one tree it was made from.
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
 * Holds the views of R.layout.view_ralmetra_multi_line_input. Every field is non-null because bind
 * fails before construction if any view is absent.
 */
public final class ViewRalmetraMultiLineInputBinding implements ViewBinding {
  /**
   * The same object handed to bind; getRoot returns it so callers can place or remove the whole
   * input.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView characterCounter;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextInputLayout inputLayout;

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
   * Assigns without checks; it is private, so a binding exists only after bind has found all
   * eleven views.
   */
  private ViewRalmetraMultiLineInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView characterCounter, @NonNull TextInputEditText editText,
      @NonNull LinearLayout error, @NonNull ImageView errorIcon, @NonNull TextView errorTextView,
      @NonNull TextInputLayout inputLayout, @NonNull LinearLayout notification,
      @NonNull ImageView notificationIcon, @NonNull TextView notificationTextView,
      @NonNull TextView required, @NonNull TextView title) {
    this.rootView = rootView;
    this.characterCounter = characterCounter;
    this.editText = editText;
    this.error = error;
    this.errorIcon = errorIcon;
    this.errorTextView = errorTextView;
    this.inputLayout = inputLayout;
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
   * Inflates with no container and leaves the view detached; the caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static ViewRalmetraMultiLineInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRalmetraMultiLineInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return this layout's root, not parent,
    // while still using parent to create suitable layout params.
    View root = inflater.inflate(R.layout.view_ralmetra_multi_line_input, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; the root must be a LinearLayout, or the cast before
   * construction throws ClassCastException.
   */
  @NonNull
  public static ViewRalmetraMultiLineInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the failed lookup and falls through to the throw;
    // success returns from inside.
    missingId: {
      id = R.id.character_counter;
      // character_counter is checked first, so a root missing it and any later view reports
      // character_counter.
      TextView characterCounter = ViewBindings.findChildViewById(rootView, id);
      if (characterCounter == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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

      return new ViewRalmetraMultiLineInputBinding((LinearLayout) rootView, characterCounter,
          editText, error, errorIcon, errorTextView, inputLayout, notification, notificationIcon,
          notificationTextView, required, title);
    }
    // The resource name for id fills the message; if title alone is absent, every earlier lookup
    // succeeds and the message ends with id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
