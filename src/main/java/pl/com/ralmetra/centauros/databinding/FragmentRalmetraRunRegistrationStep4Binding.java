/*
 * Holds typed references to the registration step 4 layout: its root ConstraintLayout and thirteen
 * child views, among them a RalmetraInput and two RalmetraRunInfoView instances. Either inflate
 * overload inflates the layout and passes the root to bind. bind checks each required id in a
 * fixed order, builds the object only when all are present, and otherwise throws a
 * NullPointerException with the first missing id's name. The fields are final and set once, so a
 * caller can read any of them without a null check.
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

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;
import pl.com.ralmetra.centauros.ralmetraRun.views.RalmetraRunInfoView;

public final class FragmentRalmetraRunRegistrationStep4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout agreementsContainer;

  /**
   * annonymousInfo and paymentInfo share the type RalmetraRunInfoView but are found under separate
   * ids, so each field refers to its own view.
   */
  @NonNull
  public final RalmetraRunInfoView annonymousInfo;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout inEditView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final RalmetraRunInfoView paymentInfo;

  @NonNull
  public final ImageView paymentOperatorIcon;

  @NonNull
  public final TextView paymentOperatorText;

  /**
   * Typed as RalmetraInput rather than a platform widget, so the layout element with this id has
   * to be that class.
   */
  @NonNull
  public final RalmetraInput priceInput;

  @NonNull
  public final TextView priceUnitText;

  @NonNull
  public final TextView rodoText;

  @NonNull
  public final TextView textView27;

  /**
   * Private, so bind is the only way to get an instance and every argument has already passed its
   * null check.
   */
  private FragmentRalmetraRunRegistrationStep4Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout agreementsContainer, @NonNull RalmetraRunInfoView annonymousInfo,
      @NonNull MaterialButton cancelButton, @NonNull TextView errorText,
      @NonNull ConstraintLayout inEditView, @NonNull MaterialButton nextButton,
      @NonNull RalmetraRunInfoView paymentInfo, @NonNull ImageView paymentOperatorIcon,
      @NonNull TextView paymentOperatorText, @NonNull RalmetraInput priceInput,
      @NonNull TextView priceUnitText, @NonNull TextView rodoText, @NonNull TextView textView27) {
    this.rootView = rootView;
    this.agreementsContainer = agreementsContainer;
    this.annonymousInfo = annonymousInfo;
    this.cancelButton = cancelButton;
    this.errorText = errorText;
    this.inEditView = inEditView;
    this.nextButton = nextButton;
    this.paymentInfo = paymentInfo;
    this.paymentOperatorIcon = paymentOperatorIcon;
    this.paymentOperatorText = paymentOperatorText;
    this.priceInput = priceInput;
    this.priceUnitText = priceUnitText;
    this.rodoText = rodoText;
    this.textView27 = textView27;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static FragmentRalmetraRunRegistrationStep4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always returned unattached by the inflater; it is added to parent only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static FragmentRalmetraRunRegistrationStep4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ralmetra_run_registration_step_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, not the parent, because inflation above did not attach it.
    return bind(root);
  }

  @NonNull
  public static FragmentRalmetraRunRegistrationStep4Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // agreementsContainer is checked first and textView27 last; if only rodoText is missing,
    // eleven lookups succeed before the break leaves id set to R.id.rodoText.
    missingId: {
      id = R.id.agreementsContainer;
      LinearLayout agreementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (agreementsContainer == null) {
        break missingId;
      }

      id = R.id.annonymousInfo;
      RalmetraRunInfoView annonymousInfo = ViewBindings.findChildViewById(rootView, id);
      if (annonymousInfo == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.inEditView;
      ConstraintLayout inEditView = ViewBindings.findChildViewById(rootView, id);
      if (inEditView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.paymentInfo;
      RalmetraRunInfoView paymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo == null) {
        break missingId;
      }

      id = R.id.paymentOperatorIcon;
      ImageView paymentOperatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentOperatorIcon == null) {
        break missingId;
      }

      id = R.id.paymentOperatorText;
      TextView paymentOperatorText = ViewBindings.findChildViewById(rootView, id);
      if (paymentOperatorText == null) {
        break missingId;
      }

      id = R.id.priceInput;
      // The result is assigned to a declared type, so a view with this id that is not a
      // RalmetraInput fails with ClassCastException instead of returning null.
      RalmetraInput priceInput = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this id exists under rootView; the break then reports
      // priceInput by name.
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.priceUnitText;
      TextView priceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitText == null) {
        break missingId;
      }

      id = R.id.rodoText;
      TextView rodoText = ViewBindings.findChildViewById(rootView, id);
      if (rodoText == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all thirteen lookups, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new FragmentRalmetraRunRegistrationStep4Binding((ConstraintLayout) rootView,
          agreementsContainer, annonymousInfo, cancelButton, errorText, inEditView, nextButton,
          paymentInfo, paymentOperatorIcon, paymentOperatorText, priceInput, priceUnitText,
          rodoText, textView27);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // readable name such as pl.com.ralmetra.centauros:id/errorText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
