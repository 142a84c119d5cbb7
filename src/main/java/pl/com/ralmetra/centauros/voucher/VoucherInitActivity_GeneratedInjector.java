/*
 * Declares the single call through which a component fills in a VoucherInitActivity's injected
 * fields.
 */
package pl.com.ralmetra.centauros.voucher;

public interface VoucherInitActivity_GeneratedInjector {
  void injectVoucherInitActivity(VoucherInitActivity voucherInitActivity);
}
