/*
 * Binds the views of one inflated layout to 28 typed fields, using the same flow as the
 * registration form binding. inflate builds the hierarchy, bind finds each child by id in
 * alphabetical order, and the private constructor stores the results. Ten of the ids also appear
 * in the form binding, so both classes read views with the same names from two different layouts.
 * The first absent id ends bind with a NullPointerException that names that id. A root that is not
 * a ConstraintLayout ends it with ClassCastException.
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
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;
import pl.com.ralmetra.centauros.redesign23.RalmetraRadioButton;

/**
 * Holds the views of R.layout.holder_ralmetra_run_registration_personal. bind fills all 28 child
 * fields or throws, so none is null on a built instance.
 */
public final class HolderRalmetraRunRegistrationPersonalBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the root to ConstraintLayout after the 28
   * lookups, so a root of another class fails with ClassCastException only once every child has
   * been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView addressText;

  /**
   * RalmetraInput fields are cast by assignment in bind. The layout must declare exactly this
   * class for each id, or the lookup throws ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public final RalmetraInput birthDateInput;

  @NonNull
  public final TextView birthDateLabel;

  @NonNull
  public final TextView birthDateText;

  @NonNull
  public final MaterialButton button6;

  @NonNull
  public final RalmetraInput cityInput;

  @NonNull
  public final View divider;

  @NonNull
  public final RalmetraInput emailInput;

  /**
   * felameCheckBox, maleCheckBox and otherCheckBox are RalmetraRadioButton, unlike the
   * RalmetraCheckBox fields of the form binding, so code handling both bindings cannot treat these
   * ids alike.
   */
  @NonNull
  public final RalmetraRadioButton felameCheckBox;

  @NonNull
  public final MaterialCardView filledContainer;

  @NonNull
  public final ImageView imageView5;

  /**
   * Lookups search descendants at any depth, so fields may sit inside inEditView or
   * filledContainer. The XML nesting can change without touching this class as long as every id
   * stays present.
   */
  @NonNull
  public final ConstraintLayout inEditView;

  @NonNull
  public final RalmetraRadioButton maleCheckBox;

  @NonNull
  public final RalmetraInput nameInput;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RalmetraRadioButton otherCheckBox;

  @NonNull
  public final TextView required;

  @NonNull
  public final TextView sexLabel;

  /**
   * Typed LinearLayout, so the layout element with this id must be a LinearLayout or a subclass of
   * it. Any other ViewGroup type throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout sexLabelEdit;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final RalmetraInput surnameInput;

  @NonNull
  public final TextView surnameLabel;

  @NonNull
  public final TextView surnameText;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView title;

  @NonNull
  public final RalmetraInput zipCodeInput;

  /**
   * The root plus 28 views are passed by position. Many share TextView, RalmetraInput or
   * RalmetraRadioButton, so a swapped pair compiles but binds the wrong views.
   */
  private HolderRalmetraRunRegistrationPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressLabel, @NonNull TextView addressText,
      @NonNull RalmetraInput birthDateInput, @NonNull TextView birthDateLabel,
      @NonNull TextView birthDateText, @NonNull MaterialButton button6,
      @NonNull RalmetraInput cityInput, @NonNull View divider, @NonNull RalmetraInput emailInput,
      @NonNull RalmetraRadioButton felameCheckBox, @NonNull MaterialCardView filledContainer,
      @NonNull ImageView imageView5, @NonNull ConstraintLayout inEditView,
      @NonNull RalmetraRadioButton maleCheckBox, @NonNull RalmetraInput nameInput,
      @NonNull TextView nameLabel, @NonNull TextView nameText,
      @NonNull RalmetraRadioButton otherCheckBox, @NonNull TextView required,
      @NonNull TextView sexLabel, @NonNull LinearLayout sexLabelEdit, @NonNull TextView sexText,
      @NonNull RalmetraInput surnameInput, @NonNull TextView surnameLabel,
      @NonNull TextView surnameText, @NonNull TextView textView23, @NonNull TextView title,
      @NonNull RalmetraInput zipCodeInput) {
    // Each parameter is stored in the field of the same name; only the call in bind depends on the
    // parameter order.
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.addressText = addressText;
    this.birthDateInput = birthDateInput;
    this.birthDateLabel = birthDateLabel;
    this.birthDateText = birthDateText;
    this.button6 = button6;
    this.cityInput = cityInput;
    this.divider = divider;
    this.emailInput = emailInput;
    this.felameCheckBox = felameCheckBox;
    this.filledContainer = filledContainer;
    this.imageView5 = imageView5;
    this.inEditView = inEditView;
    this.maleCheckBox = maleCheckBox;
    this.nameInput = nameInput;
    this.nameLabel = nameLabel;
    this.nameText = nameText;
    this.otherCheckBox = otherCheckBox;
    this.required = required;
    this.sexLabel = sexLabel;
    this.sexLabelEdit = sexLabelEdit;
    this.sexText = sexText;
    this.surnameInput = surnameInput;
    this.surnameLabel = surnameLabel;
    this.surnameText = surnameText;
    this.textView23 = textView23;
    this.title = title;
    this.zipCodeInput = zipCodeInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static HolderRalmetraRunRegistrationPersonalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes yield no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRalmetraRunRegistrationPersonalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes LayoutParams and the returned view is the
    // layout root, not parent.
    View root = inflater.inflate(R.layout.holder_ralmetra_run_registration_personal, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so a bind failure leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static HolderRalmetraRunRegistrationPersonalBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A break exits this block with id still set to the failing lookup, skipping the return.
    // Example: if sexText is absent, the twenty-one lookups before it pass, id is R.id.sexText,
    // and the throw below reports it.
    missingId: {
      id = R.id.addressLabel;
      // findChildViewById returns null when no descendant of the root has this id, and that null
      // is the only condition that triggers a break.
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.birthDateInput;
      RalmetraInput birthDateInput = ViewBindings.findChildViewById(rootView, id);
      if (birthDateInput == null) {
        break missingId;
      }

      id = R.id.birthDateLabel;
      TextView birthDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthDateLabel == null) {
        break missingId;
      }

      id = R.id.birthDateText;
      TextView birthDateText = ViewBindings.findChildViewById(rootView, id);
      if (birthDateText == null) {
        break missingId;
      }

      // R.id.button6 is one app-wide value, so this lookup and the form binding's use the same id
      // number in two different layouts.
      id = R.id.button6;
      MaterialButton button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.cityInput;
      RalmetraInput cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emailInput;
      RalmetraInput emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.felameCheckBox;
      RalmetraRadioButton felameCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (felameCheckBox == null) {
        break missingId;
      }

      id = R.id.filledContainer;
      MaterialCardView filledContainer = ViewBindings.findChildViewById(rootView, id);
      if (filledContainer == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.inEditView;
      ConstraintLayout inEditView = ViewBindings.findChildViewById(rootView, id);
      if (inEditView == null) {
        break missingId;
      }

      id = R.id.maleCheckBox;
      RalmetraRadioButton maleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (maleCheckBox == null) {
        break missingId;
      }

      id = R.id.nameInput;
      RalmetraInput nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.otherCheckBox;
      RalmetraRadioButton otherCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (otherCheckBox == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.sexLabel;
      TextView sexLabel = ViewBindings.findChildViewById(rootView, id);
      if (sexLabel == null) {
        break missingId;
      }

      id = R.id.sexLabelEdit;
      LinearLayout sexLabelEdit = ViewBindings.findChildViewById(rootView, id);
      if (sexLabelEdit == null) {
        break missingId;
      }

      id = R.id.sexText;
      TextView sexText = ViewBindings.findChildViewById(rootView, id);
      if (sexText == null) {
        break missingId;
      }

      id = R.id.surnameInput;
      RalmetraInput surnameInput = ViewBindings.findChildViewById(rootView, id);
      if (surnameInput == null) {
        break missingId;
      }

      id = R.id.surnameLabel;
      TextView surnameLabel = ViewBindings.findChildViewById(rootView, id);
      if (surnameLabel == null) {
        break missingId;
      }

      id = R.id.surnameText;
      TextView surnameText = ViewBindings.findChildViewById(rootView, id);
      if (surnameText == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zipCodeInput;
      RalmetraInput zipCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInput == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found a view. The arguments must follow the constructor's
      // parameter order, which matches the alphabetical lookup order above.
      return new HolderRalmetraRunRegistrationPersonalBinding((ConstraintLayout) rootView,
          addressLabel, addressText, birthDateInput, birthDateLabel, birthDateText, button6,
          cityInput, divider, emailInput, felameCheckBox, filledContainer, imageView5, inEditView,
          maleCheckBox, nameInput, nameLabel, nameText, otherCheckBox, required, sexLabel,
          sexLabelEdit, sexText, surnameInput, surnameLabel, surnameText, textView23, title,
          zipCodeInput);
    }
    // getResourceName maps the int id to its package:type/name form, so an absent zipCodeInput
    // yields a message ending in id/zipCodeInput.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view surfaces as NullPointerException, the same type the form binding throws, so
    // one catch covers both.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
