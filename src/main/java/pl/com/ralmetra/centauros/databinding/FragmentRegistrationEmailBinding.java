/*
 * Wraps fragment_registration_email. inflate creates the tree, then bind finds the confirm button,
 * the text field and its enclosing TextInputLayout, and stores them; it throws if any of them is
 * absent. The edit text and its layout are kept as separate fields, so callers reach each one
 * directly through emailInput and emailInputLayout.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for fragment_registration_email with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class FragmentRegistrationEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  private FragmentRegistrationEmailBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailInputLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration_email, parent, false);
    if (attachToParent) {
      // This runs after inflation with attachToRoot false, so the root is added exactly once.
      // Passing true to inflate as well would make inflate return parent instead of the new root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.email_input;
      // The lookup casts to TextInputEditText, so a plain EditText with this id throws
      // ClassCastException rather than breaking out.
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      return new FragmentRegistrationEmailBinding((LinearLayout) rootView,
          confirmButton, emailInput, emailInputLayout);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows
    // which layout entry is absent; for example, email_input when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
