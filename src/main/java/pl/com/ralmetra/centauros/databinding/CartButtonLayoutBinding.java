/*
 * Exposes the add-to-cart button and progress bar of cart_button_layout as fields. Its inflate
 * puts the layout's views straight into the caller's parent and binds against that parent, so the
 * parent becomes the root. bind either returns a filled binding or throws, naming the first view
 * it could not find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;

public final class CartButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton addToCartButton;

  @NonNull
  public final ProgressBar addToCartProgress;

  private CartButtonLayoutBinding(@NonNull View rootView,
      @NonNull FloatingActionButton addToCartButton, @NonNull ProgressBar addToCartProgress) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addToCartProgress = addToCartProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the views are inflated into it and it serves as
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cart_button_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CartButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last identifier tried, so a break reports the first missing view in lookup
    // order.
    missingId: {
      id = R.id.add_to_cart_button;
      FloatingActionButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.add_to_cart_progress;
      ProgressBar addToCartProgress = ViewBindings.findChildViewById(rootView, id);
      if (addToCartProgress == null) {
        break missingId;
      }

      return new CartButtonLayoutBinding(rootView, addToCartButton, addToCartProgress);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
