/*
 * Binds the dashboard product tile layout, whose ConstraintLayout root holds an image, title,
 * subtitle and caption texts, a price component, a floating action button, a progress bar, an
 * availability text and a badge image. Inflation always goes through bind, which checks the nine
 * children one by one in a fixed order and builds the binding only when all are present. A single
 * id variable carries the last searched id to the error path, so a failing lookup is reported by
 * its resource name rather than by a bare null. The root and the nine view fields are final and
 * set once in the private constructor.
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

public final class ViewDashboardProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableFrom;

  @NonNull
  public final TextView listItemProductCaption;

  @NonNull
  public final FloatingActionButton listItemProductFab;

  @NonNull
  public final ImageView listItemProductImage;

  @NonNull
  public final PriceComponentNew listItemProductPrice;

  @NonNull
  public final TextView listItemProductSubtitle;

  @NonNull
  public final TextView listItemProductTitle;

  @NonNull
  public final ProgressBar listProductProgressBar;

  @NonNull
  public final ImageView productBadge;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private ViewDashboardProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableFrom, @NonNull TextView listItemProductCaption,
      @NonNull FloatingActionButton listItemProductFab, @NonNull ImageView listItemProductImage,
      @NonNull PriceComponentNew listItemProductPrice, @NonNull TextView listItemProductSubtitle,
      @NonNull TextView listItemProductTitle, @NonNull ProgressBar listProductProgressBar,
      @NonNull ImageView productBadge) {
    this.rootView = rootView;
    this.availableFrom = availableFrom;
    this.listItemProductCaption = listItemProductCaption;
    this.listItemProductFab = listItemProductFab;
    this.listItemProductImage = listItemProductImage;
    this.listItemProductPrice = listItemProductPrice;
    this.listItemProductSubtitle = listItemProductSubtitle;
    this.listItemProductTitle = listItemProductTitle;
    this.listProductProgressBar = listProductProgressBar;
    this.productBadge = productBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: the returned root has no parent until the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater compute layout params for the root from
    // the parent's type, while attachment is left to the next step. A null parent gives a root
    // without such params.
    View root = inflater.inflate(R.layout.view_dashboard_product, parent, false);
    if (attachToParent) {
      // Attached only after inflating, so bind receives the layout root itself rather than the
      // parent, which inflate returns when it attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, starting with available_from. The first null ends the block with
    // id naming that view, so later views are not searched.
    missingId: {
      id = R.id.available_from;
      TextView availableFrom = ViewBindings.findChildViewById(rootView, id);
      if (availableFrom == null) {
        break missingId;
      }

      id = R.id.listItemProductCaption;
      TextView listItemProductCaption = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductCaption == null) {
        break missingId;
      }

      id = R.id.listItemProductFab;
      FloatingActionButton listItemProductFab = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductFab == null) {
        break missingId;
      }

      id = R.id.listItemProductImage;
      ImageView listItemProductImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductImage == null) {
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

      id = R.id.listProductProgressBar;
      ProgressBar listProductProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (listProductProgressBar == null) {
        break missingId;
      }

      id = R.id.product_badge;
      ImageView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      return new ViewDashboardProductBinding((ConstraintLayout) rootView, availableFrom,
          listItemProductCaption, listItemProductFab, listItemProductImage, listItemProductPrice,
          listItemProductSubtitle, listItemProductTitle, listProductProgressBar, productBadge);
    }
    // Reached only through a break. For example, a layout without product_badge passes eight
    // lookups, breaks at the ninth, and the message names the entry product_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
