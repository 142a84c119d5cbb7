/*
 * Binds the viewholder_payment_selected_checkout layout to thirty typed child-view fields plus its
 * LinearLayout root. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or call bind directly on an already inflated view. bind looks up each
 * required child in a fixed order inside a labelled block and builds the binding only when every
 * lookup succeeds. The first null lookup jumps past the constructor to code that turns the last
 * tried id into a resource name and throws.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;

/**
 * Holds direct references so callers avoid repeated view searches; every field is final and set
 * once by the private constructor.
 */
public final class ViewholderPaymentSelectedCheckoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup blikOneClickRadioGroup;

  /**
   * bind's assignment casts the found view to AppCompatRadioButton, so a view of another class at
   * this id makes bind throw ClassCastException rather than report a missing id.
   */
  @NonNull
  public final AppCompatRadioButton blikOneClickRadioGroupAdd;

  @NonNull
  public final AppCompatRadioButton blikOneClickRadioGroupSaved;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView changePayment;

  @NonNull
  public final LinearLayout containerBlik;

  @NonNull
  public final LinearLayout containerBlikOneClick;

  @NonNull
  public final LinearLayout containerInputBlik;

  @NonNull
  public final LinearLayout containerSelectedPayment;

  @NonNull
  public final LinearLayout containerSimple;

  @NonNull
  public final TextView editData;

  @NonNull
  public final TextInputEditText editTextBlik;

  @NonNull
  public final LinearLayout errorBlik;

  @NonNull
  public final LinearLayout errorBlikOneClick;

  @NonNull
  public final ImageView iconPaypo;

  @NonNull
  public final TextInputLayout inputLayoutBlik;

  @NonNull
  public final ImageView logoOnline;

  @NonNull
  public final ImageView logoPayment;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView notificationTextView;

  @NonNull
  public final TextView paymentName;

  @NonNull
  public final TextView paymentOnlineName;

  @NonNull
  public final LinearLayout paypoContainer;

  @NonNull
  public final TextView paypoData;

  @NonNull
  public final RecyclerView recyclerViewCard;

  @NonNull
  public final LinearLayout selectedPayment;

  @NonNull
  public final LinearLayout selectedPaymentOnline;

  @NonNull
  public final View shadowDown;

  @NonNull
  public final TextView titleBlik;

  @NonNull
  public final TextView titlePayment;

  /**
   * Private, so bind is the only path that creates an instance, and all thirty child arguments
   * have already been checked non-null there. The argument order must match the constructor call
   * at the end of bind.
   */
  private ViewholderPaymentSelectedCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup blikOneClickRadioGroup,
      @NonNull AppCompatRadioButton blikOneClickRadioGroupAdd,
      @NonNull AppCompatRadioButton blikOneClickRadioGroupSaved, @NonNull TextView change,
      @NonNull TextView changePayment, @NonNull LinearLayout containerBlik,
      @NonNull LinearLayout containerBlikOneClick, @NonNull LinearLayout containerInputBlik,
      @NonNull LinearLayout containerSelectedPayment, @NonNull LinearLayout containerSimple,
      @NonNull TextView editData, @NonNull TextInputEditText editTextBlik,
      @NonNull LinearLayout errorBlik, @NonNull LinearLayout errorBlikOneClick,
      @NonNull ImageView iconPaypo, @NonNull TextInputLayout inputLayoutBlik,
      @NonNull ImageView logoOnline, @NonNull ImageView logoPayment, @NonNull LinearLayout mainView,
      @NonNull TextView notificationTextView, @NonNull TextView paymentName,
      @NonNull TextView paymentOnlineName, @NonNull LinearLayout paypoContainer,
      @NonNull TextView paypoData, @NonNull RecyclerView recyclerViewCard,
      @NonNull LinearLayout selectedPayment, @NonNull LinearLayout selectedPaymentOnline,
      @NonNull View shadowDown, @NonNull TextView titleBlik, @NonNull TextView titlePayment) {
    this.rootView = rootView;
    this.blikOneClickRadioGroup = blikOneClickRadioGroup;
    this.blikOneClickRadioGroupAdd = blikOneClickRadioGroupAdd;
    this.blikOneClickRadioGroupSaved = blikOneClickRadioGroupSaved;
    this.change = change;
    this.changePayment = changePayment;
    this.containerBlik = containerBlik;
    this.containerBlikOneClick = containerBlikOneClick;
    this.containerInputBlik = containerInputBlik;
    this.containerSelectedPayment = containerSelectedPayment;
    this.containerSimple = containerSimple;
    this.editData = editData;
    this.editTextBlik = editTextBlik;
    this.errorBlik = errorBlik;
    this.errorBlikOneClick = errorBlikOneClick;
    this.iconPaypo = iconPaypo;
    this.inputLayoutBlik = inputLayoutBlik;
    this.logoOnline = logoOnline;
    this.logoPayment = logoPayment;
    this.mainView = mainView;
    this.notificationTextView = notificationTextView;
    this.paymentName = paymentName;
    this.paymentOnlineName = paymentOnlineName;
    this.paypoContainer = paypoContainer;
    this.paypoData = paypoData;
    this.recyclerViewCard = recyclerViewCard;
    this.selectedPayment = selectedPayment;
    this.selectedPaymentOnline = selectedPaymentOnline;
    this.shadowDown = shadowDown;
    this.titleBlik = titleBlik;
    this.titlePayment = titlePayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentSelectedCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root's layout_ attributes with no parent to build
    // LayoutParams from, so they are dropped. The three-argument overload with a parent keeps
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentSelectedCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent. The parent is still passed so that LayoutParams are generated
    // for it.
    View root = inflater.inflate(R.layout.viewholder_payment_selected_checkout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentSelectedCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each successful lookup falls through to the next one. A null result breaks out of this block
    // and skips the return, so execution reaches the throw below with id still set to the lookup
    // that failed.
    missingId: {
      // id is assigned before each search so the error path can name it. Because lookups run in
      // this fixed order, only the first missing view in that order is reported. For example, if
      // both change and title_payment are absent, the message names change.
      id = R.id.blik_one_click_radio_group;
      // findChildViewById returns null when no descendant of the root has this id. The assignment
      // casts the result to RadioGroup, so a view of another type with this id throws
      // ClassCastException instead of reaching the missing-id path.
      RadioGroup blikOneClickRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (blikOneClickRadioGroup == null) {
        break missingId;
      }

      // The buttons are searched from the root, not from the radio group, so they are found
      // wherever they sit under the root.
      id = R.id.blik_one_click_radio_group_add;
      AppCompatRadioButton blikOneClickRadioGroupAdd = ViewBindings.findChildViewById(rootView, id);
      if (blikOneClickRadioGroupAdd == null) {
        break missingId;
      }

      id = R.id.blik_one_click_radio_group_saved;
      AppCompatRadioButton blikOneClickRadioGroupSaved = ViewBindings.findChildViewById(rootView, id);
      if (blikOneClickRadioGroupSaved == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.change_payment;
      TextView changePayment = ViewBindings.findChildViewById(rootView, id);
      if (changePayment == null) {
        break missingId;
      }

      id = R.id.container_blik;
      LinearLayout containerBlik = ViewBindings.findChildViewById(rootView, id);
      if (containerBlik == null) {
        break missingId;
      }

      id = R.id.container_blik_one_click;
      LinearLayout containerBlikOneClick = ViewBindings.findChildViewById(rootView, id);
      if (containerBlikOneClick == null) {
        break missingId;
      }

      id = R.id.container_input_blik;
      LinearLayout containerInputBlik = ViewBindings.findChildViewById(rootView, id);
      if (containerInputBlik == null) {
        break missingId;
      }

      id = R.id.container_selected_payment;
      LinearLayout containerSelectedPayment = ViewBindings.findChildViewById(rootView, id);
      if (containerSelectedPayment == null) {
        break missingId;
      }

      id = R.id.container_simple;
      LinearLayout containerSimple = ViewBindings.findChildViewById(rootView, id);
      if (containerSimple == null) {
        break missingId;
      }

      id = R.id.edit_data;
      TextView editData = ViewBindings.findChildViewById(rootView, id);
      if (editData == null) {
        break missingId;
      }

      id = R.id.edit_text_blik;
      TextInputEditText editTextBlik = ViewBindings.findChildViewById(rootView, id);
      if (editTextBlik == null) {
        break missingId;
      }

      id = R.id.error_blik;
      LinearLayout errorBlik = ViewBindings.findChildViewById(rootView, id);
      if (errorBlik == null) {
        break missingId;
      }

      id = R.id.error_blik_one_click;
      LinearLayout errorBlikOneClick = ViewBindings.findChildViewById(rootView, id);
      if (errorBlikOneClick == null) {
        break missingId;
      }

      id = R.id.icon_paypo;
      ImageView iconPaypo = ViewBindings.findChildViewById(rootView, id);
      if (iconPaypo == null) {
        break missingId;
      }

      id = R.id.input_layout_blik;
      TextInputLayout inputLayoutBlik = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBlik == null) {
        break missingId;
      }

      id = R.id.logo_online;
      ImageView logoOnline = ViewBindings.findChildViewById(rootView, id);
      if (logoOnline == null) {
        break missingId;
      }

      id = R.id.logo_payment;
      ImageView logoPayment = ViewBindings.findChildViewById(rootView, id);
      if (logoPayment == null) {
        break missingId;
      }

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.notification_text_view;
      TextView notificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextView == null) {
        break missingId;
      }

      id = R.id.payment_name;
      TextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.payment_online_name;
      TextView paymentOnlineName = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnlineName == null) {
        break missingId;
      }

      id = R.id.paypo_container;
      LinearLayout paypoContainer = ViewBindings.findChildViewById(rootView, id);
      if (paypoContainer == null) {
        break missingId;
      }

      id = R.id.paypo_data;
      TextView paypoData = ViewBindings.findChildViewById(rootView, id);
      if (paypoData == null) {
        break missingId;
      }

      id = R.id.recycler_view_card;
      // bind sets no adapter or layout manager on this RecyclerView; it only stores the reference.
      RecyclerView recyclerViewCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCard == null) {
        break missingId;
      }

      id = R.id.selected_payment;
      LinearLayout selectedPayment = ViewBindings.findChildViewById(rootView, id);
      if (selectedPayment == null) {
        break missingId;
      }

      id = R.id.selected_payment_online;
      LinearLayout selectedPaymentOnline = ViewBindings.findChildViewById(rootView, id);
      if (selectedPaymentOnline == null) {
        break missingId;
      }

      id = R.id.shadow_down;
      // Declared as View, so no narrowing cast applies, and only a missing id, never a type
      // mismatch, can fail this lookup.
      View shadowDown = ViewBindings.findChildViewById(rootView, id);
      if (shadowDown == null) {
        break missingId;
      }

      id = R.id.title_blik;
      TextView titleBlik = ViewBindings.findChildViewById(rootView, id);
      if (titleBlik == null) {
        break missingId;
      }

      id = R.id.title_payment;
      TextView titlePayment = ViewBindings.findChildViewById(rootView, id);
      if (titlePayment == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException even after all thirty children were found.
      return new ViewholderPaymentSelectedCheckoutBinding((LinearLayout) rootView,
          blikOneClickRadioGroup, blikOneClickRadioGroupAdd, blikOneClickRadioGroupSaved, change,
          changePayment, containerBlik, containerBlikOneClick, containerInputBlik,
          containerSelectedPayment, containerSimple, editData, editTextBlik, errorBlik,
          errorBlikOneClick, iconPaypo, inputLayoutBlik, logoOnline, logoPayment, mainView,
          notificationTextView, paymentName, paymentOnlineName, paypoContainer, paypoData,
          recyclerViewCard, selectedPayment, selectedPaymentOnline, shadowDown, titleBlik,
          titlePayment);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message reads
    // like Missing required view with ID: <package>:id/title_payment.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return contract, and every field of
    // any returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
