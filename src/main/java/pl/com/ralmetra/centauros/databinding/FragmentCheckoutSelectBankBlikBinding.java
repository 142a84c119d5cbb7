/*
 * Holds typed references to the fifteen children of the fragment_checkout_select_bank_blik layout
 * under a ConstraintLayout root. These include two RecyclerViews, text labels, a payment button
 * and several containers. Both inflate overloads inflate the layout and then call bind, which
 * looks up every child by id in a fixed order. If any child is absent, bind throws a
 * NullPointerException naming the first missing id. The root is cast only after all fifteen
 * lookups succeed.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentCheckoutSelectBankBlikBinding implements ViewBinding {
  /**
   * This is the same view the caller passed to bind, cast to ConstraintLayout. getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This list and priceAndDiscountRecyclerView are separate RecyclerViews, each found under its
   * own id. Each needs its own adapter and layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView bankBlikRecyclerView;

  @NonNull
  public final LinearLayoutCompat delivery;

  @NonNull
  public final TextView deliveryName;

  @NonNull
  public final TextView deliveryPrice;

  /**
   * It is declared as a LinearLayout, so the view under this id in the layout must be a
   * LinearLayout. Otherwise the assignment in bind throws a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout frameLayout5;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final MaterialButton paymentButton;

  @NonNull
  public final TextView paymentMethodBlikDescriptionText;

  @NonNull
  public final TextView paymentMethodBlikTitle;

  /**
   * It is typed as ConstraintLayout here. The layout for this binding decides the type,
   * independent of other bindings that use the same id name.
   */
  @NonNull
  public final ConstraintLayout paymentMethodLayout;

  @NonNull
  public final RecyclerView priceAndDiscountRecyclerView;

  @NonNull
  public final TextView selectBankBlikTitle;

  @NonNull
  public final FrameLayout toPayment;

  @NonNull
  public final CardView topInfo;

  /**
   * The constructor is private and only stores its arguments. bind is the only caller, and it
   * passes nothing until every lookup has returned non-null.
   */
  private FragmentCheckoutSelectBankBlikBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bankBlikRecyclerView, @NonNull LinearLayoutCompat delivery,
      @NonNull TextView deliveryName, @NonNull TextView deliveryPrice,
      @NonNull LinearLayout frameLayout5, @NonNull TextView lblName, @NonNull TextView lblPrice,
      @NonNull MaterialButton paymentButton, @NonNull TextView paymentMethodBlikDescriptionText,
      @NonNull TextView paymentMethodBlikTitle, @NonNull ConstraintLayout paymentMethodLayout,
      @NonNull RecyclerView priceAndDiscountRecyclerView, @NonNull TextView selectBankBlikTitle,
      @NonNull FrameLayout toPayment, @NonNull CardView topInfo) {
    this.rootView = rootView;
    this.bankBlikRecyclerView = bankBlikRecyclerView;
    this.delivery = delivery;
    this.deliveryName = deliveryName;
    this.deliveryPrice = deliveryPrice;
    this.frameLayout5 = frameLayout5;
    this.lblName = lblName;
    this.lblPrice = lblPrice;
    this.paymentButton = paymentButton;
    this.paymentMethodBlikDescriptionText = paymentMethodBlikDescriptionText;
    this.paymentMethodBlikTitle = paymentMethodBlikTitle;
    this.paymentMethodLayout = paymentMethodLayout;
    this.priceAndDiscountRecyclerView = priceAndDiscountRecyclerView;
    this.selectBankBlikTitle = selectBankBlikTitle;
    this.toPayment = toPayment;
    this.topInfo = topInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutSelectBankBlikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutSelectBankBlikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The view is added by hand only when
    // requested, which needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_checkout_select_bank_blik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutSelectBankBlikBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Control leaves this block only through a break on a null lookup or through the return at its
    // end. Reaching the code after the block therefore always means a child was missing.
    missingId: {
      id = R.id.bank_blik_recycler_view;
      RecyclerView bankBlikRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bankBlikRecyclerView == null) {
        break missingId;
      }

      id = R.id.delivery;
      LinearLayoutCompat delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.delivery_name;
      TextView deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.delivery_price;
      TextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view carries the id. That null is what triggers the break.
      id = R.id.frameLayout5;
      LinearLayout frameLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout5 == null) {
        break missingId;
      }

      id = R.id.lbl_name;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lbl_price;
      TextView lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.payment_button;
      MaterialButton paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_description_text;
      TextView paymentMethodBlikDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikDescriptionText == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_title;
      TextView paymentMethodBlikTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikTitle == null) {
        break missingId;
      }

      id = R.id.payment_method_layout;
      ConstraintLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.price_and_discount_recycler_view;
      RecyclerView priceAndDiscountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (priceAndDiscountRecyclerView == null) {
        break missingId;
      }

      id = R.id.select_bank_blik_title;
      TextView selectBankBlikTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectBankBlikTitle == null) {
        break missingId;
      }

      id = R.id.to_payment;
      FrameLayout toPayment = ViewBindings.findChildViewById(rootView, id);
      if (toPayment == null) {
        break missingId;
      }

      id = R.id.top_info;
      CardView topInfo = ViewBindings.findChildViewById(rootView, id);
      if (topInfo == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen children are found. A wrong root type is
      // therefore reported only when no child is missing.
      return new FragmentCheckoutSelectBankBlikBinding((ConstraintLayout) rootView,
          bankBlikRecyclerView, delivery, deliveryName, deliveryPrice, frameLayout5, lblName,
          lblPrice, paymentButton, paymentMethodBlikDescriptionText, paymentMethodBlikTitle,
          paymentMethodLayout, priceAndDiscountRecyclerView, selectBankBlikTitle, toPayment,
          topInfo);
    }
    // Turns the numeric id left by the failed lookup into its resource name. For example, a
    // missing top_info yields a name ending in id/top_info in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
