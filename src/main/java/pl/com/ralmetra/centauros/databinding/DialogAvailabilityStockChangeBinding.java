/*
 * Binds the stock-change dialog layout to typed fields: a list, two buttons, a close image, a
 * linear container and two text views. Callers use either inflate method or pass an already
 * inflated view to bind. bind finds the seven children one by one under the root and passes them
 * with the root to the private constructor. A binding is returned only when every lookup succeeds;
 * otherwise a NullPointerException names the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class DialogAvailabilityStockChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the list view is bound here. No adapter or layout manager is set in this class, so
   * callers must attach them before any items appear.
   */
  @NonNull
  public final RecyclerView availabilityStockChangeList;

  @NonNull
  public final MaterialButton buttonFinishAndPay;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final ImageView dialogOptionsClose;

  /**
   * Bound like the other views and held only so callers can reach it; the binding itself does
   * nothing with it.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView txtProductStockMessage;

  private DialogAvailabilityStockChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView availabilityStockChangeList, @NonNull MaterialButton buttonFinishAndPay,
      @NonNull MaterialButton buttonOk, @NonNull ImageView dialogOptionsClose,
      @NonNull LinearLayout linear, @NonNull TextView textView20,
      @NonNull TextView txtProductStockMessage) {
    this.rootView = rootView;
    this.availabilityStockChangeList = availabilityStockChangeList;
    this.buttonFinishAndPay = buttonFinishAndPay;
    this.buttonOk = buttonOk;
    this.dialogOptionsClose = dialogOptionsClose;
    this.linear = linear;
    this.textView20 = textView20;
    this.txtProductStockMessage = txtProductStockMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvailabilityStockChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout attributes are not applied against any
    // container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvailabilityStockChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does. This requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_availability_stock_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvailabilityStockChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup whose result is null decides which id the exception names. Example: if
      // both buttons are missing, the list passes, id is R.id.button_finish_and_pay at the break,
      // and button_ok is never checked.
      id = R.id.availability_stock_change_list;
      RecyclerView availabilityStockChangeList = ViewBindings.findChildViewById(rootView, id);
      if (availabilityStockChangeList == null) {
        break missingId;
      }

      id = R.id.button_finish_and_pay;
      MaterialButton buttonFinishAndPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinishAndPay == null) {
        break missingId;
      }

      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.dialog_options_close;
      ImageView dialogOptionsClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogOptionsClose == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.txtProductStockMessage;
      TextView txtProductStockMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtProductStockMessage == null) {
        break missingId;
      }

      // The root cast runs only after all seven children are found. It throws ClassCastException
      // if the layout's top view is not a RelativeLayout.
      return new DialogAvailabilityStockChangeBinding((RelativeLayout) rootView,
          availabilityStockChangeList, buttonFinishAndPay, buttonOk, dialogOptionsClose, linear,
          textView20, txtProductStockMessage);
    }
    // The id still holds the value from the failed lookup, so the resource name printed is the one
    // that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
