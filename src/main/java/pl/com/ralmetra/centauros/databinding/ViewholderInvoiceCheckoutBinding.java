/*
 * Wraps the invoice checkout layout, whose root is a LinearLayout holding three LinearLayout
 * containers, an icon, a RecyclerView, a Switch and a title TextView. The inflate overloads
 * inflate R.layout.viewholder_invoice_checkout and pass the root to bind. bind resolves the seven
 * children in a fixed order and either builds a holder with every field set or throws a
 * NullPointerException naming the first missing ID. The fields are final, so a binding keeps
 * pointing at the same views for its whole life.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderInvoiceCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerDisable;

  @NonNull
  public final LinearLayout containerList;

  @NonNull
  public final LinearLayout containerRecycler;

  @NonNull
  public final ImageView iconList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Switch switchInvoice;

  @NonNull
  public final TextView titleList;

  private ViewholderInvoiceCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerDisable, @NonNull LinearLayout containerList,
      @NonNull LinearLayout containerRecycler, @NonNull ImageView iconList,
      @NonNull RecyclerView recyclerView, @NonNull Switch switchInvoice,
      @NonNull TextView titleList) {
    this.rootView = rootView;
    this.containerDisable = containerDisable;
    this.containerList = containerList;
    this.containerRecycler = containerRecycler;
    this.iconList = iconList;
    this.recyclerView = recyclerView;
    this.switchInvoice = switchInvoice;
    this.titleList = titleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInvoiceCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for a standalone view: it passes a null parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInvoiceCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that root is the layout's own top view. addView then
    // attaches it, which fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_invoice_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInvoiceCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from container_disable down to title_list. If several views are missing, the
    // break at the earliest one wins, so only container_disable would be reported when both it and
    // title_list are absent.
    missingId: {
      id = R.id.container_disable;
      LinearLayout containerDisable = ViewBindings.findChildViewById(rootView, id);
      if (containerDisable == null) {
        break missingId;
      }

      id = R.id.container_list;
      LinearLayout containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.container_recycler;
      LinearLayout containerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (containerRecycler == null) {
        break missingId;
      }

      id = R.id.icon_list;
      ImageView iconList = ViewBindings.findChildViewById(rootView, id);
      if (iconList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // This only locates the RecyclerView. No adapter or layout manager is set here, so the
      // caller must supply them before it shows items.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_invoice;
      Switch switchInvoice = ViewBindings.findChildViewById(rootView, id);
      if (switchInvoice == null) {
        break missingId;
      }

      id = R.id.title_list;
      TextView titleList = ViewBindings.findChildViewById(rootView, id);
      if (titleList == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a layout whose top view is not a LinearLayout fails
      // here with ClassCastException rather than the missing-ID error.
      return new ViewholderInvoiceCheckoutBinding((LinearLayout) rootView, containerDisable,
          containerList, containerRecycler, iconList, recyclerView, switchInvoice, titleList);
    }
    // id still holds the ID whose lookup returned null, and getResourceName converts it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
