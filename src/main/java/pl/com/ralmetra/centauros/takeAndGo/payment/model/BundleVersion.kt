/*
 * Serializable pair of version strings, where buildVersion may be null.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.model

import java.io.Serializable

data class BundleVersion(
    val version: String,
    val buildVersion: String?
) : Serializable
