/*
 * Binds a holder_dashboard_shopping_missions tree, exposing an AnyViewIndicator and a ViewPager2
 * under a ConstraintLayout root. inflate creates the tree from the layout and passes it to bind.
 * bind checks circleIndicator then pager and only then builds the immutable binding.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.kingfisher.easyviewindicator.AnyViewIndicator;

import pl.com.ralmetra.centauros.R;

public final class HolderDashboardShoppingMissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An indicator view from the easyviewindicator library, bound here only as a typed reference.
   */
  @NonNull
  public final AnyViewIndicator circleIndicator;

  @NonNull
  public final ViewPager2 pager;

  private HolderDashboardShoppingMissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnyViewIndicator circleIndicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardShoppingMissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardShoppingMissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching waits for the explicit
    // addView.
    View root = inflater.inflate(R.layout.holder_dashboard_shopping_missions, parent, false);
    // True with a null parent ends in a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardShoppingMissionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // circleIndicator is checked first. If both views are absent, only its id reaches the
      // message.
      id = R.id.circleIndicator;
      AnyViewIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout.
      return new HolderDashboardShoppingMissionsBinding((ConstraintLayout) rootView, circleIndicator,
          pager);
    }
    // Resolved to package:id/name so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
