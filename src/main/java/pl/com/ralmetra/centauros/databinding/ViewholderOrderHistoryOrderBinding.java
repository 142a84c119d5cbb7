/*
 * Binds an order card of the order history: a root LinearLayout plus eight required children,
 * among them a status CardView, a copy ImageView, a details LinearLayout and a nested
 * RecyclerView. The inflate overloads load the layout and delegate to bind. bind looks the
 * children up one by one and builds the object only if all eight are found, so every public field
 * is non-null afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Fields are public final and set only in the private constructor, so a binding always points at
 * one fixed set of views.
 */
public final class ViewholderOrderHistoryOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewStatus;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout detailsButton;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleOrder;

  private ViewholderOrderHistoryOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewStatus, @NonNull ImageView copyButton,
      @NonNull TextView dateTextView, @NonNull LinearLayout detailsButton,
      @NonNull TextView orderStatus, @NonNull TextView priceTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleOrder) {
    this.rootView = rootView;
    this.cardViewStatus = cardViewStatus;
    this.copyButton = copyButton;
    this.dateTextView = dateTextView;
    this.detailsButton = detailsButton;
    this.orderStatus = orderStatus;
    this.priceTextView = priceTextView;
    this.recyclerView = recyclerView;
    this.titleOrder = titleOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOrderHistoryOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOrderHistoryOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params based on parent but
    // returns the root itself rather than parent, which bind needs. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.viewholder_order_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOrderHistoryOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Lookups run in declaration order, card_view_status first, then copy_button and so on. When
    // several children are absent, only the first of them is reported.
    missingId: {
      id = R.id.card_view_status;
      CardView cardViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStatus == null) {
        break missingId;
      }

      id = R.id.copy_button;
      ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.details_button;
      LinearLayout detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The nested RecyclerView is only located here; this class sets no adapter or layout manager
      // on it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_order;
      TextView titleOrder = ViewBindings.findChildViewById(rootView, id);
      if (titleOrder == null) {
        break missingId;
      }

      return new ViewholderOrderHistoryOrderBinding((LinearLayout) rootView, cardViewStatus,
          copyButton, dateTextView, detailsButton, orderStatus, priceTextView, recyclerView,
          titleOrder);
    }
    // Turns the numeric ID into a readable name for the exception message, such as
    // pl.com.ralmetra.centauros:id/title_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
