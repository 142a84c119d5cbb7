/*
 * Shows promotion products from a ResultOfListOfPromotion as product cards or promotion cards, and
 * can also show section header rows. setItems flattens the promotion lists into holders and hands
 * them to BaseAdapter.updateItems. Each holder's viewType is a ViewType ordinal, which
 * onCreateViewHolder and onBindViewHolder turn back into ViewType to choose the layout and the
 * cast.
 */
package pl.com.ralmetra.centauros.rossne.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.intefaces.SliderListener
import pl.com.ralmetra.centauros.basic.utils.sortProductsToAvoidEmptySpace
import pl.com.ralmetra.centauros.basic.viewHolders.SliderProductViewHolder
import pl.com.ralmetra.centauros.catalogV6.adapters.BaseAdapter
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.crm.model.ResultOfListOfPromotion
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.promotion.viewHolders.PromotionViewHolder

class RossneProductAdapter(
    val context: Context,
    val sliderListener: SliderListener,
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is used as an index into ViewType.values(), so it must be an ordinal of
        // this enum. HEADER gets the section layout but the same SliderProductViewHolder class.
        return when (ViewType.values()[viewType]) {
            ViewType.SLIDER_PRODUCT -> {
                SliderProductViewHolder<SliderProduct>(
                    parent.inflateLayout(R.layout.holder_product_v6),
                    sliderListener
                )
            }

            ViewType.CMP_PRODUCT -> {
                PromotionViewHolder(
                    parent.inflateLayout(R.layout.viewholder_promotion),
                    sliderListener
                )
            }

            ViewType.HEADER -> {
                SliderProductViewHolder<SliderProduct>(
                    parent.inflateLayout(R.layout.holder_produc_with_section_v6),
                    sliderListener
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold only while the holder class matches the view type: ProductHolder
        // for both product types, HeaderHolder for headers.
        val item = listToShow[position]
        when (ViewType.values()[getItemViewType(position)]) {
            ViewType.SLIDER_PRODUCT -> {
                @Suppress("UNCHECKED_CAST")
                (holder as SliderProductViewHolder<SliderProduct>).bind((item as ProductHolder).value as SliderProduct)
            }

            ViewType.CMP_PRODUCT -> {
                (holder as PromotionViewHolder).bind((item as ProductHolder).value)
            }

            ViewType.HEADER -> {
                (holder as SliderProductViewHolder<*>).bindSectionHeader((item as HeaderHolder).value)
            }
        }
    }

    /**
     * Sections keep their input order, and null sections or null promotionProducts are skipped.
     * Within a section, products follow sortProductsToAvoidEmptySpace, and setProductAvailability
     * runs on each one before wrapping. No HeaderHolder is added here.
     */
    fun setItems(section: ResultOfListOfPromotion.List) {
        val itemsNewList = mutableListOf<BaseHolder>()
        section.forEach {
            it?.promotionProducts?.let { promotionProducts ->
                itemsNewList.addAll(sortProductsToAvoidEmptySpace(ArrayList(promotionProducts)).map { value ->
                    ProductHolder(
                        value.apply { setProductAvailability() }
                    )
                })
            }
        }
        updateItems(itemsNewList)
    }

    class ProductHolder(val value: ListProduct) : BaseHolder {
        /**
         * A product with no cmpDescription uses the slider card. Any non-null cmpDescription, even
         * an empty one, selects the promotion card.
         */
        override val viewType: Int =
            if (value.cmpDescription == null) ViewType.SLIDER_PRODUCT.ordinal else ViewType.CMP_PRODUCT.ordinal

        /**
         * newItem is cast to ListProduct, so the product itself must be passed, not its holder.
         */
        override fun areContentsSame(newItem: Any): Boolean {
            return value.id == (newItem as ListProduct).id && value.name == newItem.name
        }
    }

    class HeaderHolder(val value: String) : BaseHolder {
        override val viewType: Int = ViewType.HEADER.ordinal

        override fun areContentsSame(newItem: Any): Boolean {
            return value == (newItem as HeaderHolder).value
        }
    }

    /**
     * The order of the constants matters, because their ordinals are the view type numbers used to
     * index values().
     */
    enum class ViewType {
        SLIDER_PRODUCT,
        CMP_PRODUCT,
        HEADER
    }
}
