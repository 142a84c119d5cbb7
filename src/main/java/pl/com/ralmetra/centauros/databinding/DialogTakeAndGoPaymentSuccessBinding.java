/*
 * Holds typed references to the eight required children of dialog_take_and_go_payment_success
 * under a ConstraintLayout root: a close ImageView, four TextViews, the group_csr LinearLayout and
 * two plain Views. Control always goes from inflate to bind. bind looks up each id in a fixed
 * order and either builds the binding with every field set, or throws a NullPointerException
 * naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class DialogTakeAndGoPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView dialogPaymentSuccessDescriptionCsr;

  @NonNull
  public final TextView dialogPaymentSuccessProfilText;

  @NonNull
  public final TextView dialogPaymentSuccessText;

  @NonNull
  public final TextView dialogPaymentSuccessValueCsr;

  @NonNull
  public final LinearLayout groupCsr;

  /**
   * Typed only as View, so code using view6 or view7 has no subclass methods without a cast.
   */
  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  private DialogTakeAndGoPaymentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView dialogPaymentSuccessDescriptionCsr,
      @NonNull TextView dialogPaymentSuccessProfilText, @NonNull TextView dialogPaymentSuccessText,
      @NonNull TextView dialogPaymentSuccessValueCsr, @NonNull LinearLayout groupCsr,
      @NonNull View view6, @NonNull View view7) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogPaymentSuccessDescriptionCsr = dialogPaymentSuccessDescriptionCsr;
    this.dialogPaymentSuccessProfilText = dialogPaymentSuccessProfilText;
    this.dialogPaymentSuccessText = dialogPaymentSuccessText;
    this.dialogPaymentSuccessValueCsr = dialogPaymentSuccessValueCsr;
    this.groupCsr = groupCsr;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTakeAndGoPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakeAndGoPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent, when given, only supplies layout params; attaching
    // happens by hand below so that root is the inflated layout itself.
    View root = inflater.inflate(R.layout.dialog_take_and_go_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakeAndGoPaymentSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves id at the failing resource for the message after this block.
    missingId: {
      // close_button is checked first, so it is the id reported when it and any later view are
      // both missing.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_payment_success_description_csr;
      TextView dialogPaymentSuccessDescriptionCsr = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentSuccessDescriptionCsr == null) {
        break missingId;
      }

      id = R.id.dialog_payment_success_profil_text;
      TextView dialogPaymentSuccessProfilText = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentSuccessProfilText == null) {
        break missingId;
      }

      id = R.id.dialog_payment_success_text;
      TextView dialogPaymentSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentSuccessText == null) {
        break missingId;
      }

      id = R.id.dialog_payment_success_value_csr;
      TextView dialogPaymentSuccessValueCsr = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentSuccessValueCsr == null) {
        break missingId;
      }

      id = R.id.group_csr;
      // findChildViewById returns a generic type, so the cast happens at this assignment; a view
      // with this id that is not a LinearLayout throws ClassCastException instead of the
      // missing-view error.
      LinearLayout groupCsr = ViewBindings.findChildViewById(rootView, id);
      if (groupCsr == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded; the cast fails if the layout's root element is
      // not a ConstraintLayout.
      return new DialogTakeAndGoPaymentSuccessBinding((ConstraintLayout) rootView, closeButton,
          dialogPaymentSuccessDescriptionCsr, dialogPaymentSuccessProfilText,
          dialogPaymentSuccessText, dialogPaymentSuccessValueCsr, groupCsr, view6, view7);
    }
    // Converts the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
