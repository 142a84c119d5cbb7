/*
 * Binds the views of the dashboard_cards_item layout to typed final fields, so callers reach them
 * without searching the tree again. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required child by id in a fixed order and builds an instance only when all of
 * them exist. Otherwise it throws and names the first id it could not find. The fields are final,
 * so one instance stays tied to one inflated tree.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.DashboardMediaView;

public final class DashboardCardsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ViewPager2 carousel;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ConstraintLayout listCard;

  @NonNull
  public final ImageView listItemArrow;

  @NonNull
  public final TextView listItemSubtitle;

  @NonNull
  public final TextView listItemTitle;

  @NonNull
  public final RecyclerView productsCarousel;

  @NonNull
  public final DashboardMediaView singleItemImage;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private DashboardCardsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ViewPager2 carousel,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ConstraintLayout listCard, @NonNull ImageView listItemArrow,
      @NonNull TextView listItemSubtitle, @NonNull TextView listItemTitle,
      @NonNull RecyclerView productsCarousel, @NonNull DashboardMediaView singleItemImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.carousel = carousel;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.listCard = listCard;
    this.listItemArrow = listItemArrow;
    this.listItemSubtitle = listItemSubtitle;
    this.listItemTitle = listItemTitle;
    this.productsCarousel = productsCarousel;
    this.singleItemImage = singleItemImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardCardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardCardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // params from the parent. Attaching is left to the explicit addView below, so the view
    // returned here is always the item root, never the parent.
    View root = inflater.inflate(R.layout.dashboard_cards_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardCardsItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the tree's root is not a MaterialCardView, and this check runs
    // before any child lookup.
    MaterialCardView cardView = (MaterialCardView) rootView;

    // Set to each id just before its lookup. When a lookup fails and the block is left, id still
    // holds the id of the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. Only passing all nine
    // checks returns a binding.
    missingId: {
      id = R.id.carousel;
      // Lookups run in this order, so if both carousel and listCard are missing, the exception
      // names carousel only.
      ViewPager2 carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.listCard;
      ConstraintLayout listCard = ViewBindings.findChildViewById(rootView, id);
      if (listCard == null) {
        break missingId;
      }

      id = R.id.listItemArrow;
      ImageView listItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemArrow == null) {
        break missingId;
      }

      id = R.id.listItemSubtitle;
      TextView listItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemSubtitle == null) {
        break missingId;
      }

      id = R.id.listItemTitle;
      TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      id = R.id.productsCarousel;
      RecyclerView productsCarousel = ViewBindings.findChildViewById(rootView, id);
      if (productsCarousel == null) {
        break missingId;
      }

      id = R.id.singleItemImage;
      DashboardMediaView singleItemImage = ViewBindings.findChildViewById(rootView, id);
      if (singleItemImage == null) {
        break missingId;
      }

      return new DashboardCardsItemBinding((MaterialCardView) rootView, cardView, carousel,
          guidelineEnd, guidelineStart, listCard, listItemArrow, listItemSubtitle, listItemTitle,
          productsCarousel, singleItemImage);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, so the
    // message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that has lost one of these ids fails here, at bind time, instead of later when a
    // field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
