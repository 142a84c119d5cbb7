/*
 * Binds a layout with a FrameLayout root holding a MaterialCardView and a
 * DashboardLimitedOfferView. The inflate overloads produce the tree and call bind, which finds the
 * card first and the offer view second. bind throws with the resource name of whichever is missing
 * first, or returns a binding holding both children and the root.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.dashboard.presentation.home.views.DashboardLimitedOfferView;

public final class HolderDashboardLimitedOfferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView gridImageCard;

  @NonNull
  public final DashboardLimitedOfferView limitedOffer;

  private HolderDashboardLimitedOfferBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView gridImageCard,
      @NonNull DashboardLimitedOfferView limitedOffer) {
    this.rootView = rootView;
    this.gridImageCard = gridImageCard;
    this.limitedOffer = limitedOffer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardLimitedOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no parent
    // layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardLimitedOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.holder_dashboard_limited_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardLimitedOfferBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.gridImageCard;
      MaterialCardView gridImageCard = ViewBindings.findChildViewById(rootView, id);
      if (gridImageCard == null) {
        break missingId;
      }

      id = R.id.limitedOffer;
      // The assignment fixes the expected type, so a view with this id of another class throws
      // ClassCastException before the null check.
      DashboardLimitedOfferView limitedOffer = ViewBindings.findChildViewById(rootView, id);
      if (limitedOffer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups pass, so a different root type
      // fails here.
      return new HolderDashboardLimitedOfferBinding((FrameLayout) rootView, gridImageCard,
          limitedOffer);
    }
    // If gridImageCard is found but limitedOffer is not, id holds R.id.limitedOffer and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
