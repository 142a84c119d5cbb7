/*
 * Binds the id-bearing views of activity_ralmetra_amoya_category, including the app's own
 * RalmetraProgressBar, to typed final fields. inflate() creates the tree from the layout and
 * passes its root to bind(). bind() fetches each id in the listed order, leaves at the first one
 * absent and throws with its resource name; otherwise it hands every view to the private
 * constructor in a single call. Apart from the views it references, an instance keeps no state and
 * does no work after construction.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * Holds the 21 views with ids in activity_ralmetra_amoya_category. All are required, and each
 * field is non-null once bind() returns.
 */
public final class ActivityRalmetraAmoyaCategoryBinding implements ViewBinding {
  /**
   * Cast from bind()'s argument; getRoot() returns this same reference every time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final LinearLayout backHeader;

  @NonNull
  public final LinearLayout backgroundGradient;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView categoryDescription;

  @NonNull
  public final TextView categoryNameTop;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView filterAll;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView filterPodcast;

  @NonNull
  public final TextView filterVideo;

  /**
   * Declared with the app's RalmetraProgressBar type, so code using this field can call that
   * class's own methods without a further cast.
   */
  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final TextView recommendedAmoyaProductsTitle;

  @NonNull
  public final RecyclerView recommendedOtherProductList;

  @NonNull
  public final TextView recommendedOtherProductsTitle;

  /**
   * bind() checks only that each view exists, not whether it is visible, so this list,
   * recommendedOtherProductList and both titles must all be present in the layout even when one of
   * them is hidden.
   */
  @NonNull
  public final RecyclerView recommendedProductList;

  @NonNull
  public final RecyclerView relatedRitualsList;

  @NonNull
  public final TextView relatedRitualsTitle;

  @NonNull
  public final RecyclerView ritualsList;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MaterialButton showAll;

  /**
   * The parameter order matches the field order and must match bind()'s call exactly. Neighbours
   * such as filterAll, filterPodcast and filterVideo share the TextView type, so swapping two
   * arguments would still compile but would bind the wrong views.
   */
  private ActivityRalmetraAmoyaCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backArrow, @NonNull LinearLayout backHeader,
      @NonNull LinearLayout backgroundGradient, @NonNull ImageView backgroundImage,
      @NonNull TextView categoryDescription, @NonNull TextView categoryNameTop,
      @NonNull TextView categoryTitle, @NonNull TextView filterAll,
      @NonNull LinearLayout filterContainer, @NonNull TextView filterPodcast,
      @NonNull TextView filterVideo, @NonNull RalmetraProgressBar progress,
      @NonNull TextView recommendedAmoyaProductsTitle,
      @NonNull RecyclerView recommendedOtherProductList,
      @NonNull TextView recommendedOtherProductsTitle,
      @NonNull RecyclerView recommendedProductList, @NonNull RecyclerView relatedRitualsList,
      @NonNull TextView relatedRitualsTitle, @NonNull RecyclerView ritualsList,
      @NonNull NestedScrollView scroll, @NonNull MaterialButton showAll) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.backHeader = backHeader;
    this.backgroundGradient = backgroundGradient;
    this.backgroundImage = backgroundImage;
    this.categoryDescription = categoryDescription;
    this.categoryNameTop = categoryNameTop;
    this.categoryTitle = categoryTitle;
    this.filterAll = filterAll;
    this.filterContainer = filterContainer;
    this.filterPodcast = filterPodcast;
    this.filterVideo = filterVideo;
    this.progress = progress;
    this.recommendedAmoyaProductsTitle = recommendedAmoyaProductsTitle;
    this.recommendedOtherProductList = recommendedOtherProductList;
    this.recommendedOtherProductsTitle = recommendedOtherProductsTitle;
    this.recommendedProductList = recommendedProductList;
    this.relatedRitualsList = relatedRitualsList;
    this.relatedRitualsTitle = relatedRitualsTitle;
    this.ritualsList = ritualsList;
    this.scroll = scroll;
    this.showAll = showAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRalmetraAmoyaCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root's layout_ attributes are not turned into
    // layout params, and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRalmetraAmoyaCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params. Attaching happens afterwards, so root is the
    // layout's own root, which bind() then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_ralmetra_amoya_category, parent, false);
    // parent must be non-null when this is true. The root is attached before bind() runs, so a
    // later missing-view exception leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRalmetraAmoyaCategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups follow field order. A layout lacking both back_arrow and show_all reports
    // back_arrow, because the first break wins and later ids are never looked up.
    missingId: {
      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.back_header;
      LinearLayout backHeader = ViewBindings.findChildViewById(rootView, id);
      if (backHeader == null) {
        break missingId;
      }

      id = R.id.background_gradient;
      LinearLayout backgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGradient == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.category_description;
      TextView categoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (categoryDescription == null) {
        break missingId;
      }

      id = R.id.category_name_top;
      TextView categoryNameTop = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTop == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.filter_all;
      TextView filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filter_podcast;
      TextView filterPodcast = ViewBindings.findChildViewById(rootView, id);
      if (filterPodcast == null) {
        break missingId;
      }

      id = R.id.filter_video;
      TextView filterVideo = ViewBindings.findChildViewById(rootView, id);
      if (filterVideo == null) {
        break missingId;
      }

      id = R.id.progress;
      // The view with this id must be a RalmetraProgressBar or a subclass. Another class passes
      // the null check only to fail with ClassCastException on assignment.
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recommended_amoya_products_title;
      TextView recommendedAmoyaProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendedAmoyaProductsTitle == null) {
        break missingId;
      }

      id = R.id.recommended_other_product_list;
      RecyclerView recommendedOtherProductList = ViewBindings.findChildViewById(rootView, id);
      if (recommendedOtherProductList == null) {
        break missingId;
      }

      id = R.id.recommended_other_products_title;
      TextView recommendedOtherProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendedOtherProductsTitle == null) {
        break missingId;
      }

      id = R.id.recommended_product_list;
      RecyclerView recommendedProductList = ViewBindings.findChildViewById(rootView, id);
      if (recommendedProductList == null) {
        break missingId;
      }

      id = R.id.related_rituals_list;
      RecyclerView relatedRitualsList = ViewBindings.findChildViewById(rootView, id);
      if (relatedRitualsList == null) {
        break missingId;
      }

      id = R.id.related_rituals_title;
      TextView relatedRitualsTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedRitualsTitle == null) {
        break missingId;
      }

      id = R.id.rituals_list;
      RecyclerView ritualsList = ViewBindings.findChildViewById(rootView, id);
      if (ritualsList == null) {
        break missingId;
      }

      // The id scroll also appears in activity_ralmetra_amoya. There is no clash, because each
      // bind() searches only the root it is given.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.show_all;
      MaterialButton showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      // Reached only with every local non-null. The root cast is not guarded: if the layout's root
      // is not a ConstraintLayout, this throws ClassCastException even though every child was
      // found.
      return new ActivityRalmetraAmoyaCategoryBinding((ConstraintLayout) rootView, backArrow,
          backHeader, backgroundGradient, backgroundImage, categoryDescription, categoryNameTop,
          categoryTitle, filterAll, filterContainer, filterPodcast, filterVideo, progress,
          recommendedAmoyaProductsTitle, recommendedOtherProductList,
          recommendedOtherProductsTitle, recommendedProductList, relatedRitualsList,
          relatedRitualsTitle, ritualsList, scroll, showAll);
    }
    // getResourceName turns the id into readable text, so a layout lacking category_title gives a
    // message ending in id/category_title instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of bind() and inflate() to their caller
    // unless caught there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
