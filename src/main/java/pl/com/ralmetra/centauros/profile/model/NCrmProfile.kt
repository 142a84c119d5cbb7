/*
 * Serializable, mutable profile with a user id, a favourite shop id and an agreement list. Every
 * field starts at a default value, and toString prints all three.
 */
package pl.com.ralmetra.centauros.profile.model

import java.io.Serializable

class NCrmProfile : Serializable {
    var userId: Int = 0
    var favouriteShopId: Int = 0
    var userAgreements: List<UserAgreement?> = ArrayList<UserAgreement?>()

    override fun toString(): String {
        return "NCrmProfile{" +
                "userId=" + userId +
                ", favouriteShopId=" + favouriteShopId +
                ", userAgreements=" + userAgreements +
                '}'
    }
}
