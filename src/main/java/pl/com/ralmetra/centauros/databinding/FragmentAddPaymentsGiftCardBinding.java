/*
 * Wraps the gift-card payment form layout in an object holding typed references to its two
 * buttons, agreement checkbox, number and PIN inputs, error card and error title. A caller either
 * calls inflate, which builds the view tree and passes it to bind, or calls bind on a tree it
 * already has. bind finds every required child once and throws if any is absent. After
 * construction, each public field is therefore non-null and points at a view inside the tree
 * returned by getRoot.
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

public final class FragmentAddPaymentsGiftCardBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addCard;

  @NonNull
  public final RalmetraCheckBox agreementGiftCard;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final CardView containerError;

  @NonNull
  public final RalmetraInput inputNumber;

  @NonNull
  public final RalmetraInput inputPin;

  @NonNull
  public final TextView titleError;

  private FragmentAddPaymentsGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addCard, @NonNull RalmetraCheckBox agreementGiftCard,
      @NonNull MaterialButton cancel, @NonNull CardView containerError,
      @NonNull RalmetraInput inputNumber, @NonNull RalmetraInput inputPin,
      @NonNull TextView titleError) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.agreementGiftCard = agreementGiftCard;
    this.cancel = cancel;
    this.containerError = containerError;
    this.inputNumber = inputNumber;
    this.inputPin = inputPin;
    this.titleError = titleError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentsGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPaymentsGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become parameters of the parent's
    // type. Attachment is false here and done by hand below, so bind receives the layout's own
    // root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_add_payments_gift_card, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPaymentsGiftCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found, and the views after it are never checked.
    missingId: {
      id = R.id.add_card;
      MaterialButton addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.agreement_gift_card;
      RalmetraCheckBox agreementGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (agreementGiftCard == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      // The root itself is cast, not looked up, so a root of another type raises
      // ClassCastException here instead of the NullPointerException below.
      return new FragmentAddPaymentsGiftCardBinding((ConstraintLayout) rootView, addCard,
          agreementGiftCard, cancel, containerError, inputNumber, inputPin, titleError);
    }
    // This is reached only through a break. The message uses the full resource name, for example
    // "pl.com.ralmetra.centauros:id/input_pin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
