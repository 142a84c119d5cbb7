package pl.com.ralmetra.centauros.profile.model

import java.io.Serializable

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse

/**
 * Loyalty profile of the signed-in user: personal data and membership of the nCRM and Rossne
 * programs.
 */
class UserLoyaltyProfile : Serializable {
    @JvmField
    var user: User? = null
    @JvmField
    var isInNCrm: Boolean = false
    @JvmField
    var isInRossne: Boolean = false
    @JvmField
    var isLinkedRossne: Boolean = false
    var nCrm: NCrmProfile? = null
    var rossne: RossneProfile? = null

    class ServerResponse : BaseServerResponse<UserLoyaltyProfile>()
}
