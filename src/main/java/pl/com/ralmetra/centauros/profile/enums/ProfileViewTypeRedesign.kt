/*
 * Lists view-type keys for profile items, including three phone-verification variants.
 */
package pl.com.ralmetra.centauros.profile.enums

enum class ProfileViewTypeRedesign{
    USER_BASE_INFO,
    ACCORDION,
    GRID_MODULE,
    COUPONS_CAROUSEL,
    OTHERS,
    PHONE_VERIFICATION,
    PHONE_VERIFICATION_EMPTY,
    PHONE_VERIFICATION_WRONG
}
