/*
 * Gives each view kind a fixed Int id and finds the kind from an id.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.model

enum class VoucherBenefitViewType(val viewType: Int) {

    HEADER(0),
    VOUCHER(1),
    CODE(2),
    SEPARATOR(3),
    TERMS_AND_CONDITIONS(5),
    TIMER(9);

    companion object {
        /**
         * first throws NoSuchElementException for an id with no case, such as 4 or 6.
         */
        fun fromViewType(viewType: Int) = VoucherBenefitViewType.values().first { voucherBenefitViewType -> voucherBenefitViewType.viewType == viewType }
    }
}
