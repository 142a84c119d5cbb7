/*
 * Gives typed, non-null access to the views of the activity_notifications layout: a
 * CoordinatorLayout root with an AppBarLayout, a toolbar, a RecyclerView, a RalmetraProgressBar, a
 * LinearLayout, an ImageView and two TextViews. inflate inflates the layout and passes the root to
 * bind. bind finds eight child ids in order and throws at the first one missing; otherwise it
 * builds the instance through the private constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * Only bind creates instances, so every field is non-null once a caller holds one.
 */
public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final TextView emptyListLabel;

  @NonNull
  public final TextView emptyListLabel1;

  @NonNull
  public final LinearLayout emptyNotificationScreen;

  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores views already checked by bind. The parameter order matches the argument list bind
   * passes, and emptyListLabel and emptyListLabel1 share a type, so swapping them would compile
   * unnoticed.
   */
  private ActivityNotificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView emptyListImage,
      @NonNull TextView emptyListLabel, @NonNull TextView emptyListLabel1,
      @NonNull LinearLayout emptyNotificationScreen, @NonNull RecyclerView notificationsList,
      @NonNull RalmetraProgressBar progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyListImage = emptyListImage;
    this.emptyListLabel = emptyListLabel;
    this.emptyListLabel1 = emptyListLabel1;
    this.emptyNotificationScreen = emptyNotificationScreen;
    this.notificationsList = notificationsList;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; with attachToRoot false the inflater returns the
    // inflated view itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks appBar first and toolbar last. If emptyListLabel and notificationsList are both absent,
   * emptyListLabel is reported, because it is the third lookup and notificationsList the sixth.
   */
  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appBar;
      // The result type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.emptyListImage;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.emptyListLabel;
      TextView emptyListLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabel == null) {
        break missingId;
      }

      id = R.id.emptyListLabel1;
      TextView emptyListLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabel1 == null) {
        break missingId;
      }

      id = R.id.empty_notification_screen;
      LinearLayout emptyNotificationScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyNotificationScreen == null) {
        break missingId;
      }

      id = R.id.notificationsList;
      RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.progress;
      // The view with this id must be a RalmetraProgressBar in the layout.
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups found views; a root that is not a CoordinatorLayout
      // throws ClassCastException at this cast.
      return new ActivityNotificationsBinding((CoordinatorLayout) rootView, appBar, emptyListImage,
          emptyListLabel, emptyListLabel1, emptyNotificationScreen, notificationsList, progress,
          toolbar);
    }
    // getResourceName turns the int id into a name such as
    // pl.com.ralmetra.centauros:id/notificationsList, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
