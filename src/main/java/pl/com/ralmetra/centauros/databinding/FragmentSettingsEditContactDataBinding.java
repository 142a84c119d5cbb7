/*
 * Inflates fragment_settings_edit_contact_data and binds nine of its children: two custom input
 * fields, save and cancel buttons, a progress indicator, a card, and an icon with two text views.
 * inflate always inflates without attaching and then optionally adds the root to the parent. Both
 * overloads return through bind, which requires every child and reports the first absent one by
 * resource name in a NullPointerException. The instance is built only when all nine are present,
 * and its fields are final and set once in the private constructor.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentSettingsEditContactDataBinding implements ViewBinding {
  /**
   * Private, and read only through getRoot, the single method the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final RalmetraInput email;

  @NonNull
  public final TextView newsletterRegulationDescription;

  @NonNull
  public final AppCompatImageView newsletterRegulationIcon;

  @NonNull
  public final TextView newsletterRegulationName;

  @NonNull
  public final RalmetraInput phone;

  @NonNull
  public final MaterialCardView phoneVerificationLabel;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final MaterialButton save;

  /**
   * Private: all ten arguments come from bind, whose checks guarantee that none is null.
   */
  private FragmentSettingsEditContactDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull RalmetraInput email,
      @NonNull TextView newsletterRegulationDescription,
      @NonNull AppCompatImageView newsletterRegulationIcon,
      @NonNull TextView newsletterRegulationName, @NonNull RalmetraInput phone,
      @NonNull MaterialCardView phoneVerificationLabel, @NonNull RalmetraProgressBar progress,
      @NonNull MaterialButton save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.email = email;
    this.newsletterRegulationDescription = newsletterRegulationDescription;
    this.newsletterRegulationIcon = newsletterRegulationIcon;
    this.newsletterRegulationName = newsletterRegulationName;
    this.phone = phone;
    this.phoneVerificationLabel = phoneVerificationLabel;
    this.progress = progress;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsEditContactDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root's layout attributes get no parent
    // LayoutParams until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsEditContactDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Doing the attach below with addView keeps the return value the
    // layout root that bind needs, rather than the parent LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_settings_edit_contact_data, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsEditContactDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    missingId: {
      // Lookups run in field order, which decides which id is reported when several are missing.
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.email;
      // The generic lookup casts to RalmetraInput at this assignment, so a view with id email of
      // another class throws ClassCastException instead of the missing-view error.
      RalmetraInput email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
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
      RalmetraInput phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_verification_label;
      MaterialCardView phoneVerificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationLabel == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a wrongly typed root is reported
      // only when every child exists.
      return new FragmentSettingsEditContactDataBinding((ConstraintLayout) rootView, cancel, email,
          newsletterRegulationDescription, newsletterRegulationIcon, newsletterRegulationName,
          phone, phoneVerificationLabel, progress, save);
    }
    // Example: if only phone_verification_label is absent, the first six checks pass. The seventh
    // breaks out with id set to R.id.phone_verification_label, and its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
