/*
 * Builds a typed holder for the view_summary_payment_giftcard layout, with direct references to
 * its twenty-three identified child views plus the root. Callers either use one of the two inflate
 * methods, which both end in bind, or pass a tree they already inflated straight to bind. bind
 * looks up every child by ID and calls the private constructor only when all of them are present,
 * so a holder never carries a null view. When a child is missing, bind throws a
 * NullPointerException naming the first ID it failed to find. The root must be a ConstraintLayout,
 * because both bind and getRoot rely on that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;

/**
 * Instances come only from bind, since the constructor is private, and the fields are final, so a
 * holder keeps the views it was built with for its whole life.
 */
public final class ViewSummaryPaymentGiftcardBinding implements ViewBinding {
  /**
   * The layout's top view, kept private so that callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is the child that bind found under the matching R.id, for
   * example bankLogo under R.id.bank_logo, and it is non-null once the holder exists.
   */
  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final ConstraintLayout bankSection;

  @NonNull
  public final TextView bankTypeName;

  @NonNull
  public final TextView blik;

  /**
   * Typed as the Material TextInputEditText rather than a plain TextView, so callers get the
   * edit-text API without casting; the TextInputLayout is held separately in blikCodeInput.
   */
  @NonNull
  public final TextInputEditText blikCodeEdit;

  @NonNull
  public final TextInputLayout blikCodeInput;

  @NonNull
  public final TextView blikDescription;

  @NonNull
  public final ImageView blikLogo;

  @NonNull
  public final TextView blikOneClick;

  @NonNull
  public final ConstraintLayout blikOneClickSection;

  @NonNull
  public final ConstraintLayout blikSection;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ConstraintLayout cardSection;

  @NonNull
  public final TextView gpay;

  @NonNull
  public final ImageView gpayLogo;

  @NonNull
  public final ConstraintLayout gpaySection;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final View paymentTitleDiv;

  @NonNull
  public final TextView personal;

  @NonNull
  public final ConstraintLayout personalSection;

  @NonNull
  public final TextView textView5;

  /**
   * Stores the views exactly as bind passes them, in the same order as the field list; it performs
   * no checks of its own and relies on bind having found every view.
   */
  private ViewSummaryPaymentGiftcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bankLogo, @NonNull TextView bankName,
      @NonNull ConstraintLayout bankSection, @NonNull TextView bankTypeName,
      @NonNull TextView blik, @NonNull TextInputEditText blikCodeEdit,
      @NonNull TextInputLayout blikCodeInput, @NonNull TextView blikDescription,
      @NonNull ImageView blikLogo, @NonNull TextView blikOneClick,
      @NonNull ConstraintLayout blikOneClickSection, @NonNull ConstraintLayout blikSection,
      @NonNull TextView cardName, @NonNull TextView cardNumber,
      @NonNull ConstraintLayout cardSection, @NonNull TextView gpay, @NonNull ImageView gpayLogo,
      @NonNull ConstraintLayout gpaySection, @NonNull TextView paymentTitle,
      @NonNull View paymentTitleDiv, @NonNull TextView personal,
      @NonNull ConstraintLayout personalSection, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.bankLogo = bankLogo;
    this.bankName = bankName;
    this.bankSection = bankSection;
    this.bankTypeName = bankTypeName;
    this.blik = blik;
    this.blikCodeEdit = blikCodeEdit;
    this.blikCodeInput = blikCodeInput;
    this.blikDescription = blikDescription;
    this.blikLogo = blikLogo;
    this.blikOneClick = blikOneClick;
    this.blikOneClickSection = blikOneClickSection;
    this.blikSection = blikSection;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.cardSection = cardSection;
    this.gpay = gpay;
    this.gpayLogo = gpayLogo;
    this.gpaySection = gpaySection;
    this.paymentTitle = paymentTitle;
    this.paymentTitleDiv = paymentTitleDiv;
    this.personal = personal;
    this.personalSection = personalSection;
    this.textView5 = textView5;
  }

  /**
   * Returns the narrower ConstraintLayout type, which satisfies the ViewBinding contract while
   * sparing callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static ViewSummaryPaymentGiftcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryPaymentGiftcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attachToParent is true, so the inflater uses parent
    // only to create layout parameters and still returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_summary_payment_giftcard, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, including one inflated elsewhere; rootView must
   * be a ConstraintLayout, or the cast before the constructor throws a ClassCastException.
   */
  @NonNull
  public static ViewSummaryPaymentGiftcardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends the search.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, with id
    // still set to the ID that was missing.
    missingId: {
      id = R.id.bank_logo;
      ImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankLogo == null) {
        break missingId;
      }

      // Example: if the tree has bank_logo but no bank_name, the check below breaks out with id
      // equal to R.id.bank_name, none of the later IDs are looked up, and the exception message
      // ends with the resource name for id/bank_name.
      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_section;
      ConstraintLayout bankSection = ViewBindings.findChildViewById(rootView, id);
      if (bankSection == null) {
        break missingId;
      }

      id = R.id.bank_type_name;
      TextView bankTypeName = ViewBindings.findChildViewById(rootView, id);
      if (bankTypeName == null) {
        break missingId;
      }

      id = R.id.blik;
      TextView blik = ViewBindings.findChildViewById(rootView, id);
      if (blik == null) {
        break missingId;
      }

      id = R.id.blik_code_edit;
      TextInputEditText blikCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (blikCodeEdit == null) {
        break missingId;
      }

      id = R.id.blik_code_input;
      TextInputLayout blikCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (blikCodeInput == null) {
        break missingId;
      }

      id = R.id.blik_description;
      TextView blikDescription = ViewBindings.findChildViewById(rootView, id);
      if (blikDescription == null) {
        break missingId;
      }

      id = R.id.blik_logo;
      ImageView blikLogo = ViewBindings.findChildViewById(rootView, id);
      if (blikLogo == null) {
        break missingId;
      }

      id = R.id.blik_one_click;
      TextView blikOneClick = ViewBindings.findChildViewById(rootView, id);
      if (blikOneClick == null) {
        break missingId;
      }

      id = R.id.blik_one_click_section;
      ConstraintLayout blikOneClickSection = ViewBindings.findChildViewById(rootView, id);
      if (blikOneClickSection == null) {
        break missingId;
      }

      id = R.id.blik_section;
      ConstraintLayout blikSection = ViewBindings.findChildViewById(rootView, id);
      if (blikSection == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_section;
      ConstraintLayout cardSection = ViewBindings.findChildViewById(rootView, id);
      if (cardSection == null) {
        break missingId;
      }

      id = R.id.gpay;
      TextView gpay = ViewBindings.findChildViewById(rootView, id);
      if (gpay == null) {
        break missingId;
      }

      id = R.id.gpay_logo;
      ImageView gpayLogo = ViewBindings.findChildViewById(rootView, id);
      if (gpayLogo == null) {
        break missingId;
      }

      id = R.id.gpay_section;
      ConstraintLayout gpaySection = ViewBindings.findChildViewById(rootView, id);
      if (gpaySection == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.payment_title_div;
      View paymentTitleDiv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleDiv == null) {
        break missingId;
      }

      id = R.id.personal;
      TextView personal = ViewBindings.findChildViewById(rootView, id);
      if (personal == null) {
        break missingId;
      }

      id = R.id.personal_section;
      ConstraintLayout personalSection = ViewBindings.findChildViewById(rootView, id);
      if (personalSection == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded, so every argument is non-null; the
      // cast assumes that the root itself is a ConstraintLayout.
      return new ViewSummaryPaymentGiftcardBinding((ConstraintLayout) rootView, bankLogo, bankName,
          bankSection, bankTypeName, blik, blikCodeEdit, blikCodeInput, blikDescription, blikLogo,
          blikOneClick, blikOneClickSection, blikSection, cardName, cardNumber, cardSection, gpay,
          gpayLogo, gpaySection, paymentTitle, paymentTitleDiv, personal, personalSection,
          textView5);
    }
    // getResourceName turns the numeric ID back into its full resource name, so the message shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a mismatched layout fail at bind time rather than
    // at the first use of a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
