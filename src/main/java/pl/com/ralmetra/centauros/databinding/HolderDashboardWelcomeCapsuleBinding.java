/*
 * Turns the welcome capsule holder layout into one typed MaterialButton on a ConstraintLayout
 * root. inflate builds the tree and hands its root to bind. bind either wraps the button or throws
 * naming its ID.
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

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class HolderDashboardWelcomeCapsuleBinding implements ViewBinding {
  /**
   * Returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton capsuleButton;

  private HolderDashboardWelcomeCapsuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton capsuleButton) {
    this.rootView = rootView;
    this.capsuleButton = capsuleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardWelcomeCapsuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardWelcomeCapsuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout parameters from parent; the view is attached by addView when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_dashboard_welcome_capsule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardWelcomeCapsuleBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      // The resource ID is capsule_button while the field is capsuleButton; the lookup uses the
      // resource name.
      id = R.id.capsule_button;
      MaterialButton capsuleButton = ViewBindings.findChildViewById(rootView, id);
      if (capsuleButton == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a missing button is reported first.
      return new HolderDashboardWelcomeCapsuleBinding((ConstraintLayout) rootView, capsuleButton);
    }
    // The message carries the full package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
