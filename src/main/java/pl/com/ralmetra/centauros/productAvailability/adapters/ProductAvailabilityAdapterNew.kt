/*
 * Renders a product's availability list from a flat list of helper rows, each carrying a view type
 * that picks the layout. getItemViewType returns the enum ordinal and onCreateViewHolder turns it
 * back into the enum to inflate the matching holder. Only shop rows and the update-info row get
 * bound with data; the no-results and nearest-shop-label rows are static layouts. Shop rows are
 * converted to ShopInformationV5 and handed to the shared ShopViewHolder along with the selection
 * callback and the expanded-hours state.
 */
package pl.com.ralmetra.centauros.productAvailability.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ProductAvailabilityUpdatedOnComponentBinding
import pl.com.ralmetra.centauros.delivery.model.ItemsShopList
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.delivery.viewHolders.ShopViewHolder
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityViewTypes
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityViewTypes.AVAILABILITY_UPDATE_INFO
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityViewTypes.NEAREST_LABEL
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityViewTypes.NO_RESULTS
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityViewTypes.SHOP
import pl.com.ralmetra.centauros.productAvailability.model.ProductAvailabilityAdapterHelper
import pl.com.ralmetra.centauros.productAvailability.model.toShopInformationV5

/**
 * Callers may replace productAvailabilityHelper or change selectedShopId, but the adapter does not
 * notify itself, so the caller must trigger a refresh. selectedShopId defaults to 0, which marks
 * no shop as selected unless a shop number is 0.
 */
class ProductAvailabilityAdapterNew(
    var productAvailabilityHelper: MutableList<ProductAvailabilityAdapterHelper> = mutableListOf(),
    val context: Context?,
    private val onShopSelected : (ShopInformationV5)->Unit,
    private val expandedFullOpenHours: LiveData<ShopInformationV5?>? = null,
    private val expandOpenHoursListener: (ShopInformationV5?) -> Unit = {},
    var selectedShopId: Int = 0
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var shopNumber = -1

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        // This only works because getItemViewType returns ProductAvailabilityViewTypes ordinals,
        // and entries throws if viewType is outside that range. The when covers every enum value,
        // so adding a type forces a new branch here.
        val types = ProductAvailabilityViewTypes.entries[viewType]
        return when (types) {
            NO_RESULTS -> {
                ProductAvailabilityNoResultsViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.product_availability_chose_shop,
                        parent,
                        false
                    )
                )
            }
            SHOP -> {
                // isFromProduct = true lets the shared shop holder tell this product-availability
                // list apart from its other uses; expanded-hours state and its listener pass
                // straight through.
                ShopViewHolder.create(
                    parent = parent,
                    expandedFullOpenHours = expandedFullOpenHours,
                    expandOpenHoursListener = expandOpenHoursListener,
                    isFromProduct = true
                )
            }
            NEAREST_LABEL -> {
                ProductAvailabilityNearestShopLabelViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.viewholder_product_availability_nearest_shop_label,
                        parent,
                        false
                    )
                )
            }

            AVAILABILITY_UPDATE_INFO-> {
                ProductAvailabilityUpdateInfoViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.product_availability_updated_on_component,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return productAvailabilityHelper.size
    }

    override fun getItemViewType(position: Int): Int = productAvailabilityHelper[position].viewType.ordinal

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        // This local name shadows the list property, so in the rest of this method it refers to a
        // single row.
        val productAvailabilityHelper = productAvailabilityHelper[position]
        when (productAvailabilityHelper.viewType) {
            // Static layout with nothing to bind.
            NO_RESULTS -> {

            }
            SHOP -> {
                // A SHOP row without a shop is skipped entirely, so the holder keeps whatever it
                // showed before.
                val shop = productAvailabilityHelper.shop ?: return
                val shopV5 = shop.toShopInformationV5()
                // A row without an availability type is shown as not available.
                val pickedUpInShops = productAvailabilityHelper.type ?: ProductAvailabilityTypes.NO_AVAILABLE
                (holder as ShopViewHolder).bind(ItemsShopList.ShopItemShopList(
                    shopV5,
                    pickedUpInShops
                ), onShopSelected, shopV5.shopNumber == selectedShopId)
            }
            // Static label with nothing to bind.
            NEAREST_LABEL ->{

            }
            AVAILABILITY_UPDATE_INFO ->{
                (holder as ProductAvailabilityUpdateInfoViewHolder)
                holder.bind()
            }
        }
    }

    inner class ProductAvailabilityNoResultsViewHolder(
            view: View
    ) :
            RecyclerView.ViewHolder(view)

    class ProductAvailabilityUpdateInfoViewHolder(
        private val view: View
    ) :
        RecyclerView.ViewHolder(view) {
        fun bind() {
            // Day.month.year, hour:minute in 24-hour time, using the device's default locale and
            // time zone.
            val sdf = SimpleDateFormat("dd.MM.yyyy, HH:mm")
            // The shown time is when the row is bound, not when the availability data was fetched,
            // so it changes each time the row scrolls back into view.
            val currentDate = sdf.format(Calendar.getInstance().time)
            val binding = ProductAvailabilityUpdatedOnComponentBinding.bind(view)
            binding.updateDate.text = currentDate
        }
    }

    inner class ProductAvailabilityNearestShopLabelViewHolder(
        view: View
    ) :
            RecyclerView.ViewHolder(view)

}
