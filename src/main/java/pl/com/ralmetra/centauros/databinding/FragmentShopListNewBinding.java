/*
 * Binds the new shop-list layout, whose root is a CoordinatorLayout, to typed references for its
 * list, progress bar, availability icon and warning texts. inflate produces the tree and passes
 * its root to bind. bind checks six ids in order and builds the binding only when all are found.
 * The first missing id ends the search and is reported in a NullPointerException.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentShopListNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout notAvailableOnline;

  @NonNull
  public final ImageView productAvailabilityIv2;

  @NonNull
  public final RalmetraProgressBar productAvailabilityProgressBar;

  @NonNull
  public final RecyclerView shopsList;

  @NonNull
  public final TextView warningDesc;

  @NonNull
  public final TextView warningTitle;

  /**
   * Reached only from bind after all six lookups succeeded, so every public field is non-null for
   * the life of the binding.
   */
  private FragmentShopListNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout notAvailableOnline, @NonNull ImageView productAvailabilityIv2,
      @NonNull RalmetraProgressBar productAvailabilityProgressBar,
      @NonNull RecyclerView shopsList, @NonNull TextView warningDesc,
      @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.notAvailableOnline = notAvailableOnline;
    this.productAvailabilityIv2 = productAvailabilityIv2;
    this.productAvailabilityProgressBar = productAvailabilityProgressBar;
    this.shopsList = shopsList;
    this.warningDesc = warningDesc;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment is done by hand below
    // so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_shop_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopListNewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each id is recorded before its lookup, so a break leaves the id of the first missing view;
    // if not_available_online and product_availability_iv2 exist but the progress bar does not,
    // the message names product_availability_progress_bar.
    missingId: {
      id = R.id.not_available_online;
      LinearLayout notAvailableOnline = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableOnline == null) {
        break missingId;
      }

      id = R.id.product_availability_iv2;
      ImageView productAvailabilityIv2 = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityIv2 == null) {
        break missingId;
      }

      id = R.id.product_availability_progress_bar;
      // The view under this id must be a RalmetraProgressBar; another class throws
      // ClassCastException on this typed assignment.
      RalmetraProgressBar productAvailabilityProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityProgressBar == null) {
        break missingId;
      }

      id = R.id.shopsList;
      RecyclerView shopsList = ViewBindings.findChildViewById(rootView, id);
      if (shopsList == null) {
        break missingId;
      }

      id = R.id.warning_desc;
      TextView warningDesc = ViewBindings.findChildViewById(rootView, id);
      if (warningDesc == null) {
        break missingId;
      }

      id = R.id.warning_title;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout; any other root fails here after the lookups
      // have passed.
      return new FragmentShopListNewBinding((CoordinatorLayout) rootView, notAvailableOnline,
          productAvailabilityIv2, productAvailabilityProgressBar, shopsList, warningDesc,
          warningTitle);
    }
    // Only reached by a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
