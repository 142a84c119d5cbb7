/*
 * Inflates or wraps the fragment_rossne_summary layout and exposes its single button,
 * closeRossneButton. Both inflate overloads lead into bind. bind looks up that button under the
 * root and either returns a binding or throws an exception that names the missing id.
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
 * Binding for fragment_rossne_summary with a LinearLayout root. closeRossneButton is found once in bind and is non-null on any
 * instance.
 */
public final class FragmentRossneSummaryBinding implements ViewBinding {
  /**
   * getRoot hands this back typed as LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeRossneButton;

  /**
   * Private; bind calls it only after closeRossneButton was found.
   */
  private FragmentRossneSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeRossneButton) {
    this.rootView = rootView;
    this.closeRossneButton = closeRossneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRossneSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching, so no container applies
    // the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRossneSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself rather than parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.fragment_rossne_summary, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the add happens before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRossneSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.close_rossne_button;
      Button closeRossneButton = ViewBindings.findChildViewById(rootView, id);
      // With only one required view, the block is left only when close_rossne_button is absent
      // under rootView.
      if (closeRossneButton == null) {
        break missingId;
      }

      return new FragmentRossneSummaryBinding((LinearLayout) rootView, closeRossneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name and is raised before any instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
