/*
 * Binds the views of the holder_coupon_products_title_redesign layout, a ConstraintLayout root
 * holding a FilterTopBarView and a TextView, to typed final fields. Both inflate overloads lead
 * into bind. bind looks up each required child by id and either builds the binding or throws,
 * naming the first child it could not find. The constructor is private, so every instance comes
 * from bind.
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
import pl.com.ralmetra.centauros.catalogV6.views.FilterTopBarView;

public final class HolderCouponProductsTitleRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterTopBarView couponFilters;

  @NonNull
  public final TextView textView2;

  private HolderCouponProductsTitleRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterTopBarView couponFilters, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.couponFilters = couponFilters;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCouponProductsTitleRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCouponProductsTitleRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without
    // attaching the root. Attaching is done explicitly below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_coupon_products_title_redesign, parent, false);
   if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCouponProductsTitleRedesignBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing id is reported below.
    int id;
    // On any break, control leaves the labeled block with id holding the lookup that failed. For
    // example, if couponFilters is found but textView2 is absent, id stays R.id.textView2 for the
    // message.
    missingId: {
      id = R.id.couponFilters;
      FilterTopBarView couponFilters = ViewBindings.findChildViewById(rootView, id);
      if (couponFilters == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new HolderCouponProductsTitleRedesignBinding((ConstraintLayout) rootView, couponFilters,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
