/*
 * Wraps fragment_registration_nick, mirroring the email binding with nick_input and
 * nick_input_layout in place of the email ids. inflate builds the tree, and bind resolves the
 * confirm button, the text field and its layout in that order. It stores them in final fields, or
 * throws on the first missing id.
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
 * Binding for fragment_registration_nick with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class FragmentRegistrationNickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputEditText nickInput;

  @NonNull
  public final TextInputLayout nickInputLayout;

  private FragmentRegistrationNickBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull TextInputEditText nickInput,
      @NonNull TextInputLayout nickInputLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.nickInput = nickInput;
    this.nickInputLayout = nickInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationNickBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the resulting root carries no parent-built
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationNickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.confirm_button;
      // R.id.confirm_button is the same id value other bindings look up. The search here covers
      // only this root's descendants, so another layout's view with that id is never found.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.nick_input;
      TextInputEditText nickInput = ViewBindings.findChildViewById(rootView, id);
      if (nickInput == null) {
        break missingId;
      }

      id = R.id.nick_input_layout;
      TextInputLayout nickInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickInputLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null, so each final field is set to a real
      // view.
      return new FragmentRegistrationNickBinding((LinearLayout) rootView,
          confirmButton, nickInput, nickInputLayout);
    }
    // Here id is the last value assigned before the break: confirm_button, nick_input or
    // nick_input_layout, in the order they are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
