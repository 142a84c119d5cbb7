/*
 * Provides typed references into the viewholder_profile_phone_verification layout. Its root is a
 * MaterialCardView holding a phone TextView, a verify MaterialButton, an AppCompatTextView for
 * changing the number, and an icon with name and description text. inflate builds the card from
 * the layout and delegates to bind. bind resolves the six children by ID in a fixed order and
 * constructs the binding only if none is missing. getRoot returns the card itself, so callers can
 * treat the binding's root directly as a MaterialCardView.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ViewholderProfilePhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is declared as AppCompatTextView, so the view with this ID must be of that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView changeNumberAndVerify;

  @NonNull
  public final TextView newsletterRegulationDescription;

  @NonNull
  public final AppCompatImageView newsletterRegulationIcon;

  @NonNull
  public final TextView newsletterRegulationName;

  @NonNull
  public final TextView phone;

  @NonNull
  public final MaterialButton verifyButton;

  private ViewholderProfilePhoneVerificationBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView changeNumberAndVerify,
      @NonNull TextView newsletterRegulationDescription,
      @NonNull AppCompatImageView newsletterRegulationIcon,
      @NonNull TextView newsletterRegulationName, @NonNull TextView phone,
      @NonNull MaterialButton verifyButton) {
    this.rootView = rootView;
    this.changeNumberAndVerify = changeNumberAndVerify;
    this.newsletterRegulationDescription = newsletterRegulationDescription;
    this.newsletterRegulationIcon = newsletterRegulationIcon;
    this.newsletterRegulationName = newsletterRegulationName;
    this.phone = phone;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProfilePhoneVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProfilePhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters are resolved against parent without attaching. A true attachToParent with
    // a null parent throws at the addView call.
    View root = inflater.inflate(R.layout.viewholder_profile_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProfilePhoneVerificationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps to the end of this block with id still set to the ID just tried. For
    // instance, with phone absent, the first four lookups succeed, the message names R.id.phone,
    // and verify_button is never checked.
    missingId: {
      id = R.id.change_number_and_verify;
      AppCompatTextView changeNumberAndVerify = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberAndVerify == null) {
        break missingId;
      }

      id = R.id.newsletter_regulation_description;
      TextView newsletterRegulationDescription = ViewBindings.findChildViewById(rootView, id);
      if (newsletterRegulationDescription == null) {
        break missingId;
      }

      id = R.id.newsletter_regulation_icon;
      AppCompatImageView newsletterRegulationIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsletterRegulationIcon == null) {
        break missingId;
      }

      id = R.id.newsletter_regulation_name;
      TextView newsletterRegulationName = ViewBindings.findChildViewById(rootView, id);
      if (newsletterRegulationName == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.verify_button;
      MaterialButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // This line is reached only after all six lookups returned views. The cast requires the root
      // itself to be a MaterialCardView.
      return new ViewholderProfilePhoneVerificationBinding((MaterialCardView) rootView,
          changeNumberAndVerify, newsletterRegulationDescription, newsletterRegulationIcon,
          newsletterRegulationName, phone, verifyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
