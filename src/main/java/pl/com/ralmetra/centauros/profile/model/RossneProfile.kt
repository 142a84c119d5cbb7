/*
 * Holds a user's profile: status, kids with their count and age limits, agreements and active
 * program ids. Every property is var, so any holder of an instance can change it in place.
 */
package pl.com.ralmetra.centauros.profile.model

import java.io.Serializable

import pl.com.ralmetra.centauros.crm.enums.ExtendStatus
import pl.com.ralmetra.centauros.crm.enums.UserStatus
import pl.com.ralmetra.centauros.crm.model.Kid

data class RossneProfile(
    var userId: Int,
    var status: UserStatus,
    var extendStatus: ExtendStatus,
    var kids: Kid.List,
    var maxKids: Int,
    var maxAge: Int,
    var userAgreements: List<UserAgreement>,
    var isShowStatusChangeOption: Boolean,
    var userActivePrograms: List<Int>,
    var isRossneProgramWithDiscounts: Boolean
) : Serializable {

    /**
     * Prints only userId, status, extendStatus, kids, maxKids and userAgreements, unlike the data
     * class default, which would include every constructor property.
     */
    override fun toString(): String {
        return "RossneProfile{" +
                "userId=" + userId +
                ", status=" + status +
                ", extendStatus=" + extendStatus +
                ", kids=" + kids +
                ", maxKids=" + maxKids +
                ", userAgreements=" + userAgreements +
                '}'.toString()
    }
}
