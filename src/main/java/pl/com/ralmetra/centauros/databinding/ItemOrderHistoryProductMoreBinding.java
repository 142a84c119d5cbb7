/*
 * Binds the item_order_history_product_more layout, a CardView with a moreCount TextView, to typed
 * fields. inflate adds the view to the parent only when asked and then calls bind. bind uses the
 * root as layoutHolderProduct, finds moreCount by id, and throws a NullPointerException naming the
 * id when it is absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ItemOrderHistoryProductMoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView.
   */
  @NonNull
  public final CardView layoutHolderProduct;

  @NonNull
  public final TextView moreCount;

  private ItemOrderHistoryProductMoreBinding(@NonNull CardView rootView,
      @NonNull CardView layoutHolderProduct, @NonNull TextView moreCount) {
    this.rootView = rootView;
    this.layoutHolderProduct = layoutHolderProduct;
    this.moreCount = moreCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryProductMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryProductMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; a non-null parent still determines the layout
    // parameters.
    View root = inflater.inflate(R.layout.item_order_history_product_more, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryProductMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Cast happens first, so a root that is not a CardView throws ClassCastException before
      // moreCount is searched.
      CardView layoutHolderProduct = (CardView) rootView;

      // id is set before the lookup so the break carries R.id.more_count to the message.
      id = R.id.more_count;
      // A view with this id that is not a TextView throws ClassCastException on assignment rather
      // than breaking out.
      TextView moreCount = ViewBindings.findChildViewById(rootView, id);
      if (moreCount == null) {
        break missingId;
      }

      return new ItemOrderHistoryProductMoreBinding((CardView) rootView, layoutHolderProduct,
          moreCount);
    }
    // Reached only through the break; the resource name gives readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
