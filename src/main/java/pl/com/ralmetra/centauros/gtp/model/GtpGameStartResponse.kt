/*
 * Pairs a list of nested Product values with an integer timeToAnswer.
 */
package pl.com.ralmetra.centauros.gtp.model

data class GtpGameStartResponse(
    val productList: List<Product>,
    val timeToAnswer: Int
) {

    /**
     * Only id, gapsAmount and price are required; the text and image fields accept null.
     */
    data class Product(
        val details: String?,
        val gapsAmount: Int,
        val id: Int,
        val image: String?,
        val name: String?,
        val price: Double
    )

}
