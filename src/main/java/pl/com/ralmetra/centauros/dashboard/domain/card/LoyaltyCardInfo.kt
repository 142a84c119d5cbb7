package pl.com.ralmetra.centauros.dashboard.domain.card

import pl.com.ralmetra.centauros.basic.model.CharityInfo

data class LoyaltyCardInfo(
    val loyaltyProgramMessage: String,
    val loyaltyProgramUrl: String,
    val loyaltyPoints: Int,
    val isInRossne: Boolean,
    val discountPercent: Int?,
    val charityInfo: CharityInfo,
    val cardNumber: String = ""
) {
    // The card number is left out of the text form.
    override fun toString(): String {
        return "loyaltyProgramMessage = $loyaltyProgramMessage" +
            "loyaltyProgramUrl = $loyaltyProgramUrl" +
            "loyaltyPoints = $loyaltyPoints" +
            "isInRossne = $isInRossne" +
            "discountPercent = $discountPercent" +
            "charityInfo = $charityInfo"
    }

    // Any two instances of this class are treated as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    /**
     * This is the same value for every instance, which keeps it consistent with equals treating
     * all instances as equal.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
