/*
 * Binds the fragment_add_gift_card layout into typed fields for an agreement checkbox, an error
 * card with its title, number and PIN inputs, and two action buttons. A caller gets an instance
 * from one of the inflate overloads or, for an existing tree, from bind directly. bind checks the
 * seven required ids in order and throws on the first one it cannot find, so a returned binding
 * always has all its fields set.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox;
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;

public final class FragmentAddGiftCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public fields, this is assigned once in the constructor and points into the
   * tree under rootView.
   */
  @NonNull
  public final RalmetraCheckBox agreementGiftCard;

  @NonNull
  public final CardView containerError;

  @NonNull
  public final RalmetraInput inputNumber;

  @NonNull
  public final RalmetraInput inputPin;

  @NonNull
  public final TextView titleError;

  @NonNull
  public final MaterialButton useAndAddCard;

  @NonNull
  public final MaterialButton useCard;

  private FragmentAddGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RalmetraCheckBox agreementGiftCard, @NonNull CardView containerError,
      @NonNull RalmetraInput inputNumber, @NonNull RalmetraInput inputPin,
      @NonNull TextView titleError, @NonNull MaterialButton useAndAddCard,
      @NonNull MaterialButton useCard) {
    this.rootView = rootView;
    this.agreementGiftCard = agreementGiftCard;
    this.containerError = containerError;
    this.inputNumber = inputNumber;
    this.inputPin = inputPin;
    this.titleError = titleError;
    this.useAndAddCard = useAndAddCard;
    this.useCard = useCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false, then calling addView, lets the parent's layout parameters apply while
    // attachment stays optional; a null parent is only valid when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_add_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGiftCardBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before every lookup so that, after a break, it identifies the
    // failed view; if input_pin is the first id absent from the tree, the exception names
    // input_pin even when later ids are also missing.
    missingId: {
      id = R.id.agreement_gift_card;
      RalmetraCheckBox agreementGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (agreementGiftCard == null) {
        break missingId;
      }

      id = R.id.container_error;
      CardView containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.input_number;
      RalmetraInput inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.input_pin;
      RalmetraInput inputPin = ViewBindings.findChildViewById(rootView, id);
      if (inputPin == null) {
        break missingId;
      }

      id = R.id.title_error;
      TextView titleError = ViewBindings.findChildViewById(rootView, id);
      if (titleError == null) {
        break missingId;
      }

      id = R.id.use_and_add_card;
      MaterialButton useAndAddCard = ViewBindings.findChildViewById(rootView, id);
      if (useAndAddCard == null) {
        break missingId;
      }

      id = R.id.use_card;
      MaterialButton useCard = ViewBindings.findChildViewById(rootView, id);
      if (useCard == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws a ClassCastException for any other
      // root view type.
      return new FragmentAddGiftCardBinding((ConstraintLayout) rootView, agreementGiftCard,
          containerError, inputNumber, inputPin, titleError, useAndAddCard, useCard);
    }
    // Converts the int id into its readable resource name for the exception text, so the error
    // points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
