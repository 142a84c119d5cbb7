/*
 * Wraps the summary invoice layout: the ConstraintLayout root doubles as invoiceLayout, and bind
 * looks up a title TextView, a divider View and a value TextView beneath it. inflate feeds the new
 * root to bind, so every instance holds all four views, and a missing child ends in a
 * NullPointerException naming its id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewSummaryInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, reachable through a public field.
   */
  @NonNull
  public final ConstraintLayout invoiceLayout;

  @NonNull
  public final TextView invoiceTitle;

  @NonNull
  public final View invoiceTitleDiv;

  @NonNull
  public final TextView invoiceValue;

  private ViewSummaryInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout invoiceLayout, @NonNull TextView invoiceTitle,
      @NonNull View invoiceTitleDiv, @NonNull TextView invoiceValue) {
    this.rootView = rootView;
    this.invoiceLayout = invoiceLayout;
    this.invoiceTitle = invoiceTitle;
    this.invoiceTitleDiv = invoiceTitleDiv;
    this.invoiceValue = invoiceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummaryInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_summary_invoice, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSummaryInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is taken by a cast instead of a lookup, since it is the invoice layout itself; a
      // root that is not a ConstraintLayout throws ClassCastException here, before any id is
      // checked.
      ConstraintLayout invoiceLayout = (ConstraintLayout) rootView;

      // Lookups run title, divider, value; if the title is missing, id is invoice_title when the
      // block is left, and that name appears in the message.
      id = R.id.invoice_title;
      TextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      id = R.id.invoice_title_div;
      View invoiceTitleDiv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleDiv == null) {
        break missingId;
      }

      id = R.id.invoice_value;
      TextView invoiceValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceValue == null) {
        break missingId;
      }

      return new ViewSummaryInvoiceBinding((ConstraintLayout) rootView, invoiceLayout, invoiceTitle,
          invoiceTitleDiv, invoiceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
