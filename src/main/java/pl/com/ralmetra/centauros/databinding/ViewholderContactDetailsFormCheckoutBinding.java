/*
 * Binds the contact details checkout form layout to typed references: three LinearLayout
 * containers, the profile copy check box, the name, email and phone inputs, a RecyclerView and two
 * step labels. inflate builds the layout and hands its root to bind, which also works on a root
 * inflated elsewhere. bind looks up eleven children by id in declaration order and returns an
 * instance only when every one is found. Otherwise it throws an exception naming the first missing
 * id. Each field is final and set once in the private constructor, so the references stay fixed
 * for the life of the instance.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputBasic;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputPhoneNumber;

/**
 * Represents the checkout form for contact details.
 * It holds inputs for name, phone number, and email,
 * and a CheckBox for copying the data from the profile.
 */
public final class ViewholderContactDetailsFormCheckoutBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot, and bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a required child, and bind throws if the layout has no view with this id.
   */
  @NonNull
  public final LinearLayout containerDisable;

  /**
   * A container LinearLayout that holds the input form for entering contact details
   */
  @NonNull
  public final LinearLayout containerForm;

  @NonNull
  public final LinearLayout containerList;

  /**
   * The CheckBox for copying the form data from the profile
   */
  @NonNull
  public final RalmetraCheckBox copyFormProfile;

  /**
   * The input field where the user can enter their email
   */
  @NonNull
  public final RalmetraInputBasic inputEmail;

  /**
   * The input field where the user can enter their first name
   */
  @NonNull
  public final RalmetraInputBasic inputFirstName;

  /**
   * The input field where the user can enter their last name
   */
  @NonNull
  public final RalmetraInputBasic inputLastName;

  /**
   * The input field for entering the user's phone number
   */
  @NonNull
  public final RalmetraInputPhoneNumber inputPhoneNumber;

  /**
   * bind only finds this view and does not configure it, so the caller must set any layout manager
   * or adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The TextView that displays the step number for this form step
   */
  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final TextView stepNumberHide;

  /**
   * The constructor is private, so the only ways to get an instance are inflate or bind, and both
   * check every view first.
   */
  private ViewholderContactDetailsFormCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerDisable, @NonNull LinearLayout containerForm,
      @NonNull LinearLayout containerList, @NonNull RalmetraCheckBox copyFormProfile,
      @NonNull RalmetraInputBasic inputEmail, @NonNull RalmetraInputBasic inputFirstName,
      @NonNull RalmetraInputBasic inputLastName,
      @NonNull RalmetraInputPhoneNumber inputPhoneNumber, @NonNull RecyclerView recyclerView,
      @NonNull TextView stepNumber, @NonNull TextView stepNumberHide) {
    this.rootView = rootView;
    this.containerDisable = containerDisable;
    this.containerForm = containerForm;
    this.containerList = containerList;
    this.copyFormProfile = copyFormProfile;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputPhoneNumber = inputPhoneNumber;
    this.recyclerView = recyclerView;
    this.stepNumber = stepNumber;
    this.stepNumberHide = stepNumberHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderContactDetailsFormCheckoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderContactDetailsFormCheckoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root itself and not the
    // parent. Attaching happens below only when asked, so bind always gets the root.
    View root = inflater.inflate(R.layout.viewholder_contact_details_form_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderContactDetailsFormCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error can name the missing view.
    int id;
    // Each null result breaks to the error path after the block while id still holds the id that
    // failed.
    missingId: {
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

      id = R.id.copy_form_profile;
      // The cast comes from the variable's type, so a view with this id that is not a
      // RalmetraCheckBox throws ClassCastException and not the missing view error.
      RalmetraCheckBox copyFormProfile = ViewBindings.findChildViewById(rootView, id);
      if (copyFormProfile == null) {
        break missingId;
      }

      id = R.id.input_email;
      RalmetraInputBasic inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      RalmetraInputBasic inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      RalmetraInputBasic inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.input_phone_number;
      // The phone input has its own RalmetraInputPhoneNumber type, unlike the three
      // RalmetraInputBasic fields above.
      RalmetraInputPhoneNumber inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The root is cast and not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewholderContactDetailsFormCheckoutBinding((LinearLayout) rootView,
          containerDisable, containerForm, containerList, copyFormProfile, inputEmail,
          inputFirstName, inputLastName, inputPhoneNumber, recyclerView, stepNumber,
          stepNumberHide);
    }
    // For example, if input_email and recycler_view are both absent, the message names
    // input_email, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
