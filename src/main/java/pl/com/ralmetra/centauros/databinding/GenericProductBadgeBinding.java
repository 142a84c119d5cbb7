/*
 * Wraps the generic_product_badge layout, whose root is itself the badge TextView, so productBadge
 * and getRoot return the same object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;

public final class GenericProductBadgeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView productBadge;

  private GenericProductBadgeBinding(@NonNull TextView rootView, @NonNull TextView productBadge) {
    this.rootView = rootView;
    this.productBadge = productBadge;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericProductBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericProductBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added by hand, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.generic_product_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericProductBadgeBinding bind(@NonNull View rootView) {
    // The null check gives a named failure here. No child lookup follows because the badge is the
    // root view itself, and the casts throw ClassCastException if the view is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView productBadge = (TextView) rootView;

    return new GenericProductBadgeBinding((TextView) rootView, productBadge);
  }
}
