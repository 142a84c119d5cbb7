/*
 * Holds typed references to the views of the layout named in inflate, so callers reach them
 * without their own id lookups. A caller either uses an inflate overload, which builds the tree
 * and passes its root to bind, or calls bind on a tree it already has. bind looks up each required
 * id in a fixed order and stops at the first one that is missing, throwing a NullPointerException
 * that names it. Only a complete tree reaches the private constructor, and the resulting object
 * just stores the references and exposes the root through getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;

/**
 * Every public field refers to a view in one inflated tree, and none is null after construction
 * because bind checks each of them before calling the constructor.
 */
public final class ViewholderCheckoutPaymentBlikOneClickRossmanGoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the root must be a LinearLayout, or bind fails on its cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blikLogo;

  @NonNull
  public final MaskedEditText blikOneClickCode;

  @NonNull
  public final TextView change;

  /**
   * Typed only as View, so any view class is accepted for this id; the other lookups throw
   * ClassCastException if their id names a view of an incompatible class.
   */
  @NonNull
  public final View holderCheckoutBlikOneClickError;

  /**
   * Not looked up by id: bind stores the root itself here, so mainLayout and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatImageView orderSummaryInformationCircleIv;

  @NonNull
  public final ConstraintLayout paymentMethodBlikGroupSelected;

  @NonNull
  public final ConstraintLayout paymentMethodBlikOneClick;

  @NonNull
  public final VectorDrawableTextView paymentMethodBlikOneClickAddBank;

  @NonNull
  public final LinearLayout paymentMethodBlikOneClickCodeDescription;

  @NonNull
  public final TextView paymentMethodBlikOneClickCodeDescriptionTv;

  @NonNull
  public final ConstraintLayout paymentMethodBlikOneClickDescription;

  @NonNull
  public final ConstraintLayout paymentMethodBlikOneClickGroup;

  @NonNull
  public final LinearLayout paymentMethodBlikOneClickGroupLayout;

  @NonNull
  public final VectorDrawableTextView paymentMethodBlikOneClickSelectedBank;

  @NonNull
  public final VectorDrawableTextView paymentMethodBlikOneClickSelector;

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
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor stores each reference without further checks.
   */
  private ViewholderCheckoutPaymentBlikOneClickRossmanGoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView blikLogo, @NonNull MaskedEditText blikOneClickCode,
      @NonNull TextView change, @NonNull View holderCheckoutBlikOneClickError,
      @NonNull LinearLayout mainLayout, @NonNull AppCompatImageView orderSummaryInformationCircleIv,
      @NonNull ConstraintLayout paymentMethodBlikGroupSelected,
      @NonNull ConstraintLayout paymentMethodBlikOneClick,
      @NonNull VectorDrawableTextView paymentMethodBlikOneClickAddBank,
      @NonNull LinearLayout paymentMethodBlikOneClickCodeDescription,
      @NonNull TextView paymentMethodBlikOneClickCodeDescriptionTv,
      @NonNull ConstraintLayout paymentMethodBlikOneClickDescription,
      @NonNull ConstraintLayout paymentMethodBlikOneClickGroup,
      @NonNull LinearLayout paymentMethodBlikOneClickGroupLayout,
      @NonNull VectorDrawableTextView paymentMethodBlikOneClickSelectedBank,
      @NonNull VectorDrawableTextView paymentMethodBlikOneClickSelector,
      @NonNull TextView selectText, @NonNull TextView stepNumber, @NonNull TextView textView19,
      @NonNull LinearLayout title, @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.blikLogo = blikLogo;
    this.blikOneClickCode = blikOneClickCode;
    this.change = change;
    this.holderCheckoutBlikOneClickError = holderCheckoutBlikOneClickError;
    this.mainLayout = mainLayout;
    this.orderSummaryInformationCircleIv = orderSummaryInformationCircleIv;
    this.paymentMethodBlikGroupSelected = paymentMethodBlikGroupSelected;
    this.paymentMethodBlikOneClick = paymentMethodBlikOneClick;
    this.paymentMethodBlikOneClickAddBank = paymentMethodBlikOneClickAddBank;
    this.paymentMethodBlikOneClickCodeDescription = paymentMethodBlikOneClickCodeDescription;
    this.paymentMethodBlikOneClickCodeDescriptionTv = paymentMethodBlikOneClickCodeDescriptionTv;
    this.paymentMethodBlikOneClickDescription = paymentMethodBlikOneClickDescription;
    this.paymentMethodBlikOneClickGroup = paymentMethodBlikOneClickGroup;
    this.paymentMethodBlikOneClickGroupLayout = paymentMethodBlikOneClickGroupLayout;
    this.paymentMethodBlikOneClickSelectedBank = paymentMethodBlikOneClickSelectedBank;
    this.paymentMethodBlikOneClickSelector = paymentMethodBlikOneClickSelector;
    this.selectText = selectText;
    this.stepNumber = stepNumber;
    this.textView19 = textView19;
    this.title = title;
    this.tooltipText = tooltipText;
  }

  /**
   * Narrows the View declared by ViewBinding to LinearLayout, returning the same object as
   * mainLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a parent
   * and the tree stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ViewholderCheckoutPaymentBlikOneClickRossmanGoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent but told not to attach, which lets it build LayoutParams that fit
   * parent while still returning the inflated root instead of parent; the add is then done
   * separately.
   */
  @NonNull
  public static ViewholderCheckoutPaymentBlikOneClickRossmanGoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_checkout_payment_blik_one_click_rossman_go, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    // Binding runs after the add, so a missing id throws with the view already attached to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding every listed id. Lookups run in the
   * order below and stop at the first miss, so if both change and title are missing the exception
   * names change.
   */
  @NonNull
  public static ViewholderCheckoutPaymentBlikOneClickRossmanGoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; a complete tree
    // never leaves the block normally, because the block ends in a return.
    missingId: {
      id = R.id.blik_logo;
      // The variable's type fixes the cast, so an id found on a view of an incompatible class
      // throws ClassCastException here rather than the missing-view exception.
      ImageView blikLogo = ViewBindings.findChildViewById(rootView, id);
      if (blikLogo == null) {
        break missingId;
      }

      id = R.id.blik_one_click_code;
      MaskedEditText blikOneClickCode = ViewBindings.findChildViewById(rootView, id);
      if (blikOneClickCode == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.holder_checkout_blik_one_click_error;
      View holderCheckoutBlikOneClickError = ViewBindings.findChildViewById(rootView, id);
      if (holderCheckoutBlikOneClickError == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so mainLayout needs no null check; a root of
      // another class throws ClassCastException here, after the first four lookups have succeeded.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.order_summary_information_circle_iv;
      AppCompatImageView orderSummaryInformationCircleIv = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryInformationCircleIv == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_group_selected;
      ConstraintLayout paymentMethodBlikGroupSelected = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikGroupSelected == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click;
      ConstraintLayout paymentMethodBlikOneClick = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClick == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click_add_bank;
      VectorDrawableTextView paymentMethodBlikOneClickAddBank = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickAddBank == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click_code_description;
      LinearLayout paymentMethodBlikOneClickCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickCodeDescription == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click_code_description_tv;
      TextView paymentMethodBlikOneClickCodeDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickCodeDescriptionTv == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click_description;
      ConstraintLayout paymentMethodBlikOneClickDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickDescription == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click_group;
      ConstraintLayout paymentMethodBlikOneClickGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickGroup == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click_group_layout;
      LinearLayout paymentMethodBlikOneClickGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickGroupLayout == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click_selected_bank;
      VectorDrawableTextView paymentMethodBlikOneClickSelectedBank = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickSelectedBank == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click_selector;
      VectorDrawableTextView paymentMethodBlikOneClickSelector = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickSelector == null) {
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

      // Reached only when every lookup found its view; the root is cast again for the rootView
      // field, giving the same object as mainLayout.
      return new ViewholderCheckoutPaymentBlikOneClickRossmanGoBinding((LinearLayout) rootView,
          blikLogo, blikOneClickCode, change, holderCheckoutBlikOneClickError, mainLayout,
          orderSummaryInformationCircleIv, paymentMethodBlikGroupSelected,
          paymentMethodBlikOneClick, paymentMethodBlikOneClickAddBank,
          paymentMethodBlikOneClickCodeDescription, paymentMethodBlikOneClickCodeDescriptionTv,
          paymentMethodBlikOneClickDescription, paymentMethodBlikOneClickGroup,
          paymentMethodBlikOneClickGroupLayout, paymentMethodBlikOneClickSelectedBank,
          paymentMethodBlikOneClickSelector, selectText, stepNumber, textView19, title, tooltipText);
    }
    // id still holds the last id tried, which is the one that failed; getResourceName turns it
    // into its full package:type/entry name, so a missing title gives a message ending in
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
