/*
 * Declares the call that injects a PaymentTypeActivityV6 instance.
 */
package pl.com.ralmetra.centauros.payment;

public interface PaymentTypeActivityV6_GeneratedInjector {
    void injectPaymentTypeActivityV6(PaymentTypeActivityV6 paymentTypeActivityV6);
}
