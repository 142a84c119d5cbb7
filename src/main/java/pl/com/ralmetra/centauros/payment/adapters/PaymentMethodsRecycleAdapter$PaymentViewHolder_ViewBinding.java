/*
 * Finds the image, title and group views of one payment row inside a source view and stores them
 * in the holder's fields. unbind then nulls those fields, and it may run only once per binding.
 */
package pl.com.ralmetra.centauros.payment.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;

public class PaymentMethodsRecycleAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodsRecycleAdapter.PaymentViewHolder target;

  public PaymentMethodsRecycleAdapter$PaymentViewHolder_ViewBinding(
      PaymentMethodsRecycleAdapter.PaymentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.paymentImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'paymentImage'", ImageView.class);
    target.paymentTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'paymentTitle'", VectorDrawableTextView.class);
    target.paymentGroup = Utils.findRequiredViewAsType(source, R.id.paymentGroup, "field 'paymentGroup'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PaymentMethodsRecycleAdapter.PaymentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call fail the check above.
    this.target = null;

    target.paymentImage = null;
    target.paymentTitle = null;
    target.paymentGroup = null;
  }
}
