/*
 * Binds the viewholder_verification_single layout: a ConstraintLayout root holding an
 * EditTextMonitor and a TextInputLayout. inflate builds the tree and passes it to bind, which
 * looks up edit_text before input_layout and throws a NullPointerException naming the first one
 * absent.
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

import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.phoneVerification.views.EditTextMonitor;

public final class ViewholderVerificationSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditTextMonitor, so the view under edit_text must be that class.
   */
  @NonNull
  public final EditTextMonitor editText;

  @NonNull
  public final TextInputLayout inputLayout;

  private ViewholderVerificationSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextMonitor editText, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderVerificationSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderVerificationSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout itself; the manual addView then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_verification_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderVerificationSingleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names edit_text, not input_layout.
      id = R.id.edit_text;
      EditTextMonitor editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ViewholderVerificationSingleBinding((ConstraintLayout) rootView, editText,
          inputLayout);
    }
    // id names whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
