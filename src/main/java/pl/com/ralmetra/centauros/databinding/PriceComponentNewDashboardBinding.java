/*
 * Binds the price_component_new_dashboard layout: a ConstraintLayout root holding five
 * AppCompatTextView children and one plain View, each kept as a final non-null field. bind
 * resolves the children one by one in declaration order. It builds the object only when every
 * lookup succeeds. Otherwise it throws for the first absent child, so a partially bound instance
 * can never exist.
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

public final class PriceComponentNewDashboardBinding implements ViewBinding {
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
   * A plain View reference; unlike the five text fields it offers no text API.
   */
  @NonNull
  public final View spaceBellowPrice;

  /**
   * Reachable only from bind, which guarantees all seven arguments are non-null.
   */
  private PriceComponentNewDashboardBinding(@NonNull ConstraintLayout rootView,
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
  public static PriceComponentNewDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceComponentNewDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while false keeps the inflater from attaching; a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.price_component_new_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceComponentNewDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id first, then looks the view up, so the error path knows which child
      // failed without extra bookkeeping. Example: with price_component_new_crm absent, the first
      // lookup succeeds, the second returns null, and the break leaves id at
      // R.id.price_component_new_crm. The message then reports that name, and the remaining four
      // lookups are skipped.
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

      // Any View type satisfies this lookup, since the field is declared as View.
      id = R.id.space_bellow_price;
      View spaceBellowPrice = ViewBindings.findChildViewById(rootView, id);
      if (spaceBellowPrice == null) {
        break missingId;
      }

      // ClassCastException results here if the root element is not a ConstraintLayout.
      return new PriceComponentNewDashboardBinding((ConstraintLayout) rootView, priceComponentActualPrice, priceComponentNewCrm, priceComponentNewPricePerMl, priceComponentOldPrice, priceComponentOmnibusPrice, spaceBellowPrice);
    }
    // id is always the last one assigned before the break, which is the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
