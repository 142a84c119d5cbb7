/*
 * Callback contract with one method that receives the PaymentTile chosen as the payment method.
 */
package pl.com.ralmetra.centauros.payment.interfaces;

import pl.com.ralmetra.centauros.payment.model.PaymentTile;

public interface PaymentMethodFragmentActionListener
{
    void onPaymentMethodSelectedListener( PaymentTile paymentTile );
}
