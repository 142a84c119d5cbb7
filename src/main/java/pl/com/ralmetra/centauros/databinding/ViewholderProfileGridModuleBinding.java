/*
 * Wraps the viewholder_profile_grid_module layout, whose ConstraintLayout root holds one
 * RecyclerView. bind looks that RecyclerView up by ID and stores it in gridModuleRv. inflate
 * creates the view tree from the layout and delegates to bind, so both paths yield a binding only
 * when the RecyclerView is present.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderProfileGridModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gridModuleRv;

  private ViewholderProfileGridModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gridModuleRv) {
    this.rootView = rootView;
    this.gridModuleRv = gridModuleRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProfileGridModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProfileGridModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent even though attachment is deferred. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.viewholder_profile_grid_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProfileGridModuleBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the throw, where the stored ID
    // is turned into its resource name for the message.
    missingId: {
      id = R.id.grid_module_rv;
      RecyclerView gridModuleRv = ViewBindings.findChildViewById(rootView, id);
      if (gridModuleRv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the lookup has
      // already succeeded.
      return new ViewholderProfileGridModuleBinding((ConstraintLayout) rootView, gridModuleRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
