/*
 * Gives typed access to the viewholder_profile_phone_verification_wrong layout. That layout is a
 * MaterialCardView with a title and description, an icon, an AppCompatTextView for the number and
 * a change-number button. inflate builds the card and delegates to bind. bind looks up the five
 * children in declaration order and only then constructs the binding through the private
 * constructor. If any child is missing, bind throws NullPointerException naming it, so a returned
 * binding always has all five fields set.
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

public final class ViewholderProfilePhoneVerificationWrongBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton changeNumberButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView newsletterRegulationIcon;

  @NonNull
  public final TextView title;

  /**
   * This is declared as AppCompatTextView rather than TextView. The view with ID wrong_number must
   * be that class or a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView wrongNumber;

  private ViewholderProfilePhoneVerificationWrongBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton changeNumberButton, @NonNull TextView description,
      @NonNull AppCompatImageView newsletterRegulationIcon, @NonNull TextView title,
      @NonNull AppCompatTextView wrongNumber) {
    this.rootView = rootView;
    this.changeNumberButton = changeNumberButton;
    this.description = description;
    this.newsletterRegulationIcon = newsletterRegulationIcon;
    this.title = title;
    this.wrongNumber = wrongNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProfilePhoneVerificationWrongBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProfilePhoneVerificationWrongBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView below attaches the card, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.viewholder_profile_phone_verification_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProfilePhoneVerificationWrongBinding bind(@NonNull View rootView) {
    int id;
    // The search order is change_number_button, description, newsletter_regulation_icon, title,
    // wrong_number. A break after, say, a missing title leaves id at R.id.title, and wrong_number
    // is never looked up.
    missingId: {
      id = R.id.change_number_button;
      MaterialButton changeNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.newsletter_regulation_icon;
      AppCompatImageView newsletterRegulationIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsletterRegulationIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wrong_number;
      AppCompatTextView wrongNumber = ViewBindings.findChildViewById(rootView, id);
      if (wrongNumber == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a MaterialCardView surfaces as
      // ClassCastException only after every child was found.
      return new ViewholderProfilePhoneVerificationWrongBinding((MaterialCardView) rootView,
          changeNumberButton, description, newsletterRegulationIcon, title, wrongNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
