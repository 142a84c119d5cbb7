/*
 * Describes one diagnostics profile through its texts, graphic, campaign token, product packages,
 * descriptions and suggested product categories.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics.model

import java.io.Serializable
import java.util.ArrayList

/**
 * All parameters have defaults, so a no-argument constructor also exists. Java serialization needs
 * every list element to be serializable at runtime. graphicUrl may be null but defaults to empty.
 */
data class BeautyDiagnosticsProfile(
    val profileName: String = "",
    val mainTitle: String = "",
    val additionalTitle: String = "",
    val profileDescription: String = "",
    val graphicUrl: String? = "",
    val campaignToken: String = "",
    val profileId: Int = 0,
    val mottoText: String = "",
    val introButtonText: String = "",
    val productsPackages: List<ProductPackage> = ArrayList(),
    val profileDescriptions: List<ProfileDescription> = ArrayList(),
    val suggestedProductCategories: ArrayList<SuggestedProductsCategory> = ArrayList()
) : Serializable
