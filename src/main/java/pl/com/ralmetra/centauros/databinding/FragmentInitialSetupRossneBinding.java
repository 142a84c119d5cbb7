/*
 * Gives typed access to two Buttons in the fragment_initial_setup_rossne layout and to its
 * LinearLayout root. inflate and bind are the only ways to obtain an instance, and inflate feeds
 * its new tree into bind. bind finds open_rossne_button and then skip_rossne_button, calling the
 * private constructor only when both exist; otherwise it throws a NullPointerException with the
 * missing id's name.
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

import pl.com.ralmetra.centauros.R;

/**
 * Binding for fragment_initial_setup_rossne with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class FragmentInitialSetupRossneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button openRossneButton;

  @NonNull
  public final Button skipRossneButton;

  private FragmentInitialSetupRossneBinding(@NonNull LinearLayout rootView,
      @NonNull Button openRossneButton, @NonNull Button skipRossneButton) {
    this.rootView = rootView;
    this.openRossneButton = openRossneButton;
    this.skipRossneButton = skipRossneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialSetupRossneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialSetupRossneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_initial_setup_rossne, parent, false);
    // The root already carries layout params built from parent by the inflate call above, so
    // addView keeps the XML sizing.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialSetupRossneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.open_rossne_button;
      // A root that is not a ViewGroup has no children to search, so this first lookup returns
      // null and bind reports open_rossne_button.
      Button openRossneButton = ViewBindings.findChildViewById(rootView, id);
      if (openRossneButton == null) {
        break missingId;
      }

      id = R.id.skip_rossne_button;
      Button skipRossneButton = ViewBindings.findChildViewById(rootView, id);
      if (skipRossneButton == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both buttons are found, so a missing button is
      // always reported before a wrong root type.
      return new FragmentInitialSetupRossneBinding((LinearLayout) rootView,
          openRossneButton, skipRossneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
