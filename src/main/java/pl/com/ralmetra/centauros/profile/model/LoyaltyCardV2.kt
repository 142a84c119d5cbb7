/*
 * Holds a loyalty card's number, type, points and message fields, plus its active programs list.
 * It is a plain class, not a data class, so two instances are equal only when they are the same
 * object.
 */
package pl.com.ralmetra.centauros.profile.model

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.profile.enums.LoyaltyCardType

class LoyaltyCardV2(
    val number: String,
    val type: LoyaltyCardType,
    val loyaltyPointsAmount: Int,
    val loyaltyPointsDate: String,
    val loyaltyPointsComment: String,
    val loyaltyPointsCommentButton: String,
    val loyaltyPointsCSRMessage: String,
    val loyaltyPointsCSRButton: String,
    val amount: String,
    val shopNumber: Int,
    val description: String,
    val newAmount: String,
    val newDescription: String,
    val cSRUrl: String,
    val cSRButton: String,
    val cSRMessage: String,
    val rossneActiveProgramsInfos: List<RossneActiveProgramsInfos>
) {

    /**
     * Fixes the BaseServerResponseV5 type argument to a nullable LoyaltyCardV2, so the response
     * may carry no card.
     */
    class ServerResponse : BaseServerResponseV5<LoyaltyCardV2?>()
}
