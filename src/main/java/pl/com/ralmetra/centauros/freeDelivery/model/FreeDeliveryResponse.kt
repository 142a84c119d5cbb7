/*
 * Top-level payload where title, description and banner are non-null, while content, regulations
 * and additionalContents may be null.
 */
package pl.com.ralmetra.centauros.freeDelivery.model

data class FreeDeliveryResponse(
    val title: String,
    val description: String,
    val banner: Banner,
    val content: Content?,
    val regulations: Regulations?,
    val additionalContents: List<AdditionalContent>?
)
