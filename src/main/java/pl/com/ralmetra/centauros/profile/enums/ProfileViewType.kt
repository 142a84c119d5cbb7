/*
 * Eight constants with no fields, and their order fixes each ordinal.
 */
package pl.com.ralmetra.centauros.profile.enums

enum class ProfileViewType {
    USER_BASE_INFO,
    CAPSULES,
    CARD_INFO,
    FAVOURITE,
    RALMETRA_GO,
    GRID_MODULE,
    COUPONS_CAROUSEL,
    ROSSNE_REGISTER
}
