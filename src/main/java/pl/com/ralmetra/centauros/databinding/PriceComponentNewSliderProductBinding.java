/*
 * Binds the price_component_new_slider_product layout, a ConstraintLayout root with five
 * AppCompatTextView children and one plain View, exposed as public final fields. Instances are
 * created only by bind, reached directly or through inflate, after all six children have been
 * found. Lookups run in a fixed order and stop at the first one that fails. That failure surfaces
 * as a NullPointerException carrying the missing view's resource name.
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

import pl.com.ralmetra.centauros.R;

public final class PriceComponentNewSliderProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView priceComponentActualPrice;

  @NonNull
  public final AppCompatTextView priceComponentNewCrm;

  @NonNull
  public final AppCompatTextView priceComponentNewPricePerMl;

  @NonNull
  public final AppCompatTextView priceComponentOldPrice;

  @NonNull
  public final AppCompatTextView priceComponentOmnibusPrice;

  /**
   * Declared as View, so only generic View operations are available on it.
   */
  @NonNull
  public final View spaceBellowPrice;

  /**
   * Private; bind is the only caller and passes it references it has already checked for null.
   */
  private PriceComponentNewSliderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView priceComponentActualPrice,
      @NonNull AppCompatTextView priceComponentNewCrm,
      @NonNull AppCompatTextView priceComponentNewPricePerMl,
      @NonNull AppCompatTextView priceComponentOldPrice,
      @NonNull AppCompatTextView priceComponentOmnibusPrice, @NonNull View spaceBellowPrice) {
    this.rootView = rootView;
    this.priceComponentActualPrice = priceComponentActualPrice;
    this.priceComponentNewCrm = priceComponentNewCrm;
    this.priceComponentNewPricePerMl = priceComponentNewPricePerMl;
    this.priceComponentOldPrice = priceComponentOldPrice;
    this.priceComponentOmnibusPrice = priceComponentOmnibusPrice;
    this.spaceBellowPrice = spaceBellowPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceComponentNewSliderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceComponentNewSliderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the parent's layout params without double
    // attachment; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.price_component_new_slider_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceComponentNewSliderProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these blocks fixes which child is reported when several are missing. Example:
      // if both price_component_omnibus_price and space_bellow_price are absent, the omnibus
      // lookup fails first. id is still R.id.price_component_omnibus_price when the break runs, so
      // only that name appears in the message.
      id = R.id.price_component_actual_price;
      AppCompatTextView priceComponentActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentActualPrice == null) {
        break missingId;
      }

      id = R.id.price_component_new_crm;
      AppCompatTextView priceComponentNewCrm = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentNewCrm == null) {
        break missingId;
      }

      id = R.id.price_component_new_price_per_ml;
      AppCompatTextView priceComponentNewPricePerMl = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentNewPricePerMl == null) {
        break missingId;
      }

      id = R.id.price_component_old_price;
      AppCompatTextView priceComponentOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentOldPrice == null) {
        break missingId;
      }

      id = R.id.price_component_omnibus_price;
      AppCompatTextView priceComponentOmnibusPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentOmnibusPrice == null) {
        break missingId;
      }

      // Last lookup; when it succeeds, all six references are known to be non-null.
      id = R.id.space_bellow_price;
      View spaceBellowPrice = ViewBindings.findChildViewById(rootView, id);
      if (spaceBellowPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException before
      // any binding is returned.
      return new PriceComponentNewSliderProductBinding((ConstraintLayout) rootView, priceComponentActualPrice, priceComponentNewCrm, priceComponentNewPricePerMl, priceComponentOldPrice, priceComponentOmnibusPrice, spaceBellowPrice);
    }
    // Resolves the failing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
