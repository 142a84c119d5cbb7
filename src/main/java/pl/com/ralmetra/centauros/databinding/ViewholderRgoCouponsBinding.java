/*
 * Binds viewholder_rgo_coupons: a LinearLayout root with one required child, a
 * RalmetraGoCouponsView found under R.id.coupons. Both inflate overloads inflate the layout
 * without attaching it and end in bind. bind either builds the binding or throws a
 * NullPointerException naming the missing ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.ralmetraGo.adapters.RalmetraGoCouponsView;

public final class ViewholderRgoCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RalmetraGoCouponsView coupons;

  private ViewholderRgoCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull RalmetraGoCouponsView coupons) {
    this.rootView = rootView;
    this.coupons = coupons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRgoCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved, and the caller attaches the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRgoCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the LinearLayout root rather than parent;
    // attaching, which needs a non-null parent, follows via addView.
    View root = inflater.inflate(R.layout.viewholder_rgo_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRgoCouponsBinding bind(@NonNull View rootView) {
    // With a single lookup, id is always R.id.coupons when the error path runs, so the message
    // ends in ":id/coupons".
    int id;
    missingId: {
      id = R.id.coupons;
      // A view with this ID that is not a RalmetraGoCouponsView raises ClassCastException on
      // assignment rather than returning null.
      RalmetraGoCouponsView coupons = ViewBindings.findChildViewById(rootView, R.id.coupons);
      if (coupons == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewholderRgoCouponsBinding((LinearLayout) rootView, coupons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
