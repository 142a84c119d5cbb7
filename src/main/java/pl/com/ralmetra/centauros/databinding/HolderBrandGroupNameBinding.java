/*
 * Inflates or wraps the holder_brand_group_name layout, a ConstraintLayout root holding one
 * TextView. Each inflate call passes its result to bind, which finds the TextView below the root
 * and throws NullPointerException naming the resource id when it is absent.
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

public final class HolderBrandGroupNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandGroupName;

  private HolderBrandGroupNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brandGroupName) {
    this.rootView = rootView;
    this.brandGroupName = brandGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBrandGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not apply the layout params the XML gives the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBrandGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_brand_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBrandGroupNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brand_group_name;
      // The search covers only views below the root, so a root that itself carried
      // brand_group_name would not satisfy it.
      TextView brandGroupName = ViewBindings.findChildViewById(rootView, id);
      if (brandGroupName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new HolderBrandGroupNameBinding((ConstraintLayout) rootView, brandGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
