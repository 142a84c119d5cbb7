/*
 * Exposes the views of the take_and_go_order_history_details layout. These are a loader, a
 * RecyclerView for the details, a plain shadow View, and a container that holds the pay button.
 * Callers get a binding from an inflate method or from bind on an existing tree. bind resolves
 * five ids in order and stops at the first one that is absent. A successful bind hands the same
 * view objects to the private constructor, so the fields and the tree share those instances.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Holds the views of R.layout.take_and_go_order_history_details that the code binds, all of them required.
 */
public final class TakeAndGoOrderHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RalmetraProgressBar loader;

  @NonNull
  public final RecyclerView recyclerViewDetails;

  /**
   * Declared as plain View, so the layout element with id shadow may be any widget type.
   */
  @NonNull
  public final View shadow;

  /**
   * The pay button's container is kept separately from btnPay, so the whole block can be handled
   * apart from the button itself.
   */
  @NonNull
  public final LinearLayout containerButtonPay;

  @NonNull
  public final MaterialButton btnPay;

  private TakeAndGoOrderHistoryDetailsBinding(@NonNull LinearLayout rootView, @NonNull RalmetraProgressBar loader, @NonNull RecyclerView recyclerViewDetails, @NonNull View shadow, @NonNull LinearLayout containerButtonPay, @NonNull MaterialButton btnPay) {
    this.rootView = rootView;
    this.loader = loader;
    this.recyclerViewDetails = recyclerViewDetails;
    this.shadow = shadow;
    this.containerButtonPay = containerButtonPay;
    this.btnPay = btnPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakeAndGoOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left without LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakeAndGoOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true calls addView on it and
    // therefore needs it to be non-null.
    View root = inflater.inflate(R.layout.take_and_go_order_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakeAndGoOrderHistoryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order is loader, recyclerViewDetails, shadow, containerButtonPay, btnPay. If both shadow
      // and btnPay are absent, the error names shadow.
      id = R.id.loader;
      RalmetraProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recyclerViewDetails;
      RecyclerView recyclerViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetails == null) {
        break missingId;
      }

      id = R.id.shadow;
      // Unlike the other lookups, this one cannot fail on the widget type, only on the id being
      // absent.
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.containerButtonPay;
      LinearLayout containerButtonPay = ViewBindings.findChildViewById(rootView, id);
      if (containerButtonPay == null) {
        break missingId;
      }

      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // Reached only when all five views are found. The layout root must be a LinearLayout or the
      // cast throws.
      return new TakeAndGoOrderHistoryDetailsBinding((LinearLayout) rootView, loader, recyclerViewDetails, shadow, containerButtonPay, btnPay);
    }
    // Builds the exception text from id, which still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
