/*
 * Binds view_ralmetra_input_base, which holds a text field, its TextInputLayout, a title, a
 * TextView named required, and error and notification rows. Each of those rows is a LinearLayout
 * with an icon and a text. bind looks up all ten ids from the LinearLayout root, stops at the
 * first that is absent, then casts the root and builds the binding. The inflate overloads inflate
 * the layout and call bind.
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
 * Binding for view_ralmetra_input_base with a LinearLayout root. The error and notification rows,
 * with their icons and texts, are required views, so the layout must contain them even when they
 * are not shown.
 */
public final class ViewRalmetraInputBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own id rather than through inputLayout, so bind only checks that both exist, not
   * that this field sits inside that layout.
   */
  @NonNull
  public final TextInputEditText editText;

  /**
   * The row container, its icon and its text are three separate required ids. A caller can
   * therefore act on the row as a whole and still reach each part directly.
   */
  @NonNull
  public final LinearLayout error;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Built the same way as the error row, with container, icon and text each looked up on its own.
   */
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

  private ViewRalmetraInputBaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editText, @NonNull LinearLayout error,
      @NonNull ImageView errorIcon, @NonNull TextView errorTextView,
      @NonNull TextInputLayout inputLayout, @NonNull LinearLayout notification,
      @NonNull ImageView notificationIcon, @NonNull TextView notificationTextView,
      @NonNull TextView required, @NonNull TextView title) {
    this.rootView = rootView;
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

  @NonNull
  public static ViewRalmetraInputBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no LayoutParams from a container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRalmetraInputBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the LinearLayout root, not the parent, comes back for bind. An
    // attach request is honoured next and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_ralmetra_input_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRalmetraInputBaseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical field order starting with edit_text, so a layout missing both
      // error and title reports error, the earlier one.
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

      // All ten children have been found at this point, but a root that is not a LinearLayout
      // still fails this cast with ClassCastException.
      return new ViewRalmetraInputBaseBinding((LinearLayout) rootView, editText, error, errorIcon,
          errorTextView, inputLayout, notification, notificationIcon, notificationTextView,
          required, title);
    }
    // Only a break reaches here, and id then holds the id of the failing lookup. For example,
    // R.id.notification_icon becomes a name ending in id/notification_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
