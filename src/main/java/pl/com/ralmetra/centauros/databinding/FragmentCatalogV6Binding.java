/*
 * Binds the fragment_catalog_v6 layout to typed references to its product RecyclerView and
 * RalmetraProgressBar. inflate builds the tree from the layout and hands the root to bind. bind
 * finds both views under the root in that order and throws a NullPointerException naming the first
 * missing id. The root must be a ConstraintLayout, since bind casts it before building the
 * instance.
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

public final class FragmentCatalogV6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final RalmetraProgressBar productsProgress;

  private FragmentCatalogV6Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productsList, @NonNull RalmetraProgressBar productsProgress) {
    this.rootView = rootView;
    this.productsList = productsList;
    this.productsProgress = productsProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogV6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog_v6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogV6Binding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below. Reaching the
    // end of the block means all views were found, and the instance is returned.
    missingId: {
      id = R.id.products_list;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.products_progress;
      RalmetraProgressBar productsProgress = ViewBindings.findChildViewById(rootView, id);
      if (productsProgress == null) {
        break missingId;
      }

      return new FragmentCatalogV6Binding((ConstraintLayout) rootView, productsList,
          productsProgress);
    }
    // Reached only by a break, with id holding the failed lookup. For example, if products_list is
    // found but products_progress is not, the message names products_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
