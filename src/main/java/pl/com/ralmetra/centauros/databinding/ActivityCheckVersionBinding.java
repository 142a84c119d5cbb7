/*
 * Holds typed references to the views of the activity_check_version layout so callers need no
 * lookups of their own. Both inflate overloads end in bind, and callers can also pass an already
 * inflated root to bind directly. bind resolves each required child by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so a returned binding has
 * every field non-null. The root must be a CoordinatorLayout and is stored twice: in the private
 * rootView_ that getRoot returns and in the public rootView field.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;

public final class ActivityCheckVersionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final FloatingActionButton checkVersionRossmanCard;

  @NonNull
  public final MaterialButton checkVersionShowCard2;

  @NonNull
  public final MaterialButton checkVersionSkipButton;

  @NonNull
  public final MaterialButton checkVersionSystemSettings;

  @NonNull
  public final MaterialButton checkVersionUpdateButton;

  @NonNull
  public final TextView details;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final ImageView imageView8;

  /**
   * Same object as rootView_: bind casts the one root view and passes it into both constructor
   * slots, so getRoot() and rootView always refer to the same view.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * bind is the only caller, and its argument order must match this list. Four parameters are
   * MaterialButtons and two are TextViews, so a swap would still compile but bind the wrong views.
   */
  private ActivityCheckVersionBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull FloatingActionButton checkVersionRossmanCard,
      @NonNull MaterialButton checkVersionShowCard2, @NonNull MaterialButton checkVersionSkipButton,
      @NonNull MaterialButton checkVersionSystemSettings,
      @NonNull MaterialButton checkVersionUpdateButton, @NonNull TextView details,
      @NonNull ConstraintLayout fragmentContainer, @NonNull ImageView imageView8,
      @NonNull CoordinatorLayout rootView, @NonNull TextView titleText) {
    this.rootView_ = rootView_;
    this.checkVersionRossmanCard = checkVersionRossmanCard;
    this.checkVersionShowCard2 = checkVersionShowCard2;
    this.checkVersionSkipButton = checkVersionSkipButton;
    this.checkVersionSystemSettings = checkVersionSystemSettings;
    this.checkVersionUpdateButton = checkVersionUpdateButton;
    this.details = details;
    this.fragmentContainer = fragmentContainer;
    this.imageView8 = imageView8;
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCheckVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, not parent, which bind
    // needs. Passing parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_check_version, parent, false);
    if (attachToParent) {
      // parent is only dereferenced here, so null is accepted only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckVersionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view not
    // found. For example, if the skip button is absent, the first two lookups succeed, id becomes
    // R.id.check_version_skip_button, and that name goes into the exception.
    missingId: {
      id = R.id.check_version_rossman_card;
      FloatingActionButton checkVersionRossmanCard = ViewBindings.findChildViewById(rootView, id);
      if (checkVersionRossmanCard == null) {
        break missingId;
      }

      id = R.id.check_version_showCard2;
      MaterialButton checkVersionShowCard2 = ViewBindings.findChildViewById(rootView, id);
      if (checkVersionShowCard2 == null) {
        break missingId;
      }

      id = R.id.check_version_skip_button;
      MaterialButton checkVersionSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (checkVersionSkipButton == null) {
        break missingId;
      }

      id = R.id.check_version_system_settings;
      MaterialButton checkVersionSystemSettings = ViewBindings.findChildViewById(rootView, id);
      if (checkVersionSystemSettings == null) {
        break missingId;
      }

      id = R.id.check_version_update_button;
      MaterialButton checkVersionUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (checkVersionUpdateButton == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after the first
      // eight ids are found and before titleText is checked.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast root fills rootView_, and the local rootView_ fills the public rootView field.
      return new ActivityCheckVersionBinding((CoordinatorLayout) rootView, checkVersionRossmanCard,
          checkVersionShowCard2, checkVersionSkipButton, checkVersionSystemSettings,
          checkVersionUpdateButton, details, fragmentContainer, imageView8, rootView_, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
