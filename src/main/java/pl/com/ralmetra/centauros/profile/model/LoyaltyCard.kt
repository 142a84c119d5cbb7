package pl.com.ralmetra.centauros.profile.model

import java.io.Serializable

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse

/**
 * The user's loyalty card with its discount, points and CSR message.
 */
class LoyaltyCard : Serializable {
    var number: String = ""
    var currentDiscount: Int = 0
    var amount: String? = null
    var loyaltyPointsAmount: Int = 0
    var csrMessage: String? = null
    var csrButton: String? = null
    var csrUrl: String? = null

    class ServerResponse : BaseServerResponse<LoyaltyCard>()
}
