/*
 * Maps schema strings to voucher kinds, with UNKNOWN as the fallback kind.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.model

enum class VoucherBenefitSchemaEnum(val schema: String) {

    VOUCHER_TEXT("voucher-text"),
    VOUCHER_QR("voucher-qr"),
    VOUCHER_BARCODE("voucher-barcode"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Compares value to each schema ignoring case, so "Voucher-QR" gives VOUCHER_QR, while
         * null or unmatched input gives UNKNOWN.
         */
        fun from(value: String?) = entries.firstOrNull { voucherBenefitSchemaEnum ->
            voucherBenefitSchemaEnum.schema.equals(value, ignoreCase = true)
        } ?: UNKNOWN
    }
}
