/*
 * Declares the single call through which a component fills in a VoucherDetailsActivity's injected
 * fields.
 */
package pl.com.ralmetra.centauros.voucher;

public interface VoucherDetailsActivity_GeneratedInjector {
  void injectVoucherDetailsActivity(VoucherDetailsActivity voucherDetailsActivity);
}
