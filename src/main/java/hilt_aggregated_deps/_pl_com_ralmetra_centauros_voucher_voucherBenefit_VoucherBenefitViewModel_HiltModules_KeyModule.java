/*
 * Declares an empty public class with no fields or methods.
 */
package hilt_aggregated_deps;

public class _pl_com_ralmetra_centauros_voucher_voucherBenefit_VoucherBenefitViewModel_HiltModules_KeyModule {
}
