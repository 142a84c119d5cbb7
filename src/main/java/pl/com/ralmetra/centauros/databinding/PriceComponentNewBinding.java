/*
 * Binds the price_component_new layout, a ConstraintLayout root with five text views and one plain
 * View, and exposes them as final public fields. inflate builds the view tree, then bind looks up
 * the six children in a fixed order. An instance is only created once all six exist, so no field
 * is ever null. The first missing child stops the lookup and raises an exception naming that
 * child.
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

public final class PriceComponentNewBinding implements ViewBinding {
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
   * Typed as a plain View, so callers get View operations such as visibility or size but no text
   * methods.
   */
  @NonNull
  public final View spaceBellowPrice;

  /**
   * Private, so every instance comes from bind and has passed all six lookups.
   */
  private PriceComponentNewBinding(@NonNull ConstraintLayout rootView,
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
  public static PriceComponentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceComponentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the check below; parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.price_component_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceComponentNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the child that was
      // missing. Example: if the actual price, CRM and price-per-ml views are found but
      // price_component_old_price is not, the fourth break fires with id equal to
      // R.id.price_component_old_price. The exception then ends with that entry's name, and the
      // last two lookups never run.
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

      // Only the child's id is checked, not its class, because the field accepts any View.
      id = R.id.space_bellow_price;
      View spaceBellowPrice = ViewBindings.findChildViewById(rootView, id);
      if (spaceBellowPrice == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
      // element has another type.
      return new PriceComponentNewBinding((ConstraintLayout) rootView, priceComponentActualPrice,
          priceComponentNewCrm, priceComponentNewPricePerMl, priceComponentOldPrice,
          priceComponentOmnibusPrice, spaceBellowPrice);
    }
    // Reached only through a break, so id always holds one of the six ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
