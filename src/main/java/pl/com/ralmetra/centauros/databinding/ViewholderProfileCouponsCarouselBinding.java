/*
 * Holds typed references to the views of the viewholder_profile_coupons_carousel layout. inflate
 * builds the layout and hands its root to bind. bind looks up the carousel view and the two text
 * views by ID and passes them to the private constructor. A binding exists only when every
 * required child was found, so callers can use the public fields without null checks. The root
 * must be a ConstraintLayout, because bind casts it.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.coupons.CouponsAndBenefitsCarouselView;

public final class ViewholderProfileCouponsCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root: bind fills it from the cast rootView, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CouponsAndBenefitsCarouselView couponsView;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView title;

  private ViewholderProfileCouponsCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CouponsAndBenefitsCarouselView couponsView,
      @NonNull TextView more, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.couponsView = couponsView;
    this.more = more;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProfileCouponsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProfileCouponsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching stays false lets the inflater take layout parameters from the
    // parent without adding the view. Adding happens just below, so a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.viewholder_profile_coupons_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProfileCouponsCarouselBinding bind(@NonNull View rootView) {
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves id at the first
    // missing view. For example, if couponsView is found but more is not, the message names
    // R.id.more.
    missingId: {
      id = R.id.couponsView;
      CouponsAndBenefitsCarouselView couponsView = ViewBindings.findChildViewById(rootView, id);
      if (couponsView == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewholderProfileCouponsCarouselBinding((ConstraintLayout) rootView, container,
          couponsView, more, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
