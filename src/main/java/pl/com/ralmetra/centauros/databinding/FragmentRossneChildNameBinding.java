/*
 * Wraps fragment_rossne_child_name. inflate builds the tree from the layout, and bind finds the
 * confirm button, the edit text and its TextInputLayout beneath the LinearLayout root, in that
 * order. The binding is created only when all three are found; otherwise bind throws with the
 * resource name of the first absent id. After that, the fields and getRoot give fixed access to
 * the same views.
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
 * Binding for fragment_rossne_child_name with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class FragmentRossneChildNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  private FragmentRossneChildNameBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull TextInputEditText input,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.input = input;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRossneChildNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout_ attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRossneChildNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rossne_child_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRossneChildNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.input;
      // The generic lookup casts to TextInputEditText on assignment, so a different view type
      // under input throws ClassCastException.
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Built only once all three lookups succeed, so no field is ever null.
      return new FragmentRossneChildNameBinding((LinearLayout) rootView,
          confirmButton, input, inputLayout);
    }
    // Example: with input_layout alone missing, id equals R.id.input_layout here and the message
    // ends with its entry name, input_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
