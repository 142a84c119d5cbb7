/*
 * Wraps the view_activate_voucher layout: inflate builds the view tree and hands it to bind, which
 * finds each required child by id and stores it in a final field, so callers reach the children
 * through this object instead of repeated lookups. The constructor is private, so instances come
 * only from inflate or bind. bind needs the root to be a ConstraintLayout and every listed child
 * to be present; otherwise it throws before any instance exists.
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

/**
 * Holds the root and seven child views, each non-null once built; every field is set once in the
 * constructor and never reassigned.
 */
public final class ViewActivateVoucherBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; the cast happens once, in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton activateButton;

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

  private ViewActivateVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton activateButton, @NonNull ConstraintLayout activateVoucherContainer,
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

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater ignores the layout parameters declared on the root in
   * XML until a caller adds it to a parent.
   */
  @NonNull
  public static ViewActivateVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters that match it, while
   * false keeps it detached; attaching then happens here only when asked. With attachToParent true
   * the parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ViewActivateVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_activate_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in declaration order, and the first one that is absent ends the labeled
   * block while id still holds that child's id. For example, if limitedOfferCounter and textView46
   * were both absent, the message would name limitedOfferCounter only.
   */
  @NonNull
  public static ViewActivateVoucherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // The cast throws ClassCastException if the root view is not a ConstraintLayout, even when
      // every child was found.
      return new ViewActivateVoucherBinding((ConstraintLayout) rootView, activateButton,
          activateVoucherContainer, agreementCheck, limitedOfferCounter, regulationContainer,
          textView29, textView46);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
