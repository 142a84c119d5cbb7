/*
 * Connects the views of the fragment_take_and_go_payment layout to typed fields, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required id in a fixed order. It either hands every view it found to
 * the private constructor or throws, naming the first id that is absent. A binding therefore
 * exists only when all 40 looked-up views were found, and every field refers to a view inside the
 * tree that getRoot returns. The object only holds references; it keeps no other state and does no
 * work after construction.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputBasic;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputNip;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputZipCode;

/**
 * Every field is final and set once, so a binding always refers to the one tree it was built from;
 * to reach the views of a newly inflated tree, bind that tree again.
 */
public final class FragmentTakeAndGoPaymentBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns. It is a separate object from the public
   * rootView field, which holds a LinearLayout found by the id root_view somewhere below this
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView agreementsText;

  @NonNull
  public final TextView agreementsTitle;

  @NonNull
  public final LinearLayout billingDataHeader;

  @NonNull
  public final RalmetraCheckBox copyFormProfile;

  @NonNull
  public final RecyclerView einvoiceRecyclerView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast;
   * shadowFirstAddInvoice below is the same.
   */
  @NonNull
  public final View einvoiceSeparator;

  @NonNull
  public final LinearLayout firstAddInvoice;

  @NonNull
  public final RalmetraInputBasic inputCity;

  @NonNull
  public final RalmetraInputBasic inputCompanyName;

  @NonNull
  public final RalmetraInputBasic inputFirstName;

  @NonNull
  public final RalmetraInputBasic inputFlat;

  @NonNull
  public final RalmetraInputBasic inputLastName;

  /**
   * Declared with the project's RalmetraInputNip type rather than RalmetraInputBasic, and
   * inputZipCode likewise uses RalmetraInputZipCode. The layout must use exactly these classes, or
   * bind fails when it assigns the found view.
   */
  @NonNull
  public final RalmetraInputNip inputNip;

  @NonNull
  public final RalmetraInputBasic inputNumber;

  @NonNull
  public final RalmetraInputBasic inputStreet;

  @NonNull
  public final RalmetraInputZipCode inputZipCode;

  @NonNull
  public final LinearLayout invoiceAddressGroup;

  @NonNull
  public final TextView invoiceAddressGroupNumber;

  @NonNull
  public final TextView invoiceAddressGroupTitle;

  @NonNull
  public final AppCompatRadioButton invoiceFormCompanyRb;

  @NonNull
  public final AppCompatRadioButton invoiceFormPersonRb;

  @NonNull
  public final RadioGroup invoiceFormRadioGroup;

  @NonNull
  public final FrameLayout invoiceFrameLayout;

  @NonNull
  public final LinearLayout invoiceRngInfo;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final LinearLayout paymentListBackground;

  /**
   * One of three RecyclerViews bound here, together with einvoiceRecyclerView and recyclerView.
   * This class sets no adapter or layout manager on any of them, so the caller has to do that.
   */
  @NonNull
  public final RecyclerView priceAndDiscountRecyclerView;

  @NonNull
  public final RalmetraProgressBar progress;

  /**
   * Bound from the camel-case id recyclerView, unlike the snake-case ids around it. The
   * verification-age binding reads an id of the same name from its own layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A LinearLayout found by the id root_view inside the tree. It is not the object getRoot
   * returns, so code that needs the view to hand back to a fragment must use getRoot instead.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View shadowFirstAddInvoice;

  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final FrameLayout toPayment;

  @NonNull
  public final TextView toPaymentArrow;

  @NonNull
  public final LinearLayout toPaymentArrowLayout;

  @NonNull
  public final TextView txtSimplifiedInvoiceInfo;

  /**
   * Private, so the only way to get an instance is through bind. The constructor just stores the
   * views and checks none of them, relying on bind having rejected every null before calling it.
   */
  private FragmentTakeAndGoPaymentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView agreementsText, @NonNull TextView agreementsTitle,
      @NonNull LinearLayout billingDataHeader, @NonNull RalmetraCheckBox copyFormProfile,
      @NonNull RecyclerView einvoiceRecyclerView, @NonNull View einvoiceSeparator,
      @NonNull LinearLayout firstAddInvoice, @NonNull RalmetraInputBasic inputCity,
      @NonNull RalmetraInputBasic inputCompanyName, @NonNull RalmetraInputBasic inputFirstName,
      @NonNull RalmetraInputBasic inputFlat, @NonNull RalmetraInputBasic inputLastName,
      @NonNull RalmetraInputNip inputNip, @NonNull RalmetraInputBasic inputNumber,
      @NonNull RalmetraInputBasic inputStreet, @NonNull RalmetraInputZipCode inputZipCode,
      @NonNull LinearLayout invoiceAddressGroup, @NonNull TextView invoiceAddressGroupNumber,
      @NonNull TextView invoiceAddressGroupTitle, @NonNull AppCompatRadioButton invoiceFormCompanyRb,
      @NonNull AppCompatRadioButton invoiceFormPersonRb, @NonNull RadioGroup invoiceFormRadioGroup,
      @NonNull FrameLayout invoiceFrameLayout, @NonNull LinearLayout invoiceRngInfo,
      @NonNull TextView lblPrice, @NonNull MaterialButton payButton,
      @NonNull LinearLayout paymentListBackground,
      @NonNull RecyclerView priceAndDiscountRecyclerView, @NonNull RalmetraProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull View shadowFirstAddInvoice,
      @NonNull TextView stepNumber, @NonNull LinearLayout summaryContainer,
      @NonNull LinearLayout title, @NonNull FrameLayout toPayment, @NonNull TextView toPaymentArrow,
      @NonNull LinearLayout toPaymentArrowLayout, @NonNull TextView txtSimplifiedInvoiceInfo) {
    this.rootView_ = rootView_;
    this.agreementsText = agreementsText;
    this.agreementsTitle = agreementsTitle;
    this.billingDataHeader = billingDataHeader;
    this.copyFormProfile = copyFormProfile;
    this.einvoiceRecyclerView = einvoiceRecyclerView;
    this.einvoiceSeparator = einvoiceSeparator;
    this.firstAddInvoice = firstAddInvoice;
    this.inputCity = inputCity;
    this.inputCompanyName = inputCompanyName;
    this.inputFirstName = inputFirstName;
    this.inputFlat = inputFlat;
    this.inputLastName = inputLastName;
    this.inputNip = inputNip;
    this.inputNumber = inputNumber;
    this.inputStreet = inputStreet;
    this.inputZipCode = inputZipCode;
    this.invoiceAddressGroup = invoiceAddressGroup;
    this.invoiceAddressGroupNumber = invoiceAddressGroupNumber;
    this.invoiceAddressGroupTitle = invoiceAddressGroupTitle;
    this.invoiceFormCompanyRb = invoiceFormCompanyRb;
    this.invoiceFormPersonRb = invoiceFormPersonRb;
    this.invoiceFormRadioGroup = invoiceFormRadioGroup;
    this.invoiceFrameLayout = invoiceFrameLayout;
    this.invoiceRngInfo = invoiceRngInfo;
    this.lblPrice = lblPrice;
    this.payButton = payButton;
    this.paymentListBackground = paymentListBackground;
    this.priceAndDiscountRecyclerView = priceAndDiscountRecyclerView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.shadowFirstAddInvoice = shadowFirstAddInvoice;
    this.stepNumber = stepNumber;
    this.summaryContainer = summaryContainer;
    this.title = title;
    this.toPayment = toPayment;
    this.toPaymentArrow = toPaymentArrow;
    this.toPaymentArrowLayout = toPaymentArrowLayout;
    this.txtSimplifiedInvoiceInfo = txtSimplifiedInvoiceInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, cast to ConstraintLayout; this is the view a
    // fragment returns from onCreateView or that a container holds after attachment.
    return rootView_;
  }

  @NonNull
  public static FragmentTakeAndGoPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeAndGoPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_take_and_go_payment, parent, false);
    // When attachToParent is true, parent must be non-null. The root is then appended as parent's
    // last child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not change the lookups, because bind searches only the inflated tree
    // below root.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, for example the one a fragment receives in
   * onViewCreated. Each lookup searches the descendants of rootView, not rootView itself. Each
   * result is assigned to a typed local, so a view of the wrong class throws ClassCastException
   * right there, while a missing view leads to the exception at the end.
   */
  @NonNull
  public static FragmentTakeAndGoPaymentBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // The order of lookups decides which id is reported when several are missing. For example, if
    // both agreements_text and pay_button are absent, only agreements_text appears in the message,
    // because it is checked first and the block is left at once.
    missingId: {
      // id is overwritten before every lookup, so at any exit from the block it holds the id that
      // was just sought.
      id = R.id.agreements_text;
      TextView agreementsText = ViewBindings.findChildViewById(rootView, id);
      if (agreementsText == null) {
        break missingId;
      }

      id = R.id.agreements_title;
      TextView agreementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreementsTitle == null) {
        break missingId;
      }

      id = R.id.billing_data_header;
      LinearLayout billingDataHeader = ViewBindings.findChildViewById(rootView, id);
      if (billingDataHeader == null) {
        break missingId;
      }

      id = R.id.copy_form_profile;
      RalmetraCheckBox copyFormProfile = ViewBindings.findChildViewById(rootView, id);
      if (copyFormProfile == null) {
        break missingId;
      }

      id = R.id.einvoice_recycler_view;
      RecyclerView einvoiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (einvoiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.einvoice_separator;
      View einvoiceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (einvoiceSeparator == null) {
        break missingId;
      }

      id = R.id.first_add_invoice;
      LinearLayout firstAddInvoice = ViewBindings.findChildViewById(rootView, id);
      if (firstAddInvoice == null) {
        break missingId;
      }

      id = R.id.input_city;
      RalmetraInputBasic inputCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.input_company_name;
      RalmetraInputBasic inputCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyName == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      RalmetraInputBasic inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_flat;
      RalmetraInputBasic inputFlat = ViewBindings.findChildViewById(rootView, id);
      if (inputFlat == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      RalmetraInputBasic inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.input_nip;
      RalmetraInputNip inputNip = ViewBindings.findChildViewById(rootView, id);
      if (inputNip == null) {
        break missingId;
      }

      id = R.id.input_number;
      RalmetraInputBasic inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.input_street;
      RalmetraInputBasic inputStreet = ViewBindings.findChildViewById(rootView, id);
      if (inputStreet == null) {
        break missingId;
      }

      id = R.id.input_zip_code;
      RalmetraInputZipCode inputZipCode = ViewBindings.findChildViewById(rootView, id);
      if (inputZipCode == null) {
        break missingId;
      }

      id = R.id.invoice_address_group;
      LinearLayout invoiceAddressGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddressGroup == null) {
        break missingId;
      }

      id = R.id.invoice_address_group_number;
      TextView invoiceAddressGroupNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddressGroupNumber == null) {
        break missingId;
      }

      id = R.id.invoice_address_group_title;
      TextView invoiceAddressGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddressGroupTitle == null) {
        break missingId;
      }

      id = R.id.invoice_form_company_rb;
      AppCompatRadioButton invoiceFormCompanyRb = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormCompanyRb == null) {
        break missingId;
      }

      id = R.id.invoice_form_person_rb;
      AppCompatRadioButton invoiceFormPersonRb = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormPersonRb == null) {
        break missingId;
      }

      id = R.id.invoice_form_radio_group;
      RadioGroup invoiceFormRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormRadioGroup == null) {
        break missingId;
      }

      id = R.id.invoice_frame_layout;
      FrameLayout invoiceFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFrameLayout == null) {
        break missingId;
      }

      id = R.id.invoice_rng_info;
      LinearLayout invoiceRngInfo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRngInfo == null) {
        break missingId;
      }

      id = R.id.lbl_price;
      TextView lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.pay_button;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payment_list_background;
      LinearLayout paymentListBackground = ViewBindings.findChildViewById(rootView, id);
      if (paymentListBackground == null) {
        break missingId;
      }

      id = R.id.price_and_discount_recycler_view;
      RecyclerView priceAndDiscountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (priceAndDiscountRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView1 because the parameter rootView, the top-level view, is still needed for
      // the constructor call and the cast below.
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadow_first_add_invoice;
      View shadowFirstAddInvoice = ViewBindings.findChildViewById(rootView, id);
      if (shadowFirstAddInvoice == null) {
        break missingId;
      }

      id = R.id.step_number;
      TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.summaryContainer;
      LinearLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_payment;
      FrameLayout toPayment = ViewBindings.findChildViewById(rootView, id);
      if (toPayment == null) {
        break missingId;
      }

      id = R.id.to_payment_arrow;
      TextView toPaymentArrow = ViewBindings.findChildViewById(rootView, id);
      if (toPaymentArrow == null) {
        break missingId;
      }

      id = R.id.to_payment_arrow_layout;
      LinearLayout toPaymentArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (toPaymentArrowLayout == null) {
        break missingId;
      }

      id = R.id.txt_simplified_invoice_info;
      TextView txtSimplifiedInvoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtSimplifiedInvoiceInfo == null) {
        break missingId;
      }

      // Reached only when all 40 lookups returned a view. The cast requires the layout's top-level
      // view to be a ConstraintLayout, and otherwise throws ClassCastException here instead of the
      // missing-view error.
      return new FragmentTakeAndGoPaymentBinding((ConstraintLayout) rootView, agreementsText,
          agreementsTitle, billingDataHeader, copyFormProfile, einvoiceRecyclerView,
          einvoiceSeparator, firstAddInvoice, inputCity, inputCompanyName, inputFirstName,
          inputFlat, inputLastName, inputNip, inputNumber, inputStreet, inputZipCode,
          invoiceAddressGroup, invoiceAddressGroupNumber, invoiceAddressGroupTitle,
          invoiceFormCompanyRb, invoiceFormPersonRb, invoiceFormRadioGroup, invoiceFrameLayout,
          invoiceRngInfo, lblPrice, payButton, paymentListBackground, priceAndDiscountRecyclerView,
          progress, recyclerView, rootView1, scrollView, shadowFirstAddInvoice, stepNumber,
          summaryContainer, title, toPayment, toPaymentArrow, toPaymentArrowLayout,
          txtSimplifiedInvoiceInfo);
    }
    // id still holds the id whose lookup failed, so the message names exactly that view.
    // getResourceName gives the form package:type/entry, for example
    // pl.com.ralmetra.centauros:id/pay_button.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException during inflate or bind, before the caller can
    // read any field, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
