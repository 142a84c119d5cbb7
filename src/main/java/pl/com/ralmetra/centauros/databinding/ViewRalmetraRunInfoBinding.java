/*
 * Binds the view_ralmetra_run_info layout, whose root is a card, to typed fields for its
 * background container, icon and two text views. The root serves twice: as rootView behind getRoot
 * and as the public annonymousInfo field, which is taken from the root instead of looked up by id.
 * inflate builds the tree and hands the root to bind. bind throws, naming the first of its four
 * looked-up ids that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

/**
 * Holds the views of R.layout.view_ralmetra_run_info, whose root is a MaterialCardView.
 */
public final class ViewRalmetraRunInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by an id lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final MaterialCardView annonymousInfo;

  @NonNull
  public final ConstraintLayout cardBackground;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  private ViewRalmetraRunInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView annonymousInfo, @NonNull ConstraintLayout cardBackground,
      @NonNull TextView descriptionText, @NonNull ImageView icon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.annonymousInfo = annonymousInfo;
    this.cardBackground = cardBackground;
    this.descriptionText = descriptionText;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRalmetraRunInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRalmetraRunInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the card itself rather than parent, so bind gets the correct
    // root; attachment happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ralmetra_run_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRalmetraRunInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException before id is ever assigned or any child checked.
      MaterialCardView annonymousInfo = (MaterialCardView) rootView;

      id = R.id.cardBackground;
      ConstraintLayout cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as annonymousInfo, so both fields
      // refer to the same card.
      return new ViewRalmetraRunInfoBinding((MaterialCardView) rootView, annonymousInfo,
          cardBackground, descriptionText, icon, titleText);
    }
    // For example, if the card holds cardBackground and descriptionText but no icon, id is
    // R.id.icon when the block exits and the message ends with id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
