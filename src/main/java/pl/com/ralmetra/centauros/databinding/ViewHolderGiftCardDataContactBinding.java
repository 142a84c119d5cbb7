/*
 * Binds the view_holder_gift_card_data_contact layout to fourteen typed view references held in
 * final fields. Inflation and binding follow one path: either inflate overload inflates the
 * layout, optionally adds it to a parent, and hands the root to bind. bind then looks up each
 * child by ID in declaration order and constructs the binding only if all are present. The root is
 * cast to LinearLayout, so a layout with a different root class cannot be bound here.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;

/**
 * Nine of its lookup IDs, from change through step_number_hide, are the same R.id names the
 * billing binding uses; each lookup searches only beneath the given root, so the two layouts'
 * views do not get mixed up.
 */
public final class ViewHolderGiftCardDataContactBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot hands it out and the public fields all refer to views inside
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final LinearLayout containerDisable;

  @NonNull
  public final LinearLayout containerForm;

  @NonNull
  public final LinearLayout containerList;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout details;

  /**
   * The email, repeated email and phone inputs are RalmetraInput views, and a view found under one
   * of these IDs that is not of that class fails on the cast at assignment.
   */
  @NonNull
  public final RalmetraInput inputEmail;

  @NonNull
  public final RalmetraInput inputEmailRepeat;

  @NonNull
  public final RalmetraInput inputPhoneNumber;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final TextView stepNumberHide;

  @NonNull
  public final TextView viewEmail;

  @NonNull
  public final TextView viewNumberPhone;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the fields carry no nulls
   * despite no checks here.
   */
  private ViewHolderGiftCardDataContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView change, @NonNull LinearLayout containerDisable,
      @NonNull LinearLayout containerForm, @NonNull LinearLayout containerList,
      @NonNull TextView delete, @NonNull LinearLayout details, @NonNull RalmetraInput inputEmail,
      @NonNull RalmetraInput inputEmailRepeat, @NonNull RalmetraInput inputPhoneNumber,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView stepNumber,
      @NonNull TextView stepNumberHide, @NonNull TextView viewEmail,
      @NonNull TextView viewNumberPhone) {
    this.rootView = rootView;
    this.change = change;
    this.containerDisable = containerDisable;
    this.containerForm = containerForm;
    this.containerList = containerList;
    this.delete = delete;
    this.details = details;
    this.inputEmail = inputEmail;
    this.inputEmailRepeat = inputEmailRepeat;
    this.inputPhoneNumber = inputPhoneNumber;
    this.mainContainer = mainContainer;
    this.stepNumber = stepNumber;
    this.stepNumberHide = stepNumberHide;
    this.viewEmail = viewEmail;
    this.viewNumberPhone = viewNumberPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderGiftCardDataContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout width and height attributes are discarded by the inflater
    // until the view is added to a parent that provides params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderGiftCardDataContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root; attaching, if asked
    // for, happens in the next step.
    View root = inflater.inflate(R.layout.view_holder_gift_card_data_contact, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderGiftCardDataContactBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The id variable is updated before each lookup, so when a lookup returns null and breaks out,
    // the message below names that exact ID.
    missingId: {
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.container_disable;
      LinearLayout containerDisable = ViewBindings.findChildViewById(rootView, id);
      if (containerDisable == null) {
        break missingId;
      }

      id = R.id.container_form;
      LinearLayout containerForm = ViewBindings.findChildViewById(rootView, id);
      if (containerForm == null) {
        break missingId;
      }

      id = R.id.container_list;
      LinearLayout containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.input_email;
      RalmetraInput inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_email_repeat;
      RalmetraInput inputEmailRepeat = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailRepeat == null) {
        break missingId;
      }

      id = R.id.input_phone_number;
      RalmetraInput inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.step_number;
      TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.step_number_hide;
      TextView stepNumberHide = ViewBindings.findChildViewById(rootView, id);
      if (stepNumberHide == null) {
        break missingId;
      }

      id = R.id.view_email;
      TextView viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.view_number_phone;
      TextView viewNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewNumberPhone == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException, not the missing-ID error, when the
      // root is of another class.
      return new ViewHolderGiftCardDataContactBinding((LinearLayout) rootView, change,
          containerDisable, containerForm, containerList, delete, details, inputEmail,
          inputEmailRepeat, inputPhoneNumber, mainContainer, stepNumber, stepNumberHide, viewEmail,
          viewNumberPhone);
    }
    // Only a break reaches this line; getResourceName converts the failing ID into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
