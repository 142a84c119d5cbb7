/*
 * Models the kinds of blocks an inspiration content screen can show as one closed set of item
 * types, so code handling an item can branch over every case with an exhaustive when. Several
 * items carry a PreferencesHelper alongside their content, and ImageUrl is a plain value used by
 * the gallery item rather than an item itself.
 */
package pl.com.ralmetra.centauros.inspiration.model

import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.inspiration.viewmodel.LanguageType
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.searchV6.model.HeaderVideo

sealed class InspirationContentItemsModel {

    /**
     * As a data class, its generated equality compares every constructor property, and that
     * includes the PreferencesHelper.
     */
    data class Header(
        val title: String?,
        val date: String?,
        val images: HeaderImages?,
        val imagesVideo: HeaderVideo?,
        val description: String?,
        val author: ContentAuthor?,
        val preferencesHelper: PreferencesHelper,
    ) : InspirationContentItemsModel()

    data class Text(
        val text: String,
        val preferencesHelper: PreferencesHelper
    ) : InspirationContentItemsModel()

    data class LanguageButton(
        val type: LanguageType,
    ) : InspirationContentItemsModel()

    data class Quote(
        val text: String,
        val preferencesHelper: PreferencesHelper
    ) : InspirationContentItemsModel()

    data class Video(
        val url: String,
        val preferencesHelper: PreferencesHelper
    ) : InspirationContentItemsModel()

    data class SingleImage(
        val url: String,
        val redirectUrl: String?,
    ) : InspirationContentItemsModel()

    /**
     * Each of the three positions may be null independently of the others.
     */
    data class GalleryImage(
        val imageCenter: ImageUrl?,
        val imageLeft: ImageUrl?,
        val imageRight: ImageUrl?
    ) : InspirationContentItemsModel()

    data class Button(
        val btn: ButtonContent,
    ) : InspirationContentItemsModel()

    data class Social(
        val html: String
    ) : InspirationContentItemsModel()

    data class SliderProducts(
        val list: List<SliderProduct>,
        val title: String,
    ) : InspirationContentItemsModel()

    data class SliderInspirations(
        val list: List<Content>,
        val title: String,
    ) : InspirationContentItemsModel()

    /**
     * This is not a subtype of the sealed class, so it cannot appear as an item on its own.
     */
    data class ImageUrl(
        val url: String,
        val redirectUrl: String?,
    )

    // Items of the same concrete type are equal unless the subclass overrides this
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    /**
     * Hashes by class alone, which agrees with the equals above: any two instances of one class
     * get the same hash.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
