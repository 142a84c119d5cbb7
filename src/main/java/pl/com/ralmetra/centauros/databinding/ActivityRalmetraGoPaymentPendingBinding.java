/*
 * Inflates or wraps the Ralmetra Go payment-pending layout, exposing a fragment container and the
 * root ConstraintLayout. The root is stored in two fields: a private one behind getRoot and a
 * public rootView. Both inflate overloads go through bind. bind checks for the single required
 * child and then builds the binding.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ActivityRalmetraGoPaymentPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Public reference to the root, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ActivityRalmetraGoPaymentPendingBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRalmetraGoPaymentPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRalmetraGoPaymentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching follows when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ralmetra_go_payment_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRalmetraGoPaymentPendingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Only this child is looked up, so it is the only id the failure message can name.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below it.
      // A non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new ActivityRalmetraGoPaymentPendingBinding((ConstraintLayout) rootView,
          fragmentContainer, rootView2);
    }
    // Reached when fragment_container is absent; the message then ends in
    // ":id/fragment_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
