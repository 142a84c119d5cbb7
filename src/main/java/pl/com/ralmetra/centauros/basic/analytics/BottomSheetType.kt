/*
 * Bottom-sheet kinds, each mapped to the lower snake_case string logged for it.
 */
package pl.com.ralmetra.centauros.basic.analytics

enum class BottomSheetType(val typeName: String) {
    LOGIN_REQUIRED("login_required"),
    USEFUL_IN_SHOP_SECTION("useful_in_shop_section"),
    JOIN_CLUB("join_club")
}
