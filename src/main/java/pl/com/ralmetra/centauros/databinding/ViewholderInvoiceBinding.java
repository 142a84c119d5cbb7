/*
 * Inflates or wraps the invoice row layout and exposes typed references to its views: a root
 * LinearLayout with change, delete and viewName TextViews. Both inflate overloads hand the
 * inflated root to bind. bind looks each child up by ID in a fixed order and stops at the first
 * one that is absent. Otherwise it builds a holder whose fields never change, and callers read the
 * root through getRoot and the children through the public fields.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child with this ID.
   */
  @NonNull
  public final TextView viewName;

  private ViewholderInvoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView change,
      @NonNull TextView delete, @NonNull LinearLayout mainContainer, @NonNull TextView viewName) {
    this.rootView = rootView;
    this.change = change;
    this.delete = delete;
    this.mainContainer = mainContainer;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflater gets no parent and no attach, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the layout root rather than the parent.
    // Attaching is then done by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. A break out of this labeled block leaves
    // it naming the first missing view, which the code after the block reports.
    missingId: {
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // No lookup happens here. The cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.view_name;
      TextView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      return new ViewholderInvoiceBinding((LinearLayout) rootView, change, delete, mainContainer,
          viewName);
    }
    // getResourceName turns the numeric ID into its resource name. For example, if only the delete
    // lookup fails, the message ends with the name of the delete ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
