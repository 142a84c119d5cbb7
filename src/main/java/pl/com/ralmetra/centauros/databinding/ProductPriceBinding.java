/*
 * Wraps the product_price layout, whose root is a LinearLayout, together with its two TextViews so
 * callers reach them as fields instead of searching the view tree. Either inflate overload creates
 * the view hierarchy and hands the root to bind, which resolves each child by id and constructs
 * the binding; bind can also be called on a view inflated elsewhere.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ProductPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productPriceBig;

  @NonNull
  public final TextView productPriceSmall;

  private ProductPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView productPriceBig,
      @NonNull TextView productPriceSmall) {
    this.rootView = rootView;
    this.productPriceBig = productPriceBig;
    this.productPriceSmall = productPriceSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater give the root the parent's layout params without
    // attaching it; attaching happens separately below, so when attachToParent is true parent must
    // not be null.
    View root = inflater.inflate(R.layout.product_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.product_price_big;
      TextView productPriceBig = ViewBindings.findChildViewById(rootView, id);
      if (productPriceBig == null) {
        break missingId;
      }

      id = R.id.product_price_small;
      TextView productPriceSmall = ViewBindings.findChildViewById(rootView, id);
      if (productPriceSmall == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ProductPriceBinding((LinearLayout) rootView, productPriceBig, productPriceSmall);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
