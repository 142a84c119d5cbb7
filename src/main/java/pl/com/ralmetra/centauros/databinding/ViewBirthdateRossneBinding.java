/*
 * Gives direct access to the birthday entry field in the view_birthdate_rossne layout: a
 * MaskedEditText and its TextInputLayout, under a ConstraintLayout root. inflate builds the tree
 * and hands it to bind. bind checks that both ids exist and then constructs the binding; a missing
 * child aborts with a NullPointerException naming its resource.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;

public final class ViewBirthdateRossneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskedEditText birthdayInput;

  @NonNull
  public final TextInputLayout birthdayInputLayout;

  private ViewBirthdateRossneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedEditText birthdayInput, @NonNull TextInputLayout birthdayInputLayout) {
    this.rootView = rootView;
    this.birthdayInput = birthdayInput;
    this.birthdayInputLayout = birthdayInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBirthdateRossneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBirthdateRossneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // addView then attaches it when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_birthdate_rossne, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBirthdateRossneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The input is looked up before its layout, so if both are absent the message names
      // birthday_input.
      id = R.id.birthday_input;
      MaskedEditText birthdayInput = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInput == null) {
        break missingId;
      }

      id = R.id.birthday_input_layout;
      TextInputLayout birthdayInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInputLayout == null) {
        break missingId;
      }

      return new ViewBirthdateRossneBinding((ConstraintLayout) rootView, birthdayInput,
          birthdayInputLayout);
    }
    // getResourceName yields the full package-qualified name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
