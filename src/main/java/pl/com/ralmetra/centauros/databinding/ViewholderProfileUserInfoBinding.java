/*
 * Holds the inflated viewholder_profile_user_info layout and exposes its six required child views
 * as final fields, so callers never search the hierarchy themselves. Both inflate overloads
 * inflate the layout without attaching it and pass the root to bind. bind looks up each child in a
 * fixed order and builds the object only when all six are found. Otherwise it throws a
 * NullPointerException naming the first missing ID. The root must be a ConstraintLayout because
 * bind casts it.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.com.ralmetra.centauros.R;

public final class ViewholderProfileUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout notificationContainer;

  @NonNull
  public final AppCompatImageView notifications;

  @NonNull
  public final TextView notificationsCounter;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  /**
   * Private, so an instance only comes from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewholderProfileUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout notificationContainer, @NonNull AppCompatImageView notifications,
      @NonNull TextView notificationsCounter, @NonNull CircleImageView userAvatar,
      @NonNull TextView userEmail, @NonNull TextView userName) {
    this.rootView = rootView;
    this.notificationContainer = notificationContainer;
    this.notifications = notifications;
    this.notificationsCounter = notificationsCounter;
    this.userAvatar = userAvatar;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProfileUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProfileUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which bind needs; parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.viewholder_profile_user_info, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProfileUserInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path after the block can name the view
    // that was not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if
      // notification_container and notifications are found but notifications_counter is not, id
      // holds R.id.notifications_counter when the block is left, and user_email is never looked
      // up.
      id = R.id.notification_container;
      ConstraintLayout notificationContainer = ViewBindings.findChildViewById(rootView, R.id.notification_container);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.notifications;
      AppCompatImageView notifications = ViewBindings.findChildViewById(rootView, R.id.notifications);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.notifications_counter;
      TextView notificationsCounter = ViewBindings.findChildViewById(rootView, R.id.notifications_counter);
      if (notificationsCounter == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, R.id.userAvatar);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, R.id.user_email);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ViewholderProfileUserInfoBinding((ConstraintLayout) rootView, notificationContainer,
          notifications, notificationsCounter, userAvatar, userEmail, userName);
    }
    // getResourceName returns the "package:type/entry" form, so the example above gives a message
    // ending in ":id/notifications_counter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
