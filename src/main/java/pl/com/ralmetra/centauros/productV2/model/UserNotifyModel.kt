/*
 * Wraps exactly one non-null Content value in a data class.
 */
package pl.com.ralmetra.centauros.productV2.model

data class UserNotifyModel(
        val content: Content
)
