/*
 * Binds the card payment row layout to typed view references so callers need not look up views by
 * id. Callers use one of the inflate overloads or bind. inflate builds the view tree and hands it
 * to bind, which finds each required child and fails with the resource name of the first one that
 * is missing. Otherwise bind wraps the tree in a new instance. The instance holds no state beyond
 * the view references taken at that moment.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;

/**
 * Instances come only from bind, through the private constructor, so every instance has passed all
 * of the null checks there.
 */
public final class ViewholderCheckoutPaymentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout paymentMethodCardGroup;

  @NonNull
  public final ImageView paymentMethodCardLogo;

  @NonNull
  public final VectorDrawableTextView paymentMethodCardSelector;

  @NonNull
  public final TextView paymentMethodDiscountText;

  @NonNull
  public final RecyclerView paymentMethodRecyclerView;

  @NonNull
  public final View paymentMethodSeparator;

  private ViewholderCheckoutPaymentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout paymentMethodCardGroup, @NonNull ImageView paymentMethodCardLogo,
      @NonNull VectorDrawableTextView paymentMethodCardSelector,
      @NonNull TextView paymentMethodDiscountText,
      @NonNull RecyclerView paymentMethodRecyclerView, @NonNull View paymentMethodSeparator) {
    this.rootView = rootView;
    this.paymentMethodCardGroup = paymentMethodCardGroup;
    this.paymentMethodCardLogo = paymentMethodCardLogo;
    this.paymentMethodCardSelector = paymentMethodCardSelector;
    this.paymentMethodDiscountText = paymentMethodDiscountText;
    this.paymentMethodRecyclerView = paymentMethodRecyclerView;
    this.paymentMethodSeparator = paymentMethodSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCheckoutPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root has nothing to resolve its layout_ attributes against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCheckoutPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is left to the
    // next step, so one path serves both values of attachToParent. A true attachToParent with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_checkout_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCheckoutPaymentCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block turns each failed lookup into a jump past the return, with id still
    // holding the lookup that failed. Lookups run in this order, so when several views are
    // missing, only the first is named.
    missingId: {
      id = R.id.payment_method_card_group;
      // findChildViewById searches the descendants of rootView, not rootView itself, and gives
      // null when rootView is not a ViewGroup.
      ConstraintLayout paymentMethodCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCardGroup == null) {
        break missingId;
      }

      id = R.id.payment_method_card_logo;
      ImageView paymentMethodCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCardLogo == null) {
        break missingId;
      }

      id = R.id.payment_method_card_selector;
      VectorDrawableTextView paymentMethodCardSelector = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCardSelector == null) {
        break missingId;
      }

      id = R.id.payment_method_discount_text;
      TextView paymentMethodDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDiscountText == null) {
        break missingId;
      }

      id = R.id.payment_method_recycler_view;
      RecyclerView paymentMethodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRecyclerView == null) {
        break missingId;
      }

      id = R.id.payment_method_separator;
      View paymentMethodSeparator = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSeparator == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, but only after every lookup has succeeded.
      return new ViewholderCheckoutPaymentCardBinding((ConstraintLayout) rootView,
          paymentMethodCardGroup, paymentMethodCardLogo, paymentMethodCardSelector,
          paymentMethodDiscountText, paymentMethodRecyclerView, paymentMethodSeparator);
    }
    // getResourceName gives the full name, so a missing logo produces a message ending in the
    // package name followed by ":id/payment_method_card_logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
