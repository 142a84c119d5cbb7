/*
 * Gives typed access to the stock price change dialog's three buttons and its item list. Both
 * inflate overloads inflate dialog_product_stock_price_change detached and pass the root to bind.
 * bind resolves the four ids in a fixed order and either builds the instance or throws a
 * NullPointerException that names the first id it could not find.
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

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

/**
 * Holds the views of dialog_product_stock_price_change: the close, confirm and cancel buttons and the items list.
 */
public final class DialogProductStockPriceChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * This class only holds the RecyclerView found at R.id.items_list; it sets no adapter on it.
   */
  @NonNull
  public final RecyclerView itemsList;

  /**
   * The constructor is private, and its arguments arrive from bind already checked against null.
   */
  private DialogProductStockPriceChangeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton closeButton, @NonNull MaterialButton confirmButton,
      @NonNull RecyclerView itemsList) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.itemsList = itemsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductStockPriceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductStockPriceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it; the addView below adds it only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_product_stock_price_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductStockPriceChangeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the labeled block with id still naming that view, and the code
    // after the block reports it. The label and the String below can share the name missingId
    // because labels have their own namespace.
    int id;
    missingId: {
      // The checks run cancel, close, confirm, then items; if only confirm_button is missing, the
      // first two pass and the error names confirm_button.
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      // All four views are non-null here; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogProductStockPriceChangeBinding((LinearLayout) rootView, cancelButton, closeButton, confirmButton,
          itemsList);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
