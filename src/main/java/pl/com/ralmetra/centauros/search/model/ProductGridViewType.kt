/*
 * Wraps one row of a product grid, holding a product, a banner or a beauty-diagnostics header, and
 * tags it with a ViewType chosen by the constructor that built it. Each constructor sets one
 * payload field and nulls the other two, and the header constructor also accepts a null profile.
 * ProductViewTypeDiffUtils compares two lists of these rows for DiffUtil, matching item identity
 * by the payload's id and content by view type alone.
 */
package pl.com.ralmetra.centauros.search.model

import androidx.recyclerview.widget.DiffUtil
import pl.com.ralmetra.centauros.banners.model.MobileBanner
import pl.com.ralmetra.centauros.beautyDiagnostics.model.BeautyDiagnosticsProfile
import pl.com.ralmetra.centauros.productV2.model.ListProduct

class ProductGridViewType {
    val mobileBanner: MobileBanner?
    val listProduct: ListProduct?
    val beatyDiagnosticsProfile: BeautyDiagnosticsProfile?
    val viewType: ViewType
    var selectedCategory = -1

    constructor(listProduct: ListProduct) {
        this.listProduct = listProduct
        this.mobileBanner = null
        this.beatyDiagnosticsProfile = null
        // A product with a non-null cmpDescription becomes PRODUCT_CMP; any other product becomes
        // PRODUCT.
        this.viewType = when (listProduct.cmpDescription != null) {
            true -> ViewType.PRODUCT_CMP
            else -> ViewType.PRODUCT
        }
    }

    constructor(mobileBanner: MobileBanner) {
        this.listProduct = null
        this.mobileBanner = mobileBanner
        this.beatyDiagnosticsProfile = null
        this.viewType = ViewType.BANNER
    }

    constructor(beatyDiagnosticsProfile: BeautyDiagnosticsProfile?) {
        this.listProduct = null
        this.mobileBanner = null
        this.beatyDiagnosticsProfile = beatyDiagnosticsProfile
        this.viewType = ViewType.BEAUTY_DIAGNOSTIC_HEADER
    }

    enum class ViewType {
        PRODUCT, PRODUCT_CMP, BANNER, BEAUTY_DIAGNOSTIC_HEADER,
    }

    class ProductViewTypeDiffUtils internal constructor(
        private val oldList: List<ProductGridViewType>,
        private  val newList: List<ProductGridViewType>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldProduct = oldList[oldItemPosition]
            val newProduct = newList[newItemPosition]

            // Identity is keyed on the old row's type. If the new row is of another kind, its
            // matching field is null, so an old product with id 5 against a new banner compares 5
            // with null and yields false. Two header rows whose profiles are both null count as
            // the same item.
            return when(oldProduct.viewType) {
                ViewType.PRODUCT -> oldProduct.listProduct?.id == newProduct.listProduct?.id
                ViewType.PRODUCT_CMP -> oldProduct.listProduct?.id == newProduct.listProduct?.id
                ViewType.BANNER -> oldProduct.mobileBanner?.bannerId == newProduct.mobileBanner?.bannerId
                ViewType.BEAUTY_DIAGNOSTIC_HEADER -> oldProduct.beatyDiagnosticsProfile?.profileId == newProduct.beatyDiagnosticsProfile?.profileId
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldProduct = oldList[oldItemPosition]
            val newProduct = newList[newItemPosition]

            // Only viewType is compared here, so a matched row that keeps its type is reported as
            // unchanged even when its product, banner or profile data differ.
            return oldProduct.viewType == newProduct.viewType
        }

    }
}
