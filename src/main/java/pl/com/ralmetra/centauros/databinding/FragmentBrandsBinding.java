/*
 * Binds the brands layout, a ConstraintLayout root with three RecyclerViews and a separator View,
 * to typed final fields. Both inflate overloads end in bind, which checks the four child ids in
 * order and either builds the instance or throws, naming the first id that is absent.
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

public final class FragmentBrandsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView alphabetBrandsRv;

  @NonNull
  public final RecyclerView groupedBrandsRv;

  /**
   * Typed as plain View, so a widget of any class under id separator passes bind; only its absence
   * can make the lookup fail.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final RecyclerView topBrandsRv;

  private FragmentBrandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alphabetBrandsRv, @NonNull RecyclerView groupedBrandsRv,
      @NonNull View separator, @NonNull RecyclerView topBrandsRv) {
    this.rootView = rootView;
    this.alphabetBrandsRv = alphabetBrandsRv;
    this.groupedBrandsRv = groupedBrandsRv;
    this.separator = separator;
    this.topBrandsRv = topBrandsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the layout's own root. If attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it by name.
    int id;
    // Ids are tried in the order below and the first miss ends the search. For example, if
    // alphabet_brands_rv and top_brands_rv are both missing, only alphabet_brands_rv is named.
    missingId: {
      id = R.id.alphabet_brands_rv;
      RecyclerView alphabetBrandsRv = ViewBindings.findChildViewById(rootView, id);
      if (alphabetBrandsRv == null) {
        break missingId;
      }

      id = R.id.grouped_brands_rv;
      RecyclerView groupedBrandsRv = ViewBindings.findChildViewById(rootView, id);
      if (groupedBrandsRv == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.top_brands_rv;
      RecyclerView topBrandsRv = ViewBindings.findChildViewById(rootView, id);
      if (topBrandsRv == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException.
      return new FragmentBrandsBinding((ConstraintLayout) rootView, alphabetBrandsRv, groupedBrandsRv,
          separator, topBrandsRv);
    }
    // id holds the id that was not found; getResourceName expands it to package:type/name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
