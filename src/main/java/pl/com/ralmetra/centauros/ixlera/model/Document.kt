/*
 * Nested data classes model a document whose content holds one article record, its header fields
 * and a list of modules. Each module carries a caption, HTML, a URL and a product campaign whose
 * recommended entries hold only item ids.
 */
package pl.com.ralmetra.centauros.ixlera.model

import pl.com.ralmetra.centauros.productV2.model.SliderProduct

data class Document(
    val content: Content,
    val schema: String,
    val slug: String,
    val uuid: String
) {
    data class Content(
        val data: Data
    ) {
        data class Data(
            val articleTypeId: Int,
            val effectiveDate: String,
            val hasModules: Boolean,
            val header: String,
            val headerImageAlt: String,
            val headerImageCaption: String,
            val headerImageUrl: String,
            val headerUrlTypeId: Int,
            val backgroundColor: String,
            val id: Int,
            val modules: List<Module>,
            val navigateUrl: String,
            val shortDescription: String
        ) {
            data class Module(
                val contentId: Int,
                val data: Data,
                val displayOrder: Double,
                val id: Int,
                val typeId: Int
            ) {
                data class Data(
                    val caption: String,
                    val html: String,
                    val products: Products,
                    val url: String
                ) {
                    /**
                     * Declared in the class body rather than the constructor, so equals, hashCode,
                     * toString and copy ignore it, and a copied instance starts with an empty list
                     * again.
                     */
                    var sliderProducts: List<SliderProduct> = arrayListOf()

                    data class Products(
                        val campaignHash: String,
                        val campaignId: String,
                        val recommended: Recommended
                    ) {
                        data class Recommended(
                            val data: List<Data>
                        )

                        // Inside Products this name shadows the module-level Data, so
                        // Recommended.data resolves to these item-id entries.
                        data class Data(
                            val itemId: String
                        )
                    }
                }
            }
        }
    }
}
