/*
 * Exposes typed references to the views of the layout named in inflate. inflate builds the tree,
 * attaches it to a parent only on request and passes the root to bind. bind resolves twenty-one
 * ids in a fixed order and throws on the first one it cannot find, naming that id. No field
 * aliases the root, so the top LinearLayout is reachable only through getRoot.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;

/**
 * Typed handles to the views of viewholder_checkout_payment_blik_ralmetra_go. Every public field
 * is non-null once constructed, because the only way in is bind, which rejects a tree missing any
 * listed id.
 */
public final class ViewholderCheckoutPaymentBlikRalmetraGoBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one is not found by id: it is the root passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaskedEditText blikCode;

  @NonNull
  public final ImageView blikLogo;

  @NonNull
  public final TextView change;

  /**
   * Declared as plain View, so any view class satisfies this id; the more specific fields below
   * fail with ClassCastException in bind if the layout uses an incompatible class for their id.
   */
  @NonNull
  public final View holderCheckoutBlikError;

  @NonNull
  public final AppCompatImageView orderSummaryInformationCircleIv;

  @NonNull
  public final ConstraintLayout paymentMethodBlik;

  @NonNull
  public final FrameLayout paymentMethodBlikCodeDescription;

  /**
   * The layout must use CardView or a subclass for this id, otherwise the assignment in bind fails
   * on its cast.
   */
  @NonNull
  public final CardView paymentMethodBlikDescription;

  @NonNull
  public final TextView paymentMethodBlikDescriptionText;

  @NonNull
  public final ConstraintLayout paymentMethodBlikGroup;

  /**
   * Both this and the unselected layout below are required, so bind rejects a tree that holds only
   * one of them.
   */
  @NonNull
  public final LinearLayout paymentMethodBlikGroupLayoutSelected;

  @NonNull
  public final LinearLayout paymentMethodBlikGroupLayoutUnselected;

  @NonNull
  public final ConstraintLayout paymentMethodBlikGroupSelected;

  /**
   * Looked up by payment_method_blik_one_click_code_description_tv, so that id has to be present
   * in this layout too, not only in the one-click layout.
   */
  @NonNull
  public final TextView paymentMethodBlikOneClickCodeDescriptionTv;

  @NonNull
  public final VectorDrawableTextView paymentMethodBlikSelector;

  @NonNull
  public final TextView paymentMethodBlikTitle;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView tooltipText;

  /**
   * Private, so the only instances are those bind creates after every lookup has succeeded; the
   * constructor copies each reference and checks nothing.
   */
  private ViewholderCheckoutPaymentBlikRalmetraGoBinding(@NonNull LinearLayout rootView,
      @NonNull MaskedEditText blikCode, @NonNull ImageView blikLogo, @NonNull TextView change,
      @NonNull View holderCheckoutBlikError,
      @NonNull AppCompatImageView orderSummaryInformationCircleIv,
      @NonNull ConstraintLayout paymentMethodBlik,
      @NonNull FrameLayout paymentMethodBlikCodeDescription,
      @NonNull CardView paymentMethodBlikDescription,
      @NonNull TextView paymentMethodBlikDescriptionText,
      @NonNull ConstraintLayout paymentMethodBlikGroup,
      @NonNull LinearLayout paymentMethodBlikGroupLayoutSelected,
      @NonNull LinearLayout paymentMethodBlikGroupLayoutUnselected,
      @NonNull ConstraintLayout paymentMethodBlikGroupSelected,
      @NonNull TextView paymentMethodBlikOneClickCodeDescriptionTv,
      @NonNull VectorDrawableTextView paymentMethodBlikSelector,
      @NonNull TextView paymentMethodBlikTitle, @NonNull TextView selectText,
      @NonNull TextView stepNumber, @NonNull TextView textView19, @NonNull LinearLayout title,
      @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.blikCode = blikCode;
    this.blikLogo = blikLogo;
    this.change = change;
    this.holderCheckoutBlikError = holderCheckoutBlikError;
    this.orderSummaryInformationCircleIv = orderSummaryInformationCircleIv;
    this.paymentMethodBlik = paymentMethodBlik;
    this.paymentMethodBlikCodeDescription = paymentMethodBlikCodeDescription;
    this.paymentMethodBlikDescription = paymentMethodBlikDescription;
    this.paymentMethodBlikDescriptionText = paymentMethodBlikDescriptionText;
    this.paymentMethodBlikGroup = paymentMethodBlikGroup;
    this.paymentMethodBlikGroupLayoutSelected = paymentMethodBlikGroupLayoutSelected;
    this.paymentMethodBlikGroupLayoutUnselected = paymentMethodBlikGroupLayoutUnselected;
    this.paymentMethodBlikGroupSelected = paymentMethodBlikGroupSelected;
    this.paymentMethodBlikOneClickCodeDescriptionTv = paymentMethodBlikOneClickCodeDescriptionTv;
    this.paymentMethodBlikSelector = paymentMethodBlikSelector;
    this.paymentMethodBlikTitle = paymentMethodBlikTitle;
    this.selectText = selectText;
    this.stepNumber = stepNumber;
    this.textView19 = textView19;
    this.title = title;
    this.tooltipText = tooltipText;
  }

  /**
   * Narrows the View declared by ViewBinding to LinearLayout, matching the cast bind performs on
   * the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing no parent and false, so the root gets no parent-derived LayoutParams and
   * the caller must attach it.
   */
  @NonNull
  public static ViewholderCheckoutPaymentBlikRalmetraGoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static ViewholderCheckoutPaymentBlikRalmetraGoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the new root rather than parent,
    // while a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.viewholder_checkout_payment_blik_ralmetra_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so a layout missing an id throws with its root already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all twenty-one ids and whose own class is
   * LinearLayout. The first absent id in the order below is the one reported; for example, a tree
   * lacking both blik_code and tooltip_text reports blik_code.
   */
  @NonNull
  public static ViewholderCheckoutPaymentBlikRalmetraGoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves this labeled block early and lands on the throw; success leaves
    // through the return inside it, so the throw runs only after a miss.
    missingId: {
      id = R.id.blik_code;
      // The variable's declared type chooses the cast, so a view found under this id but not a
      // MaskedEditText throws ClassCastException rather than the missing-view exception.
      MaskedEditText blikCode = ViewBindings.findChildViewById(rootView, id);
      if (blikCode == null) {
        break missingId;
      }

      id = R.id.blik_logo;
      ImageView blikLogo = ViewBindings.findChildViewById(rootView, id);
      if (blikLogo == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.holder_checkout_blik_error;
      View holderCheckoutBlikError = ViewBindings.findChildViewById(rootView, id);
      if (holderCheckoutBlikError == null) {
        break missingId;
      }

      id = R.id.order_summary_information_circle_iv;
      AppCompatImageView orderSummaryInformationCircleIv = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryInformationCircleIv == null) {
        break missingId;
      }

      id = R.id.payment_method_blik;
      ConstraintLayout paymentMethodBlik = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlik == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_code_description;
      FrameLayout paymentMethodBlikCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikCodeDescription == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_description;
      CardView paymentMethodBlikDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikDescription == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_description_text;
      TextView paymentMethodBlikDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikDescriptionText == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_group;
      ConstraintLayout paymentMethodBlikGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikGroup == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_group_layout_selected;
      LinearLayout paymentMethodBlikGroupLayoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikGroupLayoutSelected == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_group_layout_unselected;
      LinearLayout paymentMethodBlikGroupLayoutUnselected = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikGroupLayoutUnselected == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_group_selected;
      ConstraintLayout paymentMethodBlikGroupSelected = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikGroupSelected == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click_code_description_tv;
      TextView paymentMethodBlikOneClickCodeDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickCodeDescriptionTv == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_selector;
      VectorDrawableTextView paymentMethodBlikSelector = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikSelector == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_title;
      TextView paymentMethodBlikTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikTitle == null) {
        break missingId;
      }

      id = R.id.select_text;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.step_number;
      TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a non-LinearLayout root that has
      // every id still fails, with ClassCastException at this point.
      return new ViewholderCheckoutPaymentBlikRalmetraGoBinding((LinearLayout) rootView, blikCode,
          blikLogo, change, holderCheckoutBlikError, orderSummaryInformationCircleIv, paymentMethodBlik,
          paymentMethodBlikCodeDescription, paymentMethodBlikDescription,
          paymentMethodBlikDescriptionText, paymentMethodBlikGroup, paymentMethodBlikGroupLayoutSelected,
          paymentMethodBlikGroupLayoutUnselected, paymentMethodBlikGroupSelected,
          paymentMethodBlikOneClickCodeDescriptionTv, paymentMethodBlikSelector, paymentMethodBlikTitle,
          selectText, stepNumber, textView19, title, tooltipText);
    }
    // id still holds the id whose lookup failed; getResourceName turns it into package:type/entry
    // form, so a missing change view gives a message ending in id/change.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends binding with an exception; no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
