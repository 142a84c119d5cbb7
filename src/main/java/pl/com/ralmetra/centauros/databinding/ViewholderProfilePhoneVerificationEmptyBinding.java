/*
 * Binds the viewholder_profile_phone_verification_empty layout, a MaterialCardView with an
 * enter-number button and an icon with name and description text. inflate produces the card and
 * passes it to bind. bind checks for the four children by ID and builds the binding only when all
 * are present. Otherwise it throws NullPointerException with the missing ID's resource name. The
 * three newsletter_regulation IDs are the same ones ViewholderProfilePhoneVerificationBinding
 * looks up, so those fields line up by name across both bindings.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ViewholderProfilePhoneVerificationEmptyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Unlike the verification card, this card has no phone field, and this is its only button.
   */
  @NonNull
  public final MaterialButton enterNumberButton;

  @NonNull
  public final TextView newsletterRegulationDescription;

  @NonNull
  public final AppCompatImageView newsletterRegulationIcon;

  @NonNull
  public final TextView newsletterRegulationName;

  private ViewholderProfilePhoneVerificationEmptyBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton enterNumberButton,
      @NonNull TextView newsletterRegulationDescription,
      @NonNull AppCompatImageView newsletterRegulationIcon,
      @NonNull TextView newsletterRegulationName) {
    this.rootView = rootView;
    this.enterNumberButton = enterNumberButton;
    this.newsletterRegulationDescription = newsletterRegulationDescription;
    this.newsletterRegulationIcon = newsletterRegulationIcon;
    this.newsletterRegulationName = newsletterRegulationName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProfilePhoneVerificationEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the card is neither attached nor given parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProfilePhoneVerificationEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. parent still supplies layout parameters,
    // and attachment happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_profile_phone_verification_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProfilePhoneVerificationEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If, say, enter_number_button is found but
    // newsletter_regulation_icon is not, the break leaves id at R.id.newsletter_regulation_icon,
    // and the name lookup after it is skipped.
    missingId: {
      id = R.id.enter_number_button;
      MaterialButton enterNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (enterNumberButton == null) {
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

      return new ViewholderProfilePhoneVerificationEmptyBinding((MaterialCardView) rootView,
          enterNumberButton, newsletterRegulationDescription, newsletterRegulationIcon,
          newsletterRegulationName);
    }
    // Turns the numeric ID held in id into its resource name so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
