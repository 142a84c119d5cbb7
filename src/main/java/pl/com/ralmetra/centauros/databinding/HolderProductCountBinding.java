/*
 * Binds the holder_product_count layout, a ConstraintLayout root holding one required TextView,
 * productsCount. inflate creates the view and delegates to bind, which resolves that child by id
 * and throws, naming it, if it is absent.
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

public final class HolderProductCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productsCount;

  private HolderProductCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productsCount) {
    this.rootView = rootView;
    this.productsCount = productsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProductCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProductCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it supplies layout params only; the root is added to it afterwards just
    // if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_product_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProductCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.products_count;
      TextView productsCount = ViewBindings.findChildViewById(rootView, id);
      if (productsCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the child check, so a wrong root type
      // shows up as ClassCastException only when products_count exists.
      return new HolderProductCountBinding((ConstraintLayout) rootView, productsCount);
    }
    // Reached only through the break above, with id equal to R.id.products_count, so the message
    // always ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
