/*
 * Binds the viewholder_rossne_profile_products layout to its ConstraintLayout root and the single
 * RossneProfileProductsView under id view. Each inflate overload ends in bind, which can also be
 * called on a root inflated elsewhere and throws naming the id when the child is absent.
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

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.rossne2.views.profile.RossneProfileProductsView;

public final class ViewholderRossneProfileProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RossneProfileProductsView view;

  private ViewholderRossneProfileProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RossneProfileProductsView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the caller to attach the root.
   */
  @NonNull
  public static ViewholderRossneProfileProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRossneProfileProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root itself; when attachToParent is true,
    // the addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.viewholder_rossne_profile_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRossneProfileProductsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view;
      RossneProfileProductsView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ViewholderRossneProfileProductsBinding((ConstraintLayout) rootView, view);
    }
    // Reached only by break, so id is the one whose lookup returned null and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
