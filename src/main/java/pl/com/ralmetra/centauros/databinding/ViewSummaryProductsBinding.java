/*
 * Builds a typed holder for the view_summary_products layout, with references to its eight
 * looked-up children and to the root. Both inflate methods inflate the layout and pass the result
 * to bind, and bind can also be called on a tree inflated elsewhere. bind checks each ID in turn
 * and throws a NullPointerException naming the first missing one. The root is not looked up but
 * cast, and it fills two fields.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * The constructor is private and only bind calls it, so every instance has all of its view fields
 * set, and they never change.
 */
public final class ViewSummaryProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView orderSummaryInformationCircleIv;

  @NonNull
  public final ConstraintLayout orderSummaryProductsHeader;

  /**
   * The RecyclerView is only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView orderSummaryProductsRv;

  @NonNull
  public final TextView orderSummaryProductsTitle;

  @NonNull
  public final ImageView orderSummaryProductsTitleArrow;

  @NonNull
  public final View orderSummaryProductsTitleDiv;

  @NonNull
  public final TextView orderSummaryWarningText;

  @NonNull
  public final CardView orderSummaryWarningTextContainer;

  /**
   * Holds the same object as rootView, because bind passes the root, cast to ConstraintLayout, for
   * both arguments.
   */
  @NonNull
  public final ConstraintLayout summaryProductListLayout;

  private ViewSummaryProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView orderSummaryInformationCircleIv,
      @NonNull ConstraintLayout orderSummaryProductsHeader,
      @NonNull RecyclerView orderSummaryProductsRv,
      @NonNull TextView orderSummaryProductsTitle,
      @NonNull ImageView orderSummaryProductsTitleArrow,
      @NonNull View orderSummaryProductsTitleDiv, @NonNull TextView orderSummaryWarningText,
      @NonNull CardView orderSummaryWarningTextContainer,
      @NonNull ConstraintLayout summaryProductListLayout) {
    this.rootView = rootView;
    this.orderSummaryInformationCircleIv = orderSummaryInformationCircleIv;
    this.orderSummaryProductsHeader = orderSummaryProductsHeader;
    this.orderSummaryProductsRv = orderSummaryProductsRv;
    this.orderSummaryProductsTitle = orderSummaryProductsTitle;
    this.orderSummaryProductsTitleArrow = orderSummaryProductsTitleArrow;
    this.orderSummaryProductsTitleDiv = orderSummaryProductsTitleDiv;
    this.orderSummaryWarningText = orderSummaryWarningText;
    this.orderSummaryWarningTextContainer = orderSummaryWarningTextContainer;
    this.summaryProductListLayout = summaryProductListLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummaryProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root, which bind
    // needs; parent is used only to build layout parameters.
    View root = inflater.inflate(R.layout.view_summary_products, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all eight required IDs; a missing
   * ID gives a NullPointerException and a root of the wrong type gives a ClassCastException.
   */
  @NonNull
  public static ViewSummaryProductsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends the search.
    int id;
    missingId: {
      // Example: a tree with no order_summary_products_rv passes the first two checks, then breaks
      // at the third with id still set to R.id.order_summary_products_rv, and the exception names
      // that ID.
      id = R.id.order_summary_information_circle_iv;
      AppCompatImageView orderSummaryInformationCircleIv = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryInformationCircleIv == null) {
        break missingId;
      }

      id = R.id.order_summary_products_header;
      ConstraintLayout orderSummaryProductsHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryProductsHeader == null) {
        break missingId;
      }

      id = R.id.order_summary_products_rv;
      RecyclerView orderSummaryProductsRv = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryProductsRv == null) {
        break missingId;
      }

      id = R.id.order_summary_products_title;
      TextView orderSummaryProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryProductsTitle == null) {
        break missingId;
      }

      id = R.id.order_summary_products_title_arrow;
      ImageView orderSummaryProductsTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryProductsTitleArrow == null) {
        break missingId;
      }

      id = R.id.order_summary_products_title_div;
      View orderSummaryProductsTitleDiv = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryProductsTitleDiv == null) {
        break missingId;
      }

      id = R.id.order_summary_warning_text;
      TextView orderSummaryWarningText = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryWarningText == null) {
        break missingId;
      }

      id = R.id.order_summary_warning_text_container;
      CardView orderSummaryWarningTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryWarningTextContainer == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself, so no ID check can fail for it;
      // the cast still throws a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout summaryProductListLayout = (ConstraintLayout) rootView;

      return new ViewSummaryProductsBinding((ConstraintLayout) rootView,
          orderSummaryInformationCircleIv, orderSummaryProductsHeader, orderSummaryProductsRv,
          orderSummaryProductsTitle, orderSummaryProductsTitleArrow, orderSummaryProductsTitleDiv,
          orderSummaryWarningText, orderSummaryWarningTextContainer, summaryProductListLayout);
    }
    // Runs only after a break, so id holds the missing view's ID, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
