/*
 * Inflates or wraps the holder_brand_capsule layout, whose root must be a ConstraintLayout, and
 * exposes its single MaterialButton child. Both inflate overloads end in bind, which throws
 * NullPointerException with the id's resource name if the button is missing.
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

public final class HolderBrandCapsuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton brandButton;

  private HolderBrandCapsuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton brandButton) {
    this.rootView = rootView;
    this.brandButton = brandButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBrandCapsuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBrandCapsuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root, not the parent. If attachToParent
    // is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_brand_capsule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBrandCapsuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brand_button;
      MaterialButton brandButton = ViewBindings.findChildViewById(rootView, id);
      if (brandButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new HolderBrandCapsuleBinding((ConstraintLayout) rootView, brandButton);
    }
    // Reached only when the brand_button lookup breaks out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
