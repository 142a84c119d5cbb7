/*
 * Binds the gift_card_select_blik layout, which holds text views, two lists, a progress bar and a
 * pay button. bind looks the six views up in a fixed order, storing each in a local and leaving
 * the labelled block at the first null. It builds the instance only when all six are found. The id
 * variable is reassigned before every lookup, so after a break it names the view that was missing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for gift_card_select_blik with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class GiftCardSelectBlikBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView banksCountTextView;

  @NonNull
  public final RecyclerView banksRecyclerView;

  @NonNull
  public final RecyclerView priceAndDiscountRecyclerView;

  @NonNull
  public final TextView priceTextView;

  /**
   * The binding sets no visibility or state on any view; the progress bar and the price text are
   * returned as the layout declares them.
   */
  @NonNull
  public final ProgressBar priceLoader;

  @NonNull
  public final Button payButton;

  private GiftCardSelectBlikBinding(@NonNull LinearLayout rootView,
      @NonNull TextView banksCountTextView,
      @NonNull RecyclerView banksRecyclerView,
      @NonNull RecyclerView priceAndDiscountRecyclerView,
      @NonNull TextView priceTextView,
      @NonNull ProgressBar priceLoader,
      @NonNull Button payButton) {
    this.rootView = rootView;
    this.banksCountTextView = banksCountTextView;
    this.banksRecyclerView = banksRecyclerView;
    this.priceAndDiscountRecyclerView = priceAndDiscountRecyclerView;
    this.priceTextView = priceTextView;
    this.priceLoader = priceLoader;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardSelectBlikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardSelectBlikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below, not by the inflater, so the root that reaches
    // bind is the layout's LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.gift_card_select_blik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardSelectBlikBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.banks_count_text_view;
      TextView banksCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (banksCountTextView == null) {
        break missingId;
      }

      id = R.id.banks_recycler_view;
      RecyclerView banksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (banksRecyclerView == null) {
        break missingId;
      }

      id = R.id.price_and_discount_recycler_view;
      RecyclerView priceAndDiscountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (priceAndDiscountRecyclerView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.price_loader;
      ProgressBar priceLoader = ViewBindings.findChildViewById(rootView, id);
      if (priceLoader == null) {
        break missingId;
      }

      // pay_button is also the id used in gift_card_order_actions, but each binding searches only
      // its own root, so the shared name does not mix the two layouts.
      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // Example: if every view except price_loader is found, the block exits at that check, the
      // constructor is never reached, and the exception names price_loader; pay_button is not
      // looked up.
      return new GiftCardSelectBlikBinding((LinearLayout) rootView, banksCountTextView, banksRecyclerView, priceAndDiscountRecyclerView, priceTextView, priceLoader, payButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
