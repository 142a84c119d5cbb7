/*
 * Inflates or wraps the activity_amoya_settings layout and holds typed references to its root, a
 * back button and a notification image. Both inflate overloads lead into bind. bind looks up
 * back_button and then notification below the root, and throws a NullPointerException naming the
 * first id it cannot find. The constructor is private, so instances come only from bind.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_amoya_settings with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityAmoyaSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView notification;

  private ActivityAmoyaSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button backButton, @NonNull ImageView notification) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.notification = notification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmoyaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmoyaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps root as the layout's own top view; inflating
    // with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_amoya_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmoyaSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Example: if back_button is found but notification is missing, id holds R.id.notification
      // at the break, so that name appears in the message.
      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      return new ActivityAmoyaSettingsBinding((LinearLayout) rootView, backButton, notification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
