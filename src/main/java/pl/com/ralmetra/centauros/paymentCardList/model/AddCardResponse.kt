package pl.com.ralmetra.centauros.paymentCardList.model

/**
 * Contract for add card response
 */
class AddCardResponse(
    var type: String?,
    var content: String?,
    var orderId: String?,
    var Alternatives: String?
)
