/*
 * Declares one method that injects dependencies into a VoucherBenefitDetailsActivity.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit;

public interface VoucherBenefitDetailsActivity_GeneratedInjector {
  void injectVoucherBenefitDetailsActivity(VoucherBenefitDetailsActivity voucherBenefitDetailsActivity);
}
