/*
 * Holds typed, final references to the views of the contact details form: a confirm button, a
 * copy-data text, and for email, first name, last name and phone the label, description, input
 * layout and edit text. Callers get an instance from one of the two inflate methods, which create
 * the view tree, or from bind on a tree that already exists. Both paths end in bind, which finds
 * each child by ID and passes them all to the private constructor. After construction nothing
 * changes: every field points into the tree returned by getRoot.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;

/**
 * Every public field is non-null once an instance exists, because bind throws before reaching the
 * constructor if any required view is absent.
 */
public final class FragmentContactDetailsFormV6Binding implements ViewBinding {
  /**
   * Root of the view tree, returned by getRoot; bind stores the same object again in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton contactDetailsFormConfirmButton;

  @NonNull
  public final TextView contactDetailsFormCopyData;

  @NonNull
  public final TextView contactDetailsFormEmail;

  @NonNull
  public final TextView contactDetailsFormEmailDesc;

  @NonNull
  public final TextInputLayout contactDetailsFormEmailEdit;

  @NonNull
  public final TextInputEditText contactDetailsFormEmailInput;

  @NonNull
  public final TextView contactDetailsFormFirstName;

  @NonNull
  public final TextView contactDetailsFormFirstNameDesc;

  @NonNull
  public final TextInputLayout contactDetailsFormFirstNameEdit;

  @NonNull
  public final TextInputEditText contactDetailsFormFirstNameInput;

  @NonNull
  public final TextView contactDetailsFormLastName;

  @NonNull
  public final TextView contactDetailsFormLastNameDesc;

  @NonNull
  public final TextInputLayout contactDetailsFormLastNameEdit;

  @NonNull
  public final TextInputEditText contactDetailsFormLastNameInput;

  @NonNull
  public final TextView contactDetailsFormTelDesc;

  @NonNull
  public final TextInputLayout contactDetailsFormTelNumberEdit;

  @NonNull
  public final TextInputEditText contactDetailsFormTelNumberInput;

  @NonNull
  public final TextView contactDetailsFormTelPrefix;

  @NonNull
  public final TextView contactDetailsFormTelReg;

  /**
   * Not a child view: bind casts the root itself into this field, so main and getRoot() always
   * refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Private, so bind is the only way to create an instance and every argument has already passed
   * bind's null check; the constructor does no checks of its own.
   */
  private FragmentContactDetailsFormV6Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton contactDetailsFormConfirmButton,
      @NonNull TextView contactDetailsFormCopyData, @NonNull TextView contactDetailsFormEmail,
      @NonNull TextView contactDetailsFormEmailDesc,
      @NonNull TextInputLayout contactDetailsFormEmailEdit,
      @NonNull TextInputEditText contactDetailsFormEmailInput,
      @NonNull TextView contactDetailsFormFirstName,
      @NonNull TextView contactDetailsFormFirstNameDesc,
      @NonNull TextInputLayout contactDetailsFormFirstNameEdit,
      @NonNull TextInputEditText contactDetailsFormFirstNameInput,
      @NonNull TextView contactDetailsFormLastName, @NonNull TextView contactDetailsFormLastNameDesc,
      @NonNull TextInputLayout contactDetailsFormLastNameEdit,
      @NonNull TextInputEditText contactDetailsFormLastNameInput,
      @NonNull TextView contactDetailsFormTelDesc,
      @NonNull TextInputLayout contactDetailsFormTelNumberEdit,
      @NonNull TextInputEditText contactDetailsFormTelNumberInput,
      @NonNull TextView contactDetailsFormTelPrefix, @NonNull TextView contactDetailsFormTelReg,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.contactDetailsFormConfirmButton = contactDetailsFormConfirmButton;
    this.contactDetailsFormCopyData = contactDetailsFormCopyData;
    this.contactDetailsFormEmail = contactDetailsFormEmail;
    this.contactDetailsFormEmailDesc = contactDetailsFormEmailDesc;
    this.contactDetailsFormEmailEdit = contactDetailsFormEmailEdit;
    this.contactDetailsFormEmailInput = contactDetailsFormEmailInput;
    this.contactDetailsFormFirstName = contactDetailsFormFirstName;
    this.contactDetailsFormFirstNameDesc = contactDetailsFormFirstNameDesc;
    this.contactDetailsFormFirstNameEdit = contactDetailsFormFirstNameEdit;
    this.contactDetailsFormFirstNameInput = contactDetailsFormFirstNameInput;
    this.contactDetailsFormLastName = contactDetailsFormLastName;
    this.contactDetailsFormLastNameDesc = contactDetailsFormLastNameDesc;
    this.contactDetailsFormLastNameEdit = contactDetailsFormLastNameEdit;
    this.contactDetailsFormLastNameInput = contactDetailsFormLastNameInput;
    this.contactDetailsFormTelDesc = contactDetailsFormTelDesc;
    this.contactDetailsFormTelNumberEdit = contactDetailsFormTelNumberEdit;
    this.contactDetailsFormTelNumberInput = contactDetailsFormTelNumberInput;
    this.contactDetailsFormTelPrefix = contactDetailsFormTelPrefix;
    this.contactDetailsFormTelReg = contactDetailsFormTelReg;
    this.main = main;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is attached nowhere and gets no layout parameters from a
   * container; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentContactDetailsFormV6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactDetailsFormV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: parent, when given, only supplies the root's layout parameters.
    // Attaching during inflation would make the inflater return parent instead of the new root,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_contact_details_form_v6, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the root is appended after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children of rootView in a fixed order and stops at the first one that is
   * missing. The labeled block gives every failed lookup one error path: a break skips the return
   * and lands on the throw below. For example, if the email label is present but its description
   * is absent, id still holds R.id.contact_details_form_email_desc when the break runs, so the
   * exception names that resource and the later views are never searched.
   */
  @NonNull
  public static FragmentContactDetailsFormV6Binding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it holds exactly the ID that
    // failed.
    int id;
    missingId: {
      id = R.id.contact_details_form_confirm_button;
      // findChildViewById searches the views below rootView and returns null when none has the ID.
      // The result is cast to the declared type at this assignment, so a view of another class
      // with this ID throws ClassCastException instead of the missing-view error.
      MaterialButton contactDetailsFormConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsFormConfirmButton == null) {
        break missingId;
      }

      id = R.id.contact_details_form_copy_data;
      TextView contactDetailsFormCopyData = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsFormCopyData == null) {
        break missingId;
      }

      id = R.id.contact_details_form_email;
      TextView contactDetailsFormEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsFormEmail == null) {
        break missingId;
      }

      id = R.id.contact_details_form_email_desc;
      TextView contactDetailsFormEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsFormEmailDesc == null) {
        break missingId;
      }

      id = R.id.contact_details_form_email_edit;
      TextInputLayout contactDetailsFormEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsFormEmailEdit == null) {
        break missingId;
      }

      id = R.id.contact_details_form_email_input;
      TextInputEditText contactDetailsFormEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsFormEmailInput == null) {
        break missingId;
      }

      id = R.id.contact_details_form_first_name;
      TextView contactDetailsFormFirstName = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsFormFirstName == null) {
        break missingId;
      }

      id = R.id.contact_details_form_first_name_desc;
      TextView contactDetailsFormFirstNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsFormFirstNameDesc == null) {
        break missingId;
      }

      id = R.id.contact_details_form_first_name_edit;
      TextInputLayout contactDetailsFormFirstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsFormFirstNameEdit == null) {
        break missingId;
      }

      id = R.id.contact_details_form_first_name_input;
      TextInputEditText contactDetailsFormFirstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsFormFirstNameInput == null) {
        break missingId;
      }

      id = R.id.contact_details_form_last_name;
      TextView contactDetailsFormLastName = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsFormLastName == null) {
        break missingId;
      }

      id = R.id.contact_details_form_last_name_desc;
      TextView contactDetailsFormLastNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsFormLastNameDesc == null) {
        break missingId;
      }

      id = R.id.contact_details_form_last_name_edit;
      TextInputLayout contactDetailsFormLastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsFormLastNameEdit == null) {
        break missingId;
      }

      id = R.id.contact_details_form_last_name_input;
      TextInputEditText contactDetailsFormLastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsFormLastNameInput == null) {
        break missingId;
      }

      id = R.id.contact_details_form_tel_desc;
      TextView contactDetailsFormTelDesc = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsFormTelDesc == null) {
        break missingId;
      }

      id = R.id.contact_details_form_tel_number_edit;
      TextInputLayout contactDetailsFormTelNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsFormTelNumberEdit == null) {
        break missingId;
      }

      id = R.id.contact_details_form_tel_number_input;
      TextInputEditText contactDetailsFormTelNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsFormTelNumberInput == null) {
        break missingId;
      }

      id = R.id.contact_details_form_tel_prefix;
      TextView contactDetailsFormTelPrefix = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsFormTelPrefix == null) {
        break missingId;
      }

      id = R.id.contact_details_form_tel_reg;
      TextView contactDetailsFormTelReg = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsFormTelReg == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Reached only after all nineteen lookups succeed, so every argument is non-null; the root
      // is passed twice, once as rootView and once as main.
      return new FragmentContactDetailsFormV6Binding((ConstraintLayout) rootView,
          contactDetailsFormConfirmButton, contactDetailsFormCopyData, contactDetailsFormEmail,
          contactDetailsFormEmailDesc, contactDetailsFormEmailEdit, contactDetailsFormEmailInput,
          contactDetailsFormFirstName, contactDetailsFormFirstNameDesc,
          contactDetailsFormFirstNameEdit, contactDetailsFormFirstNameInput,
          contactDetailsFormLastName, contactDetailsFormLastNameDesc, contactDetailsFormLastNameEdit,
          contactDetailsFormLastNameInput, contactDetailsFormTelDesc, contactDetailsFormTelNumberEdit,
          contactDetailsFormTelNumberInput, contactDetailsFormTelPrefix, contactDetailsFormTelReg,
          main);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message identifies
    // the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding; any missing view ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
