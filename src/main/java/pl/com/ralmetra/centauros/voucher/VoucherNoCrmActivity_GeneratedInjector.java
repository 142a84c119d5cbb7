/*
 * Declares the single call through which a component fills in a VoucherNoCrmActivity's injected
 * fields.
 */
package pl.com.ralmetra.centauros.voucher;

public interface VoucherNoCrmActivity_GeneratedInjector {
  void injectVoucherNoCrmActivity(VoucherNoCrmActivity voucherNoCrmActivity);
}
