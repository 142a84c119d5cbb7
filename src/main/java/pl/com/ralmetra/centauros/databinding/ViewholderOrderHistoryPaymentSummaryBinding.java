/*
 * Binds the payment-summary block of the order history: a root LinearLayout with an expand arrow,
 * four LinearLayout containers, two RecyclerViews for discounts and payments, and seven TextViews
 * for totals, delivery and payment values. The inflate overloads load the layout and give its root
 * to bind. bind finds all fourteen children in alphabetical ID order and constructs the binding
 * only when none is missing. Each field is final and set once, so a reused binding always reaches
 * the same views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderOrderHistoryPaymentSummaryBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, whose LinearLayout return type
   * narrows the View result declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowExpand;

  @NonNull
  public final LinearLayout containerDiscount;

  @NonNull
  public final LinearLayout containerPayment;

  @NonNull
  public final LinearLayout containerTotalValuePayed;

  @NonNull
  public final LinearLayout containerTotalValueToPay;

  /**
   * Both RecyclerViews are only located by bind; this class gives them no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvDiscount;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final TextView valueDelivery;

  @NonNull
  public final TextView valuePayment;

  @NonNull
  public final TextView valueTotalDiscount;

  @NonNull
  public final TextView valueTotalOrder;

  @NonNull
  public final TextView valueTotalPayed;

  @NonNull
  public final TextView valueTotalPriceProducts;

  @NonNull
  public final TextView valueTotalToPay;

  /**
   * Takes fifteen parameters: the root and fourteen children. Argument order must match the
   * assignments below, because several parameters share a type and a swap would still compile.
   */
  private ViewholderOrderHistoryPaymentSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowExpand, @NonNull LinearLayout containerDiscount,
      @NonNull LinearLayout containerPayment, @NonNull LinearLayout containerTotalValuePayed,
      @NonNull LinearLayout containerTotalValueToPay, @NonNull RecyclerView rvDiscount,
      @NonNull RecyclerView rvPayments, @NonNull TextView valueDelivery,
      @NonNull TextView valuePayment, @NonNull TextView valueTotalDiscount,
      @NonNull TextView valueTotalOrder, @NonNull TextView valueTotalPayed,
      @NonNull TextView valueTotalPriceProducts, @NonNull TextView valueTotalToPay) {
    this.rootView = rootView;
    this.arrowExpand = arrowExpand;
    this.containerDiscount = containerDiscount;
    this.containerPayment = containerPayment;
    this.containerTotalValuePayed = containerTotalValuePayed;
    this.containerTotalValueToPay = containerTotalValueToPay;
    this.rvDiscount = rvDiscount;
    this.rvPayments = rvPayments;
    this.valueDelivery = valueDelivery;
    this.valuePayment = valuePayment;
    this.valueTotalDiscount = valueTotalDiscount;
    this.valueTotalOrder = valueTotalOrder;
    this.valueTotalPayed = valueTotalPayed;
    this.valueTotalPriceProducts = valueTotalPriceProducts;
    this.valueTotalToPay = valueTotalToPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOrderHistoryPaymentSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOrderHistoryPaymentSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attachToRoot false, the inflater applies layout params from parent
    // yet returns the summary root itself, which bind casts. Adding to parent happens next and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_order_history_payment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOrderHistoryPaymentSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Across fourteen lookups in a row, id always holds the one being tried, so the failure names
    // exactly the first absent child. For example, a layout lacking rv_payments but having
    // everything before it throws for rv_payments, even if value_delivery is also absent.
    missingId: {
      id = R.id.arrow_expand;
      ImageView arrowExpand = ViewBindings.findChildViewById(rootView, id);
      if (arrowExpand == null) {
        break missingId;
      }

      id = R.id.container_discount;
      LinearLayout containerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscount == null) {
        break missingId;
      }

      id = R.id.container_payment;
      LinearLayout containerPayment = ViewBindings.findChildViewById(rootView, id);
      if (containerPayment == null) {
        break missingId;
      }

      id = R.id.container_total_value_payed;
      // Views of the same type, like these four containers, are checked one by one, so a single
      // missing container is enough to stop binding.
      LinearLayout containerTotalValuePayed = ViewBindings.findChildViewById(rootView, id);
      if (containerTotalValuePayed == null) {
        break missingId;
      }

      id = R.id.container_total_value_to_pay;
      LinearLayout containerTotalValueToPay = ViewBindings.findChildViewById(rootView, id);
      if (containerTotalValueToPay == null) {
        break missingId;
      }

      id = R.id.rv_discount;
      RecyclerView rvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscount == null) {
        break missingId;
      }

      id = R.id.rv_payments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.value_delivery;
      TextView valueDelivery = ViewBindings.findChildViewById(rootView, id);
      if (valueDelivery == null) {
        break missingId;
      }

      id = R.id.value_payment;
      TextView valuePayment = ViewBindings.findChildViewById(rootView, id);
      if (valuePayment == null) {
        break missingId;
      }

      id = R.id.value_total_discount;
      TextView valueTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (valueTotalDiscount == null) {
        break missingId;
      }

      id = R.id.value_total_order;
      TextView valueTotalOrder = ViewBindings.findChildViewById(rootView, id);
      if (valueTotalOrder == null) {
        break missingId;
      }

      id = R.id.value_total_payed;
      TextView valueTotalPayed = ViewBindings.findChildViewById(rootView, id);
      if (valueTotalPayed == null) {
        break missingId;
      }

      id = R.id.value_total_price_products;
      TextView valueTotalPriceProducts = ViewBindings.findChildViewById(rootView, id);
      if (valueTotalPriceProducts == null) {
        break missingId;
      }

      id = R.id.value_total_to_pay;
      TextView valueTotalToPay = ViewBindings.findChildViewById(rootView, id);
      if (valueTotalToPay == null) {
        break missingId;
      }

      // All fourteen children are non-null here. The cast of rootView throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ViewholderOrderHistoryPaymentSummaryBinding((LinearLayout) rootView, arrowExpand,
          containerDiscount, containerPayment, containerTotalValuePayed, containerTotalValueToPay,
          rvDiscount, rvPayments, valueDelivery, valuePayment, valueTotalDiscount, valueTotalOrder,
          valueTotalPayed, valueTotalPriceProducts, valueTotalToPay);
    }
    // getResourceName converts the failing ID to the package:type/entry form, for example
    // pl.com.ralmetra.centauros:id/rv_payments. If the ID were not a known resource, it would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
