/*
 * Holds the MaterialCardView root of the item_take_and_go_add_invoice_single layout with its
 * FloatingActionButton and TextView. The child IDs and types match those bound by
 * ItemTakeAndGoAddInvoiceBinding, but the inflated layout resource differs. inflate passes the new
 * tree to bind, which can also wrap an existing view and throws naming the first required child it
 * cannot find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for the ItemTakeAndGoAddInvoiceSingle layout.
 */
public final class ItemTakeAndGoAddInvoiceSingleBinding implements ViewBinding {

  private final MaterialCardView rootView;

  public final FloatingActionButton fabAddInvoice;

  public final TextView txtAddInvoice;

  private ItemTakeAndGoAddInvoiceSingleBinding(MaterialCardView rootView,
      FloatingActionButton fabAddInvoice, TextView txtAddInvoice) {
    this.rootView = rootView;
    this.fabAddInvoice = fabAddInvoice;
    this.txtAddInvoice = txtAddInvoice;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemTakeAndGoAddInvoiceSingleBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  public static ItemTakeAndGoAddInvoiceSingleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is not attached here; addView below does that when asked, and it then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_take_and_go_add_invoice_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTakeAndGoAddInvoiceSingleBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fab_add_invoice;
      FloatingActionButton fabAddInvoice = ViewBindings.findChildViewById(rootView, id);
      if (fabAddInvoice == null) {
        break missingId;
      }

      // This is reached only after the fab was found, so a failure here reports txt_add_invoice.
      id = R.id.txt_add_invoice;
      TextView txtAddInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txtAddInvoice == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView makes this cast throw ClassCastException.
      return new ItemTakeAndGoAddInvoiceSingleBinding((MaterialCardView) rootView, fabAddInvoice,
          txtAddInvoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
