/*
 * Non-null banner data, made Serializable so instances can pass through Java object serialization.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import java.io.Serializable

data class Banner(
    val backgroundUrl: String,
    val navigateurl: String,
    val title: String,
    val type: String,
    val urlName: String,
    val baseCsrBackgroundResId: Int
): Serializable
