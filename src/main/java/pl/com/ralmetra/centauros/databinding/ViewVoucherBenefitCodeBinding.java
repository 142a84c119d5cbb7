/*
 * Binds the voucher-benefit-code layout's root ConstraintLayout and two children, a FrameLayout
 * container and a title text view, to typed fields. Both inflate methods inflate that layout and
 * hand the root to bind. bind looks up the two children in order and returns a binding only if
 * both are found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewVoucherBenefitCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contextContainer;

  @NonNull
  public final AppCompatTextView title;

  private ViewVoucherBenefitCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contextContainer, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.contextContainer = contextContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoucherBenefitCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoucherBenefitCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. addView below runs only when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_voucher_benefit_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoucherBenefitCodeBinding bind(@NonNull View rootView) {
    int id;
    // If context_container is absent, the block exits with id still set to it, so title is never
    // searched and the error names the container.
    missingId: {
      id = R.id.context_container;
      FrameLayout contextContainer = ViewBindings.findChildViewById(rootView, id);
      if (contextContainer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new ViewVoucherBenefitCodeBinding((ConstraintLayout) rootView, contextContainer,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
