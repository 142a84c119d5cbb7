/*
 * Holds one agreement's tag id, HTML label, required flag and long label.
 */
package pl.com.ralmetra.centauros.registration.model

data class Agreement(
    val tagId: Int,
    val labelHtml: String,
    val required: Boolean,
    val longRodoLabel: String
)
