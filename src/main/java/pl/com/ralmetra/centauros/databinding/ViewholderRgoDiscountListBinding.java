/*
 * Binds viewholder_rgo_discount_list: a ConstraintLayout root with a RalmetraGoDiscountListView
 * and two AppCompatTextViews as required children. Both inflate overloads inflate the layout
 * without attaching it and pass the root to bind. bind looks up discount_lists,
 * total_product_title and total_product_value in that order. It builds the binding only when all
 * three are found and otherwise throws naming the first missing ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.ralmetraGo.views.RalmetraGoDiscountListView;

public final class ViewholderRgoDiscountListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RalmetraGoDiscountListView discountLists;

  @NonNull
  public final AppCompatTextView totalProductTitle;

  @NonNull
  public final AppCompatTextView totalProductValue;

  private ViewholderRgoDiscountListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RalmetraGoDiscountListView discountLists,
      @NonNull AppCompatTextView totalProductTitle, @NonNull AppCompatTextView totalProductValue) {
    this.rootView = rootView;
    this.discountLists = discountLists;
    this.totalProductTitle = totalProductTitle;
    this.totalProductValue = totalProductValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRgoDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved, and the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRgoDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; a true
    // attachToParent needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.viewholder_rgo_discount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRgoDiscountListBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress. If discount_lists is found but total_product_title is not, id
    // is R.id.total_product_title when the block is left, and total_product_value is never looked
    // up.
    int id;
    missingId: {
      id = R.id.discount_lists;
      RalmetraGoDiscountListView discountLists = ViewBindings.findChildViewById(rootView, R.id.discount_lists);
      if (discountLists == null) {
        break missingId;
      }

      id = R.id.total_product_title;
      // Declared as AppCompatTextView, so a plain TextView under this ID would raise
      // ClassCastException on assignment.
      AppCompatTextView totalProductTitle = ViewBindings.findChildViewById(rootView, R.id.total_product_title);
      if (totalProductTitle == null) {
        break missingId;
      }

      id = R.id.total_product_value;
      AppCompatTextView totalProductValue = ViewBindings.findChildViewById(rootView, R.id.total_product_value);
      if (totalProductValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewholderRgoDiscountListBinding((ConstraintLayout) rootView, discountLists,
          totalProductTitle, totalProductValue);
    }
    // getResourceName returns "package:type/entry", so the example above gives a message ending in
    // ":id/total_product_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
