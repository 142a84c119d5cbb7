/*
 * Binds view_ralmetra_go_discount_list and exposes its ConstraintLayout root's children as typed
 * fields: three LinearLayouts, a RecyclerView, an ImageView and four TextViews. Field names follow
 * the snake_case ids; for example, container_promotion_for_one becomes containerPromotionForOne.
 * bind checks the ids in that alphabetical order and throws on the first missing one. Otherwise it
 * casts the root and builds the binding that both inflate overloads return.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for view_ralmetra_go_discount_list with a ConstraintLayout root and nine required
 * children, among them the RecyclerView listPromotion. Instances come only from bind, so no field
 * is ever null.
 */
public final class ViewRalmetraGoDiscountListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowExpand;

  @NonNull
  public final LinearLayout containerDiscount;

  @NonNull
  public final LinearLayout containerPromotionForOne;

  /**
   * Nothing in this binding sets an adapter on the list; that is left to the caller.
   */
  @NonNull
  public final RecyclerView listPromotion;

  @NonNull
  public final TextView priceDiscount;

  @NonNull
  public final TextView promotionForOneName;

  @NonNull
  public final TextView promotionForOnePrice;

  /**
   * promotionsContainer is distinct from containerDiscount and containerPromotionForOne despite
   * the similar names, since each is bound from its own id.
   */
  @NonNull
  public final LinearLayout promotionsContainer;

  @NonNull
  public final TextView title;

  private ViewRalmetraGoDiscountListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowExpand, @NonNull LinearLayout containerDiscount,
      @NonNull LinearLayout containerPromotionForOne, @NonNull RecyclerView listPromotion,
      @NonNull TextView priceDiscount, @NonNull TextView promotionForOneName,
      @NonNull TextView promotionForOnePrice, @NonNull LinearLayout promotionsContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowExpand = arrowExpand;
    this.containerDiscount = containerDiscount;
    this.containerPromotionForOne = containerPromotionForOne;
    this.listPromotion = listPromotion;
    this.priceDiscount = priceDiscount;
    this.promotionForOneName = promotionForOneName;
    this.promotionForOnePrice = promotionForOnePrice;
    this.promotionsContainer = promotionsContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRalmetraGoDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is returned detached and without LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRalmetraGoDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the ConstraintLayout root bind expects. A
    // requested attach is done afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.view_ralmetra_go_discount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRalmetraGoDiscountListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the missing child. For
    // example, with arrow_expand and container_discount present but container_promotion_for_one
    // absent, the error names container_promotion_for_one and the remaining ids go unchecked.
    missingId: {
      id = R.id.arrow_expand;
      ImageView arrowExpand = ViewBindings.findChildViewById(rootView, id);
      if (arrowExpand == null) {
        break missingId;
      }

      id = R.id.container_discount;
      LinearLayout containerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscount == null) {
        break missingId;
      }

      id = R.id.container_promotion_for_one;
      LinearLayout containerPromotionForOne = ViewBindings.findChildViewById(rootView, id);
      if (containerPromotionForOne == null) {
        break missingId;
      }

      id = R.id.list_promotion;
      RecyclerView listPromotion = ViewBindings.findChildViewById(rootView, id);
      if (listPromotion == null) {
        break missingId;
      }

      id = R.id.price_discount;
      TextView priceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceDiscount == null) {
        break missingId;
      }

      id = R.id.promotion_for_one_name;
      TextView promotionForOneName = ViewBindings.findChildViewById(rootView, id);
      if (promotionForOneName == null) {
        break missingId;
      }

      id = R.id.promotion_for_one_price;
      TextView promotionForOnePrice = ViewBindings.findChildViewById(rootView, id);
      if (promotionForOnePrice == null) {
        break missingId;
      }

      id = R.id.promotions_container;
      LinearLayout promotionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionsContainer == null) {
        break missingId;
      }

      // R.id.title is shared with other layouts. The search runs from this rootView, so it returns
      // this list's title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. A root that is not a ConstraintLayout then
      // fails the cast with ClassCastException.
      return new ViewRalmetraGoDiscountListBinding((ConstraintLayout) rootView, arrowExpand,
          containerDiscount, containerPromotionForOne, listPromotion, priceDiscount,
          promotionForOneName, promotionForOnePrice, promotionsContainer, title);
    }
    // The id resolves back to its resource name, for example one ending in id/list_promotion, so
    // the message points to the layout child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
