/*
 * Capsule tile with its type, icon resource, action, count and sort order, plus an enum that maps
 * numeric ids to types.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class UsefulInShopCapsule(
        val name: String,
        val tileActionType: CapsuleType,
        val capsuleIconResource: Int,
        val action: DashboardHomeAction,
        val count: Int,
        val order: Int,
) {
    /**
     * Each type has a numeric id and an analytics label; None has id 0 and label "other".
     */
    enum class CapsuleType(val id: Int, val analyticsName: String) {
        None(0, "other"),
        RALMETRA_GO(1, "rgo"),
        ORDERS(2, "pick_up"),
        WiFi(3, "wifi"),
        COUPONS(4, "coupons"),
        FAVORITE(5, "favorites"),
        LOYALTY_CARD(6, "view_card"),
        RUNNING_OUT(7, "runningout"),
        SCANNER(8, "shopprices_reader"),
        SHOP_NAVIGATION(9, "store_navigation");

        companion object {
            /**
             * Scans all values in turn, so an unknown id such as 42 gives None rather than an
             * exception.
             */
            fun getById(id: Int): CapsuleType {
                for (v in CapsuleType.values()) {
                    if (v.id == id) {
                        return v
                    }
                }
                return None
            }
        }
    }

}
