/*
 * Holds typed references to the product list and progress bar of the fragment_dash_catalog layout,
 * together with its ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind finds both children by id, or throws naming the first one it cannot find.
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
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentDashCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final RalmetraProgressBar productsProgressDash;

  private FragmentDashCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productsList, @NonNull RalmetraProgressBar productsProgressDash) {
    this.rootView = rootView;
    this.productsList = productsList;
    this.productsProgressDash = productsProgressDash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. Attaching uses addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dash_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashCatalogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup; if products_list exists but products_progress_dash does not,
    // the exception names products_progress_dash.
    missingId: {
      id = R.id.products_list;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.products_progress_dash;
      RalmetraProgressBar productsProgressDash = ViewBindings.findChildViewById(rootView, id);
      if (productsProgressDash == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; any other root type throws ClassCastException
      // instead of the missing-view message.
      return new FragmentDashCatalogBinding((ConstraintLayout) rootView, productsList,
          productsProgressDash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
