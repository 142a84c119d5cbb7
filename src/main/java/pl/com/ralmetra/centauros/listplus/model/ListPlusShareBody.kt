/*
 * Pairs an email address with a captcha value in one body.
 */
package pl.com.ralmetra.centauros.listplus.model

data class ListPlusShareBody(
    val email: String,
    val captcha: String
)
