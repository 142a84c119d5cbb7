/*
 * Declares the single call through which a component fills in a VoucherLoginRequiredActivity's
 * injected fields.
 */
package pl.com.ralmetra.centauros.voucher;

public interface VoucherLoginRequiredActivity_GeneratedInjector {
  void injectVoucherLoginRequiredActivity(VoucherLoginRequiredActivity voucherLoginRequiredActivity);
}
