/*
 * Exposes the single RecyclerView of the gift_card_order_details layout through a typed field.
 * Inflating goes through bind, which looks the list up by recycler_view_details below the root and
 * fails with a NullPointerException naming that id when it is absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for gift_card_order_details with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class GiftCardOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view bound; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewDetails;

  private GiftCardOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewDetails) {
    this.rootView = rootView;
    this.recyclerViewDetails = recyclerViewDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to be resolved against and the
    // view is not attached, so the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_card_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view_details;
      RecyclerView recyclerViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetails == null) {
        break missingId;
      }

      return new GiftCardOrderDetailsBinding((LinearLayout) rootView, recyclerViewDetails);
    }
    // getResourceName turns the int id into its package:type/entry name, here the
    // recycler_view_details entry, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
