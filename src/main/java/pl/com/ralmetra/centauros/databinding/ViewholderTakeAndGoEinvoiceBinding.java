/*
 * Binds the viewholder_take_and_go_einvoice layout, whose LinearLayout root holds six text views.
 * inflate builds the tree and hands it to bind, which fetches the text views by id in a fixed
 * order. The first one absent stops the lookups and is named in a NullPointerException; otherwise
 * every view is stored in a new instance. The root is stored twice, as rootView and as
 * invoiceLayout.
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

public final class ViewholderTakeAndGoEinvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView change;

  /**
   * Holds the root LinearLayout, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout invoiceLayout;

  @NonNull
  public final TextView takeAndGoAddress;

  @NonNull
  public final TextView takeAndGoCity;

  @NonNull
  public final TextView takeAndGoDelete;

  @NonNull
  public final TextView takeAndGoName;

  @NonNull
  public final TextView takeAndGoNip;

  private ViewholderTakeAndGoEinvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView change, @NonNull LinearLayout invoiceLayout,
      @NonNull TextView takeAndGoAddress, @NonNull TextView takeAndGoCity,
      @NonNull TextView takeAndGoDelete, @NonNull TextView takeAndGoName,
      @NonNull TextView takeAndGoNip) {
    this.rootView = rootView;
    this.change = change;
    this.invoiceLayout = invoiceLayout;
    this.takeAndGoAddress = takeAndGoAddress;
    this.takeAndGoCity = takeAndGoCity;
    this.takeAndGoDelete = takeAndGoDelete;
    this.takeAndGoName = takeAndGoName;
    this.takeAndGoNip = takeAndGoNip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTakeAndGoEinvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTakeAndGoEinvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, root is the inflated layout itself; a given
    // parent only supplies layout params until added by hand below.
    View root = inflater.inflate(R.layout.viewholder_take_and_go_einvoice, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTakeAndGoEinvoiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the error name the missing view; for example,
      // if take_and_go_city is absent, change and take_and_go_address were found, id is
      // take_and_go_city, and the delete, name and nip lookups never run.
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      // Not a lookup: the root is cast, and a root of another type throws ClassCastException here.
      LinearLayout invoiceLayout = (LinearLayout) rootView;

      id = R.id.take_and_go_address;
      TextView takeAndGoAddress = ViewBindings.findChildViewById(rootView, id);
      if (takeAndGoAddress == null) {
        break missingId;
      }

      id = R.id.take_and_go_city;
      TextView takeAndGoCity = ViewBindings.findChildViewById(rootView, id);
      if (takeAndGoCity == null) {
        break missingId;
      }

      id = R.id.take_and_go_delete;
      TextView takeAndGoDelete = ViewBindings.findChildViewById(rootView, id);
      if (takeAndGoDelete == null) {
        break missingId;
      }

      id = R.id.take_and_go_name;
      TextView takeAndGoName = ViewBindings.findChildViewById(rootView, id);
      if (takeAndGoName == null) {
        break missingId;
      }

      id = R.id.take_and_go_nip;
      TextView takeAndGoNip = ViewBindings.findChildViewById(rootView, id);
      if (takeAndGoNip == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, which keeps the @NonNull fields
      // true.
      return new ViewholderTakeAndGoEinvoiceBinding((LinearLayout) rootView, change, invoiceLayout,
          takeAndGoAddress, takeAndGoCity, takeAndGoDelete, takeAndGoName, takeAndGoNip);
    }
    // Reached only by a break, with id on the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
