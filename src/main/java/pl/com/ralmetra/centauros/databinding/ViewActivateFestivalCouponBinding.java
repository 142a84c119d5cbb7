/*
 * Binds the festival coupon activation layout to typed references under a ConstraintLayout root.
 * These are a MaterialButton, two nested ConstraintLayouts, a custom checkbox, a limited-offer
 * counter view and two TextViews. Both inflate overloads end in bind. bind resolves seven ids in a
 * fixed order and throws a NullPointerException naming the first one not found, so a returned
 * binding never holds null fields. The fields are final and set once by the private constructor.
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

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.dashboard.presentation.home.views.DashboardLimitedOfferCounterView;
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox;

public final class ViewActivateFestivalCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton activateButton;

  /**
   * activateVoucherContainer and regulationContainer are children found by id, distinct from
   * rootView even though all three share the ConstraintLayout type. Only getRoot reaches the outer
   * layout.
   */
  @NonNull
  public final ConstraintLayout activateVoucherContainer;

  @NonNull
  public final RalmetraCheckBox agreementCheck;

  @NonNull
  public final DashboardLimitedOfferCounterView limitedOfferCounter;

  @NonNull
  public final ConstraintLayout regulationContainer;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView46;

  private ViewActivateFestivalCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton activateButton,
      @NonNull ConstraintLayout activateVoucherContainer,
      @NonNull RalmetraCheckBox agreementCheck,
      @NonNull DashboardLimitedOfferCounterView limitedOfferCounter,
      @NonNull ConstraintLayout regulationContainer, @NonNull TextView textView29,
      @NonNull TextView textView46) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.activateVoucherContainer = activateVoucherContainer;
    this.agreementCheck = agreementCheck;
    this.limitedOfferCounter = limitedOfferCounter;
    this.regulationContainer = regulationContainer;
    this.textView29 = textView29;
    this.textView46 = textView46;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivateFestivalCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the layout's root element are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivateFestivalCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root. The manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_activate_festival_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivateFestivalCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups stop at the first miss. If, say, agreement_check and textView46 are both absent, id
    // ends as R.id.agreement_check.
    missingId: {
      id = R.id.activate_button;
      MaterialButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.activate_voucher_container;
      ConstraintLayout activateVoucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (activateVoucherContainer == null) {
        break missingId;
      }

      id = R.id.agreement_check;
      RalmetraCheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.limitedOfferCounter;
      // Custom view types like this one must be the class declared in the layout. Otherwise the
      // implicit cast at this assignment throws a ClassCastException instead of breaking out.
      DashboardLimitedOfferCounterView limitedOfferCounter = ViewBindings.findChildViewById(rootView, id);
      if (limitedOfferCounter == null) {
        break missingId;
      }

      id = R.id.regulation_container;
      ConstraintLayout regulationContainer = ViewBindings.findChildViewById(rootView, id);
      if (regulationContainer == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Several share a type (two ConstraintLayouts, two
      // TextViews), so swapping them would still compile but wire the wrong views to the fields.
      return new ViewActivateFestivalCouponBinding((ConstraintLayout) rootView, activateButton,
          activateVoucherContainer, agreementCheck, limitedOfferCounter, regulationContainer,
          textView29, textView46);
    }
    // Converts the int id to its package:type/entry resource name so the exception message reads
    // as the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
