/*
 * Holds the LinearLayout root of the item_order_payment_value_info layout together with its title
 * and value TextViews, found once so callers need no further lookups. Both inflate overloads build
 * the view tree and hand it to bind, which can also be called on a view that was already inflated.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for the ItemOrderPaymentValueInfo layout.
 */
public final class ItemOrderPaymentValueInfoBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final TextView title;

  public final TextView value;

  private ItemOrderPaymentValueInfoBinding(LinearLayout rootView, TextView title, TextView value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOrderPaymentValueInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOrderPaymentValueInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater apply that container's layout
    // parameters; parent must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.item_order_payment_value_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderPaymentValueInfoBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemOrderPaymentValueInfoBinding((LinearLayout) rootView, title, value);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
