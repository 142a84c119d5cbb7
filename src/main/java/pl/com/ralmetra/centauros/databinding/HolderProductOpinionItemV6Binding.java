/*
 * Wraps one inflated opinion-item layout, whose LinearLayout root holds a RecyclerView, a
 * ConstraintLayout, two TextViews and a SimpleRatingBar, in an object exposing each view as a
 * final field. Both inflate overloads funnel into bind, which finds every child by id and only
 * then calls the private constructor, so a returned instance always has all six fields set.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import pl.com.ralmetra.centauros.R;

public final class HolderProductOpinionItemV6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView reviewContent;

  @NonNull
  public final LinearLayout reviewMainLayout;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final SimpleRatingBar userOpinion;

  private HolderProductOpinionItemV6Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imageRecyclerView, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView reviewContent, @NonNull LinearLayout reviewMainLayout,
      @NonNull TextView reviewTitle, @NonNull SimpleRatingBar userOpinion) {
    this.rootView = rootView;
    this.imageRecyclerView = imageRecyclerView;
    this.mainLayout = mainLayout;
    this.reviewContent = reviewContent;
    this.reviewMainLayout = reviewMainLayout;
    this.reviewTitle = reviewTitle;
    this.userOpinion = userOpinion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProductOpinionItemV6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProductOpinionItemV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still supplies layout
    // parameters; attaching is done by addView below, and a true flag with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.holder_product_opinion_item_v6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProductOpinionItemV6Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup
    // and its id is reported below.
    int id;
    missingId: {
      id = R.id.image_recycler_view;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.review_content;
      TextView reviewContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewContent == null) {
        break missingId;
      }

      // This field is the root view itself cast to LinearLayout, not a looked-up child, so it is
      // the same object getRoot returns and can never be the reported missing id.
      LinearLayout reviewMainLayout = (LinearLayout) rootView;

      id = R.id.review_title;
      TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.user_opinion;
      SimpleRatingBar userOpinion = ViewBindings.findChildViewById(rootView, id);
      if (userOpinion == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new HolderProductOpinionItemV6Binding((LinearLayout) rootView, imageRecyclerView,
          mainLayout, reviewContent, reviewMainLayout, reviewTitle, userOpinion);
    }
    // id still holds the last id tried, the one whose lookup failed; for example, with
    // image_recycler_view present but main_layout absent, the message names main_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
