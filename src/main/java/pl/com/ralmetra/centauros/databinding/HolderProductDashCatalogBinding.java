/*
 * Binds the holder_product_dash_catalog layout, a ConstraintLayout root, to nine required child
 * views. These are text views for title, subtitle, caption and availability, an image and a badge,
 * a FloatingActionButton with a ProgressBar, and a PriceComponentNew price view. Both inflate
 * overloads hand the new tree to bind, which resolves the children by id in declaration order. It
 * throws a NullPointerException naming the first missing one. The resulting object only holds
 * these references and the root.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.PriceComponentNew;

public final class HolderProductDashCatalogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableFrom;

  @NonNull
  public final FloatingActionButton listDashboardItemProductFab;

  @NonNull
  public final ImageView listDashboardItemProductImage;

  @NonNull
  public final ProgressBar listDashboardProductProgressBar;

  @NonNull
  public final TextView listItemProductCaption;

  /**
   * PriceComponentNew is an app class; bind assigns the lookup result to this type, so the view
   * under listItemProductPrice must be of it or a subclass.
   */
  @NonNull
  public final PriceComponentNew listItemProductPrice;

  @NonNull
  public final TextView listItemProductSubtitle;

  @NonNull
  public final TextView listItemProductTitle;

  @NonNull
  public final ImageView productBadge;

  private HolderProductDashCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableFrom, @NonNull FloatingActionButton listDashboardItemProductFab,
      @NonNull ImageView listDashboardItemProductImage,
      @NonNull ProgressBar listDashboardProductProgressBar,
      @NonNull TextView listItemProductCaption, @NonNull PriceComponentNew listItemProductPrice,
      @NonNull TextView listItemProductSubtitle, @NonNull TextView listItemProductTitle,
      @NonNull ImageView productBadge) {
    this.rootView = rootView;
    this.availableFrom = availableFrom;
    this.listDashboardItemProductFab = listDashboardItemProductFab;
    this.listDashboardItemProductImage = listDashboardItemProductImage;
    this.listDashboardProductProgressBar = listDashboardProductProgressBar;
    this.listItemProductCaption = listItemProductCaption;
    this.listItemProductPrice = listItemProductPrice;
    this.listItemProductSubtitle = listItemProductSubtitle;
    this.listItemProductTitle = listItemProductTitle;
    this.productBadge = productBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProductDashCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProductDashCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself (attachToRoot false); parent only shapes layout params,
    // and the add below needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.holder_product_dash_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProductDashCatalogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block ends either in the return, with all nine views found, or by a break on the first
    // null lookup; in that second case id still holds that lookup's id.
    missingId: {
      // The R.id names here mix camel case (availableFrom) and snake case (product_badge), while
      // the fields are all camel case; use the R.id name shown at each step when editing the
      // layout.
      id = R.id.availableFrom;
      TextView availableFrom = ViewBindings.findChildViewById(rootView, id);
      if (availableFrom == null) {
        break missingId;
      }

      id = R.id.listDashboardItemProductFab;
      FloatingActionButton listDashboardItemProductFab = ViewBindings.findChildViewById(rootView, id);
      if (listDashboardItemProductFab == null) {
        break missingId;
      }

      id = R.id.listDashboardItemProductImage;
      ImageView listDashboardItemProductImage = ViewBindings.findChildViewById(rootView, id);
      if (listDashboardItemProductImage == null) {
        break missingId;
      }

      id = R.id.listDashboardProductProgressBar;
      ProgressBar listDashboardProductProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (listDashboardProductProgressBar == null) {
        break missingId;
      }

      id = R.id.listItemProductCaption;
      TextView listItemProductCaption = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductCaption == null) {
        break missingId;
      }

      id = R.id.listItemProductPrice;
      PriceComponentNew listItemProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductPrice == null) {
        break missingId;
      }

      id = R.id.listItemProductSubtitle;
      TextView listItemProductSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductSubtitle == null) {
        break missingId;
      }

      id = R.id.listItemProductTitle;
      TextView listItemProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductTitle == null) {
        break missingId;
      }

      // Last lookup; the root is cast and the binding built only if it succeeds.
      id = R.id.product_badge;
      ImageView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      return new HolderProductDashCatalogBinding((ConstraintLayout) rootView, availableFrom,
          listDashboardItemProductFab, listDashboardItemProductImage,
          listDashboardProductProgressBar, listItemProductCaption, listItemProductPrice,
          listItemProductSubtitle, listItemProductTitle, productBadge);
    }
    // Example: with listItemProductPrice absent, the first five lookups succeed, id is
    // R.id.listItemProductPrice when the block breaks, and the exception message ends with that
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
