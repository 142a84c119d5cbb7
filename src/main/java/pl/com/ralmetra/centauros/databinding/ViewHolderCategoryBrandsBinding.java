/*
 * Gives callers the view_holder_category_brands layout's LinearLayout root plus a RecyclerView, a
 * show_all view and a title TextView as typed fields. inflate creates the hierarchy and hands it
 * to bind, or a caller passes an existing root to bind directly. bind looks the three children up
 * in a fixed order and builds the binding only when all of them exist. A missing one stops
 * construction with an exception naming that id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for view_holder_category_brands with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ViewHolderCategoryBrandsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so only View methods are reachable without a cast, whatever widget the
   * layout uses for show_all.
   */
  @NonNull
  public final View showAll;

  @NonNull
  public final TextView titleSlider;

  private ViewHolderCategoryBrandsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View showAll, @NonNull TextView titleSlider) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.showAll = showAll;
    this.titleSlider = titleSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCategoryBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCategoryBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_category_brands, parent, false);
    // Attaching after inflation keeps the parent's layout params on the root, because parent was
    // still passed to inflate above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCategoryBrandsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, so if several views are missing, the message names the
      // first one in the order recycler_view, show_all, title_slider.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.show_all;
      View showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.title_slider;
      TextView titleSlider = ViewBindings.findChildViewById(rootView, id);
      if (titleSlider == null) {
        break missingId;
      }

      // The arguments are positional; showAll and titleSlider have different types, so a swap here
      // would fail to compile rather than bind the wrong view.
      return new ViewHolderCategoryBrandsBinding((LinearLayout) rootView,
          recyclerView, showAll, titleSlider);
    }
    // Example: if recycler_view is found but show_all is not, id still holds R.id.show_all and
    // title_slider is never looked up, so the message ends in ":id/show_all".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
