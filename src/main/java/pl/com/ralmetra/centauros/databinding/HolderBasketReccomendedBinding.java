/*
 * Wraps holder_basket_reccomended, a LinearLayout holding a label TextView, a RecyclerView of
 * products and an AnyViewIndicator. inflate builds the tree and passes it to bind, which finds the
 * three children by id and returns the binding, or throws naming the first absent one.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kingfisher.easyviewindicator.AnyViewIndicator;

import pl.com.ralmetra.centauros.R;

public final class HolderBasketReccomendedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from the easyviewindicator library, and bind fails with ClassCastException if the view
   * under this id is another type.
   */
  @NonNull
  public final AnyViewIndicator circleIndicator;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView productList;

  private HolderBasketReccomendedBinding(@NonNull LinearLayout rootView,
      @NonNull AnyViewIndicator circleIndicator, @NonNull TextView label,
      @NonNull RecyclerView productList) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.label = label;
    this.productList = productList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBasketReccomendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBasketReccomendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters only. If attachToParent is true the view is added below
    // through addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.holder_basket_reccomended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBasketReccomendedBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order circleIndicator, label, productList, so with label and
    // productList both missing the message names label.
    missingId: {
      id = R.id.circleIndicator;
      AnyViewIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.productList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      // The LinearLayout cast ties this binding to roots of that type, and any other root throws
      // ClassCastException.
      return new HolderBasketReccomendedBinding((LinearLayout) rootView, circleIndicator, label,
          productList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
