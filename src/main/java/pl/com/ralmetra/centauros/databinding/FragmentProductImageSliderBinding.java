/*
 * Inflates or wraps the fragment_product_image_slider layout and keeps its ConstraintLayout root
 * plus six looked-up descendants as final fields: three image buttons, a LinearLayout, a
 * HorizontalScrollView and a ViewPager2. inflate delegates to bind, which searches for the six
 * views in order and throws naming the first missing id. The root is exposed twice, through
 * getRoot and productImageSliderContainer, which refer to the same object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import pl.com.ralmetra.centauros.R;

public final class FragmentProductImageSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton arrowLeft;

  @NonNull
  public final ImageButton arrowRight;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final HorizontalScrollView horizontalImagesScroll;

  @NonNull
  public final ViewPager2 imageViewPager;

  /**
   * Not looked up by bind; it is the root view itself, so it never differs from getRoot().
   */
  @NonNull
  public final ConstraintLayout productImageSliderContainer;

  /**
   * Three ImageButton parameters come in a row, so swapping arrowLeft, arrowRight or closeButton
   * at a call would still compile; only bind calls this, in matching order.
   */
  private FragmentProductImageSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrowLeft, @NonNull ImageButton arrowRight,
      @NonNull ImageButton closeButton, @NonNull LinearLayout gallery,
      @NonNull HorizontalScrollView horizontalImagesScroll, @NonNull ViewPager2 imageViewPager,
      @NonNull ConstraintLayout productImageSliderContainer) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.closeButton = closeButton;
    this.gallery = gallery;
    this.horizontalImagesScroll = horizontalImagesScroll;
    this.imageViewPager = imageViewPager;
    this.productImageSliderContainer = productImageSliderContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only provides layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductImageSliderBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.arrow_left;
      ImageButton arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageButton arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gallery;
      LinearLayout gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.horizontal_images_scroll;
      HorizontalScrollView horizontalImagesScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalImagesScroll == null) {
        break missingId;
      }

      // Checked last, so it is named in the error only when the five earlier views were all found.
      id = R.id.image_view_pager;
      ViewPager2 imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root cannot be found that way; it
      // is cast and reused directly, and a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout productImageSliderContainer = (ConstraintLayout) rootView;

      return new FragmentProductImageSliderBinding((ConstraintLayout) rootView, arrowLeft,
          arrowRight, closeButton, gallery, horizontalImagesScroll, imageViewPager,
          productImageSliderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
