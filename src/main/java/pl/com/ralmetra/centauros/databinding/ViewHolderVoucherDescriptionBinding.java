/*
 * Binds a layout whose root is a ConstraintLayout holding one required TextView, text_below, and
 * exposes that view as a final field. Both inflate overloads end in bind, which finds the child by
 * id and either builds the binding or throws NullPointerException naming the missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewHolderVoucherDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textBelow;

  private ViewHolderVoucherDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textBelow) {
    this.rootView = rootView;
    this.textBelow = textBelow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderVoucherDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderVoucherDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout parameters, but attach is false; attaching
    // happens below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.view_holder_voucher_description, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderVoucherDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView textBelow = ViewBindings.findChildViewById(rootView, R.id.text_below);
      if (textBelow == null) {
        id = R.id.text_below;
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewHolderVoucherDescriptionBinding((ConstraintLayout) rootView, textBelow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
