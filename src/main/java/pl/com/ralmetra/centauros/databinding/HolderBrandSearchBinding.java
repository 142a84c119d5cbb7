/*
 * Inflates or wraps the holder_brand_search layout and exposes its single MaterialButton, found by
 * id below a ConstraintLayout root. The steps are the same as for the other holders: inflate
 * unattached, optionally add the result to the parent, then bind. bind throws NullPointerException
 * naming the id if it is missing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class HolderBrandSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton brandSearchButton;

  private HolderBrandSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton brandSearchButton) {
    this.rootView = rootView;
    this.brandSearchButton = brandSearchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBrandSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout params are
    // generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBrandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_brand_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBrandSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brand_search_button;
      // A view with this id whose type is not MaterialButton throws ClassCastException on this
      // assignment.
      MaterialButton brandSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (brandSearchButton == null) {
        break missingId;
      }

      return new HolderBrandSearchBinding((ConstraintLayout) rootView, brandSearchButton);
    }
    // Runs only after the break, when id still holds brand_search_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
