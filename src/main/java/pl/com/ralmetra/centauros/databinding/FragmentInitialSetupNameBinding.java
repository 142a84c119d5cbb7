/*
 * Binds the fragment_initial_setup_name layout, exposing a Button, a TextInputEditText, a
 * TextInputLayout and a ProgressBar found under its LinearLayout root. inflate produces the view
 * tree and bind turns it into an instance. bind looks up the four ids in order and builds the
 * binding only when all are present. The first missing id ends bind with a NullPointerException
 * carrying that id's resource name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for fragment_initial_setup_name with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class FragmentInitialSetupNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ProgressBar loading;

  private FragmentInitialSetupNameBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull TextInputEditText input,
      @NonNull TextInputLayout inputLayout, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.input = input;
    this.inputLayout = inputLayout;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialSetupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialSetupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_initial_setup_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentInitialSetupNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // loading is looked up last, so a layout missing only the ProgressBar passes the three
      // earlier checks before failing on loading.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups, so a differently typed root
      // fails here with ClassCastException.
      return new FragmentInitialSetupNameBinding((LinearLayout) rootView,
          confirmButton, input, inputLayout, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
