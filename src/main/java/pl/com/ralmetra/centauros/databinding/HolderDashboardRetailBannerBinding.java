/*
 * Binds a holder_dashboard_retail_banner tree, exposing its barrier, its brandList RecyclerView
 * and a nested HolderDashboardRetailBannerTabBinding. bind first checks the two direct views. It
 * then finds the oneElement view and delegates to the tab binding's bind, so one call fills both
 * the outer and the inner object. inflate only builds the tree and then defers to the same bind.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class HolderDashboardRetailBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier8;

  @NonNull
  public final RecyclerView brandList;

  /**
   * Holds a whole inner binding rather than a view; its root is the view found under the
   * oneElement id.
   */
  @NonNull
  public final HolderDashboardRetailBannerTabBinding oneElement;

  private HolderDashboardRetailBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier8, @NonNull RecyclerView brandList,
      @NonNull HolderDashboardRetailBannerTabBinding oneElement) {
    this.rootView = rootView;
    this.barrier8 = barrier8;
    this.brandList = brandList;
    this.oneElement = oneElement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardRetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardRetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_dashboard_retail_banner, parent, false);
    // Attaching happens after inflating, so the returned binding's root is the new view and not
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardRetailBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.barrier8;
      Barrier barrier8 = ViewBindings.findChildViewById(rootView, id);
      if (barrier8 == null) {
        break missingId;
      }

      id = R.id.brandList;
      RecyclerView brandList = ViewBindings.findChildViewById(rootView, id);
      if (brandList == null) {
        break missingId;
      }

      id = R.id.oneElement;
      // Looked up as a plain View because the nested binding, not this class, checks its type and
      // children.
      View oneElement = ViewBindings.findChildViewById(rootView, id);
      if (oneElement == null) {
        break missingId;
      }
      // The inner bind throws its own NullPointerException naming the inner id, such as
      // backgroundImage. That exception passes straight out, so the missingId block below does not
      // report it.
      HolderDashboardRetailBannerTabBinding binding_oneElement = HolderDashboardRetailBannerTabBinding.bind(oneElement);

      // Requires a ConstraintLayout root, otherwise ClassCastException.
      return new HolderDashboardRetailBannerBinding((ConstraintLayout) rootView, barrier8,
          brandList, binding_oneElement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
