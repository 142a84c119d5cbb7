/*
 * Gives each message constant a fixed string key and turns a key back into its constant through
 * getMessageById. The constant names are not built from the keys by one rule. Some names carry an
 * SNG_ prefix and some do not, and spellings differ: SNG_PRODUCT_LIST_HEADER holds
 * "SNG_productsList_header". A lookup therefore matches the key string, never the constant name.
 */
package pl.com.ralmetra.centauros.takeAndGo.enums

/**
 * type is the key that getMessageById compares. The match is exact and case-sensitive, so editing
 * one of these strings changes which incoming id resolves to that constant, while renaming the
 * constant does not.
 */
enum class TakeAndGoMessageType(val type : String) {
    WAY_IMPLEMENTATION_HEADER("SNG_onboarding_wayImplementation_header"),
    RALMETRA_GO_TITLE("SNG_onboarding_wayImplementation_RalmetraGo_title"),
    WAY_IMPLEMENTATION_RALMETRA_GO_SUBTITLE("SNG_onboarding_wayImplementation_RalmetraGo_subtitle"),
    WAY_IMPLEMENTATION_TRADITIONAL_SHOPPING_TITLE("SNG_onboarding_wayImplementation_TraditionalShopping_title"),
    WAY_IMPLEMENTATION_TRADITIONAL_SHOPPING_SUBTITLE("SNG_onboarding_wayImplementation_TraditionalShopping_subtitle"),
    AGREEMENT_SCREEN_TITLE("SNG_onboarding_serviceActivation_title"),
    AGREEMENT_SCREEN_DESCRIPTION("SNG_onboarding_serviceActivation_description"),
    AGREEMENT_SCREEN_AGREEMENT("SNG_onboarding_serviceActivation_agreements"),
    AGREEMENT_SCREEN_BUTTON("SNG_onboarding_serviceActivation_button"),
    ONBOARDING_SCREEN_HEADER("SNG_onboarding_serviceActivation_header"),
    ONBOARDING_SERVICE_ACTIVATION_ANIMATION("SNG_onboarding_serviceActivation_animation"),
    ONBOARDING_SERVICE_ACTIVATION_BACKGROUNDIMAGE("SNG_onboarding_serviceActivation_backgroundImage"),
    ONBOARDING_SERVICE_ACTIVATION_SUCCESS_HEADER("SNG_onboarding_serviceActivationSuccess_header"),
    ONBOARDING_SERVICE_ACTIVATION_SUCCESS_TITLE("SNG_onboarding_serviceActivationSuccess_title"),
    SNG_ONBOARDING_SERVICE_ACTIVATION_SUCCESS_DESCRIPTION("SNG_onboarding_serviceActivationSuccess_description"),
    SNG_ONBOARDING_SERVICE_ACTIVATION_SUCCESS_BUTTON("SNG_onboarding_serviceActivationSuccess_button"),
    SNG_ONBOARDING_SERVICE_ACTIVATION_SUCCESS_ANIMATION("SNG_onboarding_serviceActivationSuccess_animation"),
    SNG_ONBOARDING_SERVICE_ACTIVATION_SUCCESS_BACKGROUNDIMAGE("SNG_onboarding_serviceActivationSuccess_backgroundImage"),

    /**
     * From here to the end of the list every constant name begins with SNG_, yet the keys still do
     * not follow the names by a simple rule.
     */
    SNG_ONBOARDING_WELCOME_HEADER("SNG_onboarding_welcome_header"),
    SNG_ONBOARDING_SERVICE_CAMERA_TITLE("SNG_onboarding_serviceCamera_title"),
    SNG_ONBOARDING_SERVICE_CAMERA_DESCRIPTION("SNG_onboarding_serviceCamera_description"),
    SNG_ONBOARDING_SERVICE_CAMERA_BUTTON("SNG_onboarding_serviceCamera_button"),
    SNG_ONBOARDING_SERVICE_WIFI_TITLE("SNG_onboarding_serviceWiFi_title"),
    SNG_ONBOARDING_SERVICE_WIFI_DESCRIPTION("SNG_onboarding_serviceWiFi_description"),
    SNG_ONBOARDING_SERVICE_WIFI_BUTTON("SNG_onboarding_serviceWiFi_button"),
    SNG_ONBOARDING_SERVICE_RECEIPT_DESCRIPTION("SNG_onboarding_serviceReceipt_description"),
    SNG_ONBOARDING_SERVICE_RECEIPT_BUTTON("SNG_onboarding_serviceReceipt_button"),
    SNG_ONBOARDING_ALCOHOL_TITLE("SNG_onboarding_alcohol_title"),
    /**
     * These two constant names use ALKOHOL while their keys use alcohol. Lookup goes by the key,
     * so "SNG_onboarding_alcohol_description" finds SNG_ONBOARDING_ALKOHOL_DESCRIPTION.
     */
    SNG_ONBOARDING_ALKOHOL_DESCRIPTION("SNG_onboarding_alcohol_description"),
    SNG_ONBOARDING_ALKOHOL_SCAN_LABEL("SNG_onboarding_alcohol_scan_label"),
    SNG_ONBOARDING_PAYMENT_FAILED_TITLE("SNG_onboarding_paymentFailed_title"),
    SNG_ONBOARDING_PAYMENT_FAILED_DESCRIPTION("SNG_onboarding_paymentFailed_description"),
    SNG_ONBOARDING_WELCOME_TITLE("SNG_onboarding_welcome_title"),
    SNG_ONBOARDING_WELCOME_DESCRIPTION("SNG_onboarding_welcome_description"),
    SNG_ONBOARDING_WELCOME_ANIMATION("SNG_onboarding_welcome_animation"),
    SNG_ONBOARDING_WELCOME_BACKGROUNDIMAGE("SNG_onboarding_welcome_backgroundImage"),
    SNG_SCANNER_QR_HEADER("SNG_scanner_qr_header"),
    SNG_SCANNER_QR_DESCRIPTION("SNG_scanner_qr_description"),
    SNG_SCANNER_PRODUCT_HEADER("SNG_scanner_product_header"),
    SNG_SCANNER_PRODUCT_DESCRIPTION("SNG_scanner_product_description"),
    SNG_EMPTY_LIST_HEADER("SNG_emptyList_header"),
    SNG_EMPTY_LIST_TITLE("SNG_emptyList_title"),
    SNG_EMPTY_LIST_DESCRIPTION("SNG_emptyList_description"),
    SNG_EMPTY_LIST_ANIMATION("SNG_emptyList_animation"),
    SNG_SCANNER_ENTER_CODE_HEADER("SNG_scanner_enterCode_header"),
    SNG_PRODUCT_LIST_HEADER("SNG_productsList_header"),
    SNG_PRODUCT_LIST_DESCRIPTION("SNG_productsList_description"),
    SNG_CANCELING_HEADER("SNG_canceling_header"),
    SNG_CANCELING_TITLE("SNG_canceling_title"),
    SNG_CANCELING_DESCRIPTION("SNG_canceling_description"),
    SNG_CANCELING_ANIMATION("SNG_canceling_animation"),
    SNG_SUMMARY_HEADER("SNG_summary_header"),
    SNG_SUMMARY_DESCRIPTION("SNG_summary_description"),
    SNG_SUMMARY_SUBDESCRIPTION("SNG_summary_subdescription"),
    SNG_LIST_PLUS_WELCOME_HEADER("SNG_listPlus_welcome_header"),
    SNG_LIST_PLUS_WELCOME_TITLE("SNG_listPlus_welcome_title"),
    SNG_LIST_PLUS_WELCOME_DESCRIPTION("SNG_listPlus_welcome_description"),
    SNG_LIST_PLUS_WELCOME_ANIMATION("SNG_listPlus_welcome_animation"),
    SNG_LIST_PLUS_ALMOST_READY_HEADER("SNG_listPlus_almostReady_header"),
    SNG_LIST_PLUS_ALMOST_READY_TITLE("SNG_listPlus_almostReady_title"),
    SNG_LIST_PLUS_ALMOST_READY_ANIMATION("SNG_listPlus_almostReady_animation"),
    SNG_FINISH_TITLE("SNG_finish_title"),
    SNG_FINISH_DESCRIPTION("SNG_finish_description"),
    SNG_FINISH_BUTTON("SNG_finish_button"),
    SNG_FINISH_ANIMATION("SNG_finish_animation"),
    SNG_GEO_ON_IN_SHOP("SNG_geo_on_in_shop"),
    SNG_GEO_ON_NEAR_SHOP("SNG_geo_on_near_shop"),
    SNG_GEO_OFF_DESCRIPTION("SNG_geo_off_description"),
    SNG_GEO_OFF_HEADER("SNG_geo_off_header"),
    /**
     * The GPS and scan-QR roles exist only in the constant names, because the keys just number the
     * buttons. "SNG_geo_off_button1" resolves to SNG_GEO_OFF_BUTTON_GPS and "SNG_geo_off_button2"
     * resolves to SNG_GEO_OFF_BUTTON_SCAN_QR.
     */
    SNG_GEO_OFF_BUTTON_GPS("SNG_geo_off_button1"),
    SNG_GEO_OFF_BUTTON_SCAN_QR("SNG_geo_off_button2"),
    SNG_GEO_DISTANCE("SNG_geo_distance"),
    SNG_PENDING_PAYMENT_TITLE("SNG_pending_payment_title"),
    SNG_PENDING_PAYMENT_DESCRIPTION("SNG_pending_payment_description"),
    SNG_LISTPLUS_ALMOSTREADY_BUTTON_FIRST("SNG_listPlus_almostReady_button_first"),
    SNG_LISTPLUS_ALMOSTREADY_BUTTON_SECOND("SNG_listPlus_almostReady_button_second"),
    SNG_CHECK_PRODUCTS_TITLE("SNG_check_products_title"),
    SNG_CHECK_PRODUCTS_DESCRIPTION("SNG_check_products_description"),
    SNG_CHECK_PRODUCTS_BUTTON_FIRST("SNG_check_products_button_first"),
    SNG_CHECK_PRODUCTS_BUTTON_SECOND("SNG_check_products_button_second"),
    SNG_INVOICE_PAYMENT_INFO("SNG_invoice_payment_info"),
    SNG_INVOICE_INFO("SNG_invoice_info"),
    /**
     * The key ends in confirmation_time rather than info, so
     * getMessageById("SNG_pending_payment_info") returns null and not this constant.
     */
    SNG_PENDING_PAYMENT_INFO("SNG_pending_payment_confirmation_time"),
    /**
     * The semicolon closes the constant list; Kotlin requires it here because the enum body goes
     * on with a companion object.
     */
    SNG_HISTORY_DETAILS_BARCODE_DESCRIPTION("SNG_history_details_barcode_description");

    companion object {
        /**
         * Scans values() in declaration order and returns the first constant whose type equals
         * messageId, or null when none matches. values() builds a new array on each call, so every
         * lookup is a linear pass over all constants. For example, "SNG_finish_title" returns
         * SNG_FINISH_TITLE, but "sng_finish_title" returns null because the comparison is
         * case-sensitive.
         */
        fun getMessageById(messageId : String): TakeAndGoMessageType? {
            return TakeAndGoMessageType.values().firstOrNull {
                it.type == messageId
            }
        }


    }
}
