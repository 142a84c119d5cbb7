/*
 * Binds the amoya_notification_viewholder layout: a LinearLayout row with an icon, a label, a time
 * text, a change-button text and a SwitchCompat toggle. inflate produces the row, and bind
 * resolves the children by id. The result is either a holder whose root field and getRoot refer to
 * the same LinearLayout, or an exception for the first child not found.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class AmoyaNotificationViewholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Same instance as rootView, exposed as a public field; bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView time;

  @NonNull
  public final SwitchCompat toggle;

  private AmoyaNotificationViewholderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeBtn, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull LinearLayout root, @NonNull TextView time, @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.icon = icon;
    this.label = label;
    this.root = root;
    this.time = time;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmoyaNotificationViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmoyaNotificationViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. The row is attached by addView when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.amoya_notification_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmoyaNotificationViewholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.changeBtn;
      TextView changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only after changeBtn, icon and label are found. A root that is not a LinearLayout
      // then throws ClassCastException before time and toggle are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toggle;
      // findChildViewById is generic, so a view with this id that is not a SwitchCompat shows up
      // as a ClassCastException at this assignment, not as a null.
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new AmoyaNotificationViewholderBinding((LinearLayout) rootView, changeBtn, icon, label,
          root, time, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
