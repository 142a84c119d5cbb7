/*
 * Inflates fragment_ralmetra_run_payment and binds its single required child into an immutable
 * holder. inflate always delegates to bind, which either returns the holder or throws naming the
 * id it could not find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for fragment_ralmetra_run_payment. Its root must be a LinearLayout containing a view
 * with id loader.
 */
public final class FragmentRalmetraRunPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loader;

  private FragmentRalmetraRunPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalmetraRunPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalmetraRunPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root rather than the parent, so bind searches
    // and casts the right view. The parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_ralmetra_run_payment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalmetraRunPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loader;
      // The result is cast to ImageView on assignment. A view with this id that is not an
      // ImageView therefore throws ClassCastException here, not the missing-view exception.
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new FragmentRalmetraRunPaymentBinding((LinearLayout) rootView, loader);
    }
    // Only reached through the break, with id still R.id.loader, so the message ends in
    // :id/loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
