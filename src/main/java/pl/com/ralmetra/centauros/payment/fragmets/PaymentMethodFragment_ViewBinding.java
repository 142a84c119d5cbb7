/*
 * Binds PaymentMethodFragment's recycler: the constructor looks it up in the inflated view and
 * assigns it, and unbind clears it again. A second unbind throws IllegalStateException.
 */
package pl.com.ralmetra.centauros.payment.fragmets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;

public class PaymentMethodFragment_ViewBinding implements Unbinder {
  private PaymentMethodFragment target;

  public PaymentMethodFragment_ViewBinding(PaymentMethodFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the quoted field name goes
    // into that error message.
    target.paymentRecycler = Utils.findRequiredViewAsType(source, R.id.paymentRecycler, "field 'paymentRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentRecycler = null;
  }
}
