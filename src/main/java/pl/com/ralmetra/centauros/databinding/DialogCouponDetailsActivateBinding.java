/*
 * Binds the coupon-details-activate dialog layout, whose root is a ConstraintLayout, to six typed
 * child views. inflate builds R.layout.dialog_coupon_details_activate and hands it to bind. bind
 * resolves each view by id in a fixed order and throws on the first one missing, so a returned
 * binding has every field non-null.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.droidsonroids.gif.GifImageView;

public final class DialogCouponDetailsActivateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton activate;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Declared as GifImageView from the pl.droidsonroids.gif library. The view carrying R.id.icon in
   * the layout must be of that type for the assignment in bind to succeed.
   */
  @NonNull
  public final GifImageView icon;

  @NonNull
  public final AppCompatTextView messageTv;

  @NonNull
  public final MaterialCardView topLine;

  private DialogCouponDetailsActivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton activate, @NonNull MaterialButton cancel,
      @NonNull AppCompatTextView description, @NonNull GifImageView icon,
      @NonNull AppCompatTextView messageTv, @NonNull MaterialCardView topLine) {
    this.rootView = rootView;
    this.activate = activate;
    this.cancel = cancel;
    this.description = description;
    this.icon = icon;
    this.messageTv = messageTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponDetailsActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout_ attributes are not applied
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponDetailsActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params for the root. Attaching is done explicitly
    // below, and that branch requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_coupon_details_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponDetailsActivateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is assigned before every lookup. A break therefore leaves it pointing at the first view
    // that was not found.
    missingId: {
      id = R.id.activate;
      MaterialButton activate = ViewBindings.findChildViewById(rootView, id);
      if (activate == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      GifImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message_tv;
      AppCompatTextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.top_line;
      MaterialCardView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast expects the layout root to be a
      // ConstraintLayout.
      return new DialogCouponDetailsActivateBinding((ConstraintLayout) rootView, activate, cancel,
          description, icon, messageTv, topLine);
    }
    // Example: if message_tv is missing, activate, cancel, description and icon were found, and
    // the message names the message_tv id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
