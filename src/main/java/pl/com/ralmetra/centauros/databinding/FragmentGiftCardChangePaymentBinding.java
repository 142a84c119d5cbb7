/*
 * Exposes the gift card payment method chooser from fragment_gift_card_change_payment as typed
 * fields. These are a header, a progress bar, cancel and choose buttons, and one row group per
 * payment method. The rows are card, personal, BLIK, BLIK one click, Google Pay and P24, each with
 * a name view and, except personal, a logo. Both inflate overloads end in bind. bind resolves all
 * twenty-one ids in a fixed order and either passes them positionally to the private constructor
 * or throws a NullPointerException naming the first id it could not find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;

/**
 * Binding for fragment_gift_card_change_payment with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class FragmentGiftCardChangePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the TextView found at R.id.txt_header, the first id bind checks.
   */
  @NonNull
  public final TextView txtHeader;

  /**
   * The binding only holds this ProgressBar and never shows or hides it.
   */
  @NonNull
  public final ProgressBar loader;

  /**
   * This is the row container for the card method; the name and logo fields after it are looked up
   * separately by their own ids, not through this group.
   */
  @NonNull
  public final LinearLayout paymentMethodCardGroup;

  /**
   * This is typed as the project's VectorDrawableTextView, so the view at this id must be that
   * class or a subclass, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final VectorDrawableTextView paymentMethodCardName;

  @NonNull
  public final ImageView paymentMethodCardLogo;

  /**
   * The personal method row has a group and a name but no logo field, unlike the other five
   * methods.
   */
  @NonNull
  public final LinearLayout paymentMethodPersonalGroup;

  @NonNull
  public final VectorDrawableTextView paymentMethodPersonalName;

  @NonNull
  public final LinearLayout paymentMethodBlikGroup;

  @NonNull
  public final VectorDrawableTextView paymentMethodBlikName;

  @NonNull
  public final ImageView paymentMethodBlikLogo;

  @NonNull
  public final LinearLayout paymentMethodBlikOneClickGroup;

  @NonNull
  public final VectorDrawableTextView paymentMethodBlikOneClickName;

  @NonNull
  public final ImageView paymentMethodBlikOneClickLogo;

  @NonNull
  public final LinearLayout paymentMethodGooglePayGroup;

  @NonNull
  public final VectorDrawableTextView paymentMethodGooglePayName;

  @NonNull
  public final ImageView paymentMethodGooglePayLogo;

  /**
   * The P24 trio is the last of the payment rows bind checks, just before the two buttons.
   */
  @NonNull
  public final LinearLayout paymentMethodP24Group;

  @NonNull
  public final VectorDrawableTextView paymentMethodP24Name;

  @NonNull
  public final ImageView paymentMethodP24Logo;

  /**
   * The two buttons are the last ids bind resolves, cancel before choose.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChoose;

  /**
   * All twenty-two parameters are positional and several share a type: six LinearLayout groups,
   * six VectorDrawableTextView names and five ImageView logos. Swapping two of the same type still
   * compiles but stores the wrong view, so this order must match both the call in bind and the
   * assignments below.
   */
  private FragmentGiftCardChangePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtHeader,
      @NonNull ProgressBar loader,
      @NonNull LinearLayout paymentMethodCardGroup,
      @NonNull VectorDrawableTextView paymentMethodCardName,
      @NonNull ImageView paymentMethodCardLogo,
      @NonNull LinearLayout paymentMethodPersonalGroup,
      @NonNull VectorDrawableTextView paymentMethodPersonalName,
      @NonNull LinearLayout paymentMethodBlikGroup,
      @NonNull VectorDrawableTextView paymentMethodBlikName,
      @NonNull ImageView paymentMethodBlikLogo,
      @NonNull LinearLayout paymentMethodBlikOneClickGroup,
      @NonNull VectorDrawableTextView paymentMethodBlikOneClickName,
      @NonNull ImageView paymentMethodBlikOneClickLogo,
      @NonNull LinearLayout paymentMethodGooglePayGroup,
      @NonNull VectorDrawableTextView paymentMethodGooglePayName,
      @NonNull ImageView paymentMethodGooglePayLogo,
      @NonNull LinearLayout paymentMethodP24Group,
      @NonNull VectorDrawableTextView paymentMethodP24Name,
      @NonNull ImageView paymentMethodP24Logo,
      @NonNull Button btnCancel,
      @NonNull Button btnChoose) {
    this.rootView = rootView;
    this.txtHeader = txtHeader;
    this.loader = loader;
    this.paymentMethodCardGroup = paymentMethodCardGroup;
    this.paymentMethodCardName = paymentMethodCardName;
    this.paymentMethodCardLogo = paymentMethodCardLogo;
    this.paymentMethodPersonalGroup = paymentMethodPersonalGroup;
    this.paymentMethodPersonalName = paymentMethodPersonalName;
    this.paymentMethodBlikGroup = paymentMethodBlikGroup;
    this.paymentMethodBlikName = paymentMethodBlikName;
    this.paymentMethodBlikLogo = paymentMethodBlikLogo;
    this.paymentMethodBlikOneClickGroup = paymentMethodBlikOneClickGroup;
    this.paymentMethodBlikOneClickName = paymentMethodBlikOneClickName;
    this.paymentMethodBlikOneClickLogo = paymentMethodBlikOneClickLogo;
    this.paymentMethodGooglePayGroup = paymentMethodGooglePayGroup;
    this.paymentMethodGooglePayName = paymentMethodGooglePayName;
    this.paymentMethodGooglePayLogo = paymentMethodGooglePayLogo;
    this.paymentMethodP24Group = paymentMethodP24Group;
    this.paymentMethodP24Name = paymentMethodP24Name;
    this.paymentMethodP24Logo = paymentMethodP24Logo;
    this.btnCancel = btnCancel;
    this.btnChoose = btnChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardChangePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardChangePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, so the root is added once,
    // by addView below, and only when parent is non-null.
    View root = inflater.inflate(R.layout.fragment_gift_card_change_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so when one returns null the break leaves id on that view and the
   * message names it; later lookups are skipped.
   */
  @NonNull
  public static FragmentGiftCardChangePaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of checks is header, loader, then each method's group, name and logo, then the
      // two buttons. If txt_header and btn_choose are both missing, only txt_header is reported.
      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Each method's group is checked before its name and logo, so a missing group hides any
      // problems with the views after it.
      id = R.id.payment_method_card_group;
      LinearLayout paymentMethodCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCardGroup == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of the wrong class at this id passes the null
      // check only after a ClassCastException has already been thrown here.
      id = R.id.payment_method_card_name;
      VectorDrawableTextView paymentMethodCardName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCardName == null) {
        break missingId;
      }

      id = R.id.payment_method_card_logo;
      ImageView paymentMethodCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCardLogo == null) {
        break missingId;
      }

      // The personal method has two lookups, group and name, then bind moves on to the BLIK group.
      id = R.id.payment_method_personal_group;
      LinearLayout paymentMethodPersonalGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodPersonalGroup == null) {
        break missingId;
      }

      id = R.id.payment_method_personal_name;
      VectorDrawableTextView paymentMethodPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodPersonalName == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_group;
      LinearLayout paymentMethodBlikGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikGroup == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_name;
      VectorDrawableTextView paymentMethodBlikName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikName == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_logo;
      ImageView paymentMethodBlikLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikLogo == null) {
        break missingId;
      }

      // The BLIK one click ids are distinct from the plain BLIK ids above, so each row is resolved
      // on its own even though the names overlap.
      id = R.id.payment_method_blik_one_click_group;
      LinearLayout paymentMethodBlikOneClickGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickGroup == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click_name;
      VectorDrawableTextView paymentMethodBlikOneClickName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickName == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click_logo;
      ImageView paymentMethodBlikOneClickLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickLogo == null) {
        break missingId;
      }

      id = R.id.payment_method_google_pay_group;
      LinearLayout paymentMethodGooglePayGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGooglePayGroup == null) {
        break missingId;
      }

      id = R.id.payment_method_google_pay_name;
      VectorDrawableTextView paymentMethodGooglePayName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGooglePayName == null) {
        break missingId;
      }

      id = R.id.payment_method_google_pay_logo;
      ImageView paymentMethodGooglePayLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGooglePayLogo == null) {
        break missingId;
      }

      // For example, if every view up to the Google Pay logo is present and
      // payment_method_p24_group is absent, the method throws here, naming
      // payment_method_p24_group, and never checks p24_name or p24_logo.
      id = R.id.payment_method_p24_group;
      LinearLayout paymentMethodP24Group = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodP24Group == null) {
        break missingId;
      }

      id = R.id.payment_method_p24_name;
      VectorDrawableTextView paymentMethodP24Name = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodP24Name == null) {
        break missingId;
      }

      id = R.id.payment_method_p24_logo;
      ImageView paymentMethodP24Logo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodP24Logo == null) {
        break missingId;
      }

      // The buttons are checked last, so a missing btn_cancel is reported only once all nineteen
      // views before it are present.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_choose;
      Button btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      // Reaching this line means all twenty-one lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout, and the arguments follow the
      // constructor's positional order.
      return new FragmentGiftCardChangePaymentBinding((LinearLayout) rootView, txtHeader, loader, paymentMethodCardGroup, paymentMethodCardName, paymentMethodCardLogo, paymentMethodPersonalGroup, paymentMethodPersonalName, paymentMethodBlikGroup, paymentMethodBlikName, paymentMethodBlikLogo, paymentMethodBlikOneClickGroup, paymentMethodBlikOneClickName, paymentMethodBlikOneClickLogo, paymentMethodGooglePayGroup, paymentMethodGooglePayName, paymentMethodGooglePayLogo, paymentMethodP24Group, paymentMethodP24Name, paymentMethodP24Logo, btnCancel, btnChoose);
    }
    // getResourceName turns the id left by the failed lookup into its package:type/entry name,
    // which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
