/*
 * Binds the views of the dashboard_single_item layout, whose root is a MaterialCardView, into
 * final fields so callers reach them without repeated lookups by ID. The inflate overloads build
 * the view tree from the layout resource and hand its root to bind. bind looks up each required
 * child by ID in a fixed order and builds the binding only when all of them are found. The first
 * absent ID stops the lookups and raises a NullPointerException carrying that ID's resource name,
 * so a layout that drops or renames a view fails at bind time instead of later.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.DashboardMediaView;

public final class DashboardSingleItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialCardView singleImageCard;

  @NonNull
  public final TextView singleItemDescription;

  @NonNull
  public final DashboardMediaView singleItemImage;

  @NonNull
  public final TextView singleItemPromotion;

  @NonNull
  public final MaterialCardView singleItemPromotionBox;

  @NonNull
  public final TextView singleItemSubtitle;

  @NonNull
  public final TextView singleItemTitle;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * looked-up views is null.
   */
  private DashboardSingleItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView arrow,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull MaterialCardView singleImageCard, @NonNull TextView singleItemDescription,
      @NonNull DashboardMediaView singleItemImage, @NonNull TextView singleItemPromotion,
      @NonNull MaterialCardView singleItemPromotionBox, @NonNull TextView singleItemSubtitle,
      @NonNull TextView singleItemTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.singleImageCard = singleImageCard;
    this.singleItemDescription = singleItemDescription;
    this.singleItemImage = singleItemImage;
    this.singleItemPromotion = singleItemPromotion;
    this.singleItemPromotionBox = singleItemPromotionBox;
    this.singleItemSubtitle = singleItemSubtitle;
    this.singleItemTitle = singleItemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent, which bind needs in order to cast it to MaterialCardView. Attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.dashboard_single_item, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent is accepted whenever attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardSingleItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it identifies the view that was
    // missing, and the error message reports it.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below without
    // nesting the checks. The block can only be left by a break or by the return at its end.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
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

      // No lookup is done here because the card is the root itself. The cast throws
      // ClassCastException if the layout's root is another view type, and it does so before the
      // remaining lookups run.
      MaterialCardView singleImageCard = (MaterialCardView) rootView;

      id = R.id.singleItemDescription;
      TextView singleItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (singleItemDescription == null) {
        break missingId;
      }

      id = R.id.singleItemImage;
      DashboardMediaView singleItemImage = ViewBindings.findChildViewById(rootView, id);
      if (singleItemImage == null) {
        break missingId;
      }

      id = R.id.singleItemPromotion;
      TextView singleItemPromotion = ViewBindings.findChildViewById(rootView, id);
      if (singleItemPromotion == null) {
        break missingId;
      }

      id = R.id.singleItemPromotionBox;
      MaterialCardView singleItemPromotionBox = ViewBindings.findChildViewById(rootView, id);
      if (singleItemPromotionBox == null) {
        break missingId;
      }

      id = R.id.singleItemSubtitle;
      TextView singleItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (singleItemSubtitle == null) {
        break missingId;
      }

      id = R.id.singleItemTitle;
      TextView singleItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleItemTitle == null) {
        break missingId;
      }

      // Reached only when all nine child lookups returned a view.
      return new DashboardSingleItemBinding((MaterialCardView) rootView, arrow, guidelineEnd,
          guidelineStart, singleImageCard, singleItemDescription, singleItemImage,
          singleItemPromotion, singleItemPromotionBox, singleItemSubtitle, singleItemTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
