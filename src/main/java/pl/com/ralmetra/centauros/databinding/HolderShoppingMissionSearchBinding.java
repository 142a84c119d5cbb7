/*
 * Binds the holder_shopping_mission_search layout: a ConstraintLayout root holding a CardView and
 * a TextInputEditText. inflate produces the tree, and bind resolves both children by ID,
 * constructing the instance only when each is present and of the expected class.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import pl.com.ralmetra.centauros.R;

public final class HolderShoppingMissionSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView categorySearchExpanded;

  @NonNull
  public final TextInputEditText search;

  private HolderShoppingMissionSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView categorySearchExpanded, @NonNull TextInputEditText search) {
    this.rootView = rootView;
    this.categorySearchExpanded = categorySearchExpanded;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderShoppingMissionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes are not turned into layout
    // parameters until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderShoppingMissionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView. A non-null parent is used for
    // layout parameters even when attachToParent is false.
    View root = inflater.inflate(R.layout.holder_shopping_mission_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderShoppingMissionSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.category_search_expanded;
      CardView categorySearchExpanded = ViewBindings.findChildViewById(rootView, id);
      if (categorySearchExpanded == null) {
        break missingId;
      }

      id = R.id.search;
      // The search lookup runs only after category_search_expanded is found, so a layout missing
      // both views reports category_search_expanded. A view under id/search that is not a
      // TextInputEditText throws ClassCastException here.
      TextInputEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new HolderShoppingMissionSearchBinding((ConstraintLayout) rootView,
          categorySearchExpanded, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
