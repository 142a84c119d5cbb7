/*
 * Wires a PayChangeDialog to its inflated layout. The constructor finds the four button views by
 * id and stores the cash button in the dialog's field. It then attaches a debounced click listener
 * to each button that calls the matching dialog handler. unbind clears that field and removes all
 * four listeners, and it may run only once per binding.
 */
package pl.com.ralmetra.centauros.order.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;

public class PayChangeDialog_ViewBinding implements Unbinder {
  private PayChangeDialog target;

  /**
   * Each view is kept here so that unbind can detach its listener; only the cash button is also a
   * field on the dialog.
   */
  private View changeCashView;

  private View changeBankView;

  private View changeCardOrBlikView;

  private View cancelView;

  @UiThread
  public PayChangeDialog_ViewBinding(final PayChangeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so all four ids must exist in the bound
    // layout; the string only labels that error.
    view = Utils.findRequiredView(source, R.id.change_cash, "field 'changeCashButton' and method 'onClickChangeCash'");
    target.changeCashButton = Utils.castView(view, R.id.change_cash, "field 'changeCashButton'", Button.class);
    changeCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeCash();
      }
    });
    // Only a click handler is bound for this id, so no dialog field is set.
    view = Utils.findRequiredView(source, R.id.change_bank, "method 'onClickChangeBank'");
    changeBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_card_or_blik, "method 'onClickChangeCardOrBlik'");
    changeCardOrBlikView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeCardOrBlik();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PayChangeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw above instead of touching views that were
    // already released.
    this.target = null;

    target.changeCashButton = null;

    changeCashView.setOnClickListener(null);
    changeCashView = null;
    changeBankView.setOnClickListener(null);
    changeBankView = null;
    changeCardOrBlikView.setOnClickListener(null);
    changeCardOrBlikView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
