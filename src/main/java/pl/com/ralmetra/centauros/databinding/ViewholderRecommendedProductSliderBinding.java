/*
 * Binds viewholder_recommended_product_slider. It exposes a RecyclerView and a title TextView
 * found as children, plus sliderLayout, which is the ConstraintLayout root itself. Both inflate
 * overloads inflate the layout without attaching it and route through bind. bind checks the two
 * children in order and throws a NullPointerException naming the first missing ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderRecommendedProductSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView productSliderRecyclerView;

  @NonNull
  public final TextView productSliderTitle;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout sliderLayout;

  private ViewholderRecommendedProductSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productSliderRecyclerView, @NonNull TextView productSliderTitle,
      @NonNull ConstraintLayout sliderLayout) {
    this.rootView = rootView;
    this.productSliderRecyclerView = productSliderRecyclerView;
    this.productSliderTitle = productSliderTitle;
    this.sliderLayout = sliderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRecommendedProductSliderBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // A null parent leaves the root's layout_ attributes unresolved, and the returned view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRecommendedProductSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.viewholder_recommended_product_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRecommendedProductSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is checked first. If it is missing, id stays
      // R.id.product_slider_recycler_view and the title is never looked up.
      id = R.id.product_slider_recycler_view;
      RecyclerView productSliderRecyclerView = ViewBindings.findChildViewById(rootView, R.id.product_slider_recycler_view);
      if (productSliderRecyclerView == null) {
        break missingId;
      }

      id = R.id.product_slider_title;
      TextView productSliderTitle = ViewBindings.findChildViewById(rootView, R.id.product_slider_title);
      if (productSliderTitle == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root cannot be found that way; it
      // is taken by casting instead, which makes sliderLayout and rootView the same view.
      ConstraintLayout sliderLayout = (ConstraintLayout) rootView;

      return new ViewholderRecommendedProductSliderBinding((ConstraintLayout) rootView,
          productSliderRecyclerView, productSliderTitle, sliderLayout);
    }
    // With the title missing, for example, getResourceName gives "package:id/product_slider_title"
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
