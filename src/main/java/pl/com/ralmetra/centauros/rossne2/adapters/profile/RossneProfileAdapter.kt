/*
 * Drives a profile screen list in which every row is a BaseHolder whose viewType is the ordinal of
 * a RossneProfileViewType constant. That ordinal goes from getItemViewType into
 * onCreateViewHolder, which picks the binding and view holder class. It also goes into
 * onBindViewHolder, which casts the holder and, for rows that carry data, the item, then calls
 * bind with the one shared listener. ListAdapter diffs each submitted list through DIFF_CALLBACK.
 * Rows with data compare their payload, while the rows without data always report equal content.
 */
package pl.com.ralmetra.centauros.rossne2.adapters.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileBannersBinding
import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileChangeStatusBinding
import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileGoodHabitsBinding
import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileInspirationsBinding
import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileOldDiscountBinding
import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileParentIncomingBinding
import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileProductsBinding
import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileSettingsBinding
import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileSocialMediaBinding
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.profile.model.LoyaltyCardV2
import pl.com.ralmetra.centauros.profile.model.RossneActiveProgramsInfos
import pl.com.ralmetra.centauros.rossne2.model.RossneBanner
import pl.com.ralmetra.centauros.rossne2.model.RossneInspiration
import pl.com.ralmetra.centauros.rossne2.viewHolders.profile.RossneProfileBannersViewHolder
import pl.com.ralmetra.centauros.rossne2.viewHolders.profile.RossneProfileChangeStatusViewHolder
import pl.com.ralmetra.centauros.rossne2.viewHolders.profile.RossneProfileGoodHabitsViewHolder
import pl.com.ralmetra.centauros.rossne2.viewHolders.profile.RossneProfileInspirationsViewHolder
import pl.com.ralmetra.centauros.rossne2.viewHolders.profile.RossneProfileOldDiscountViewHolder
import pl.com.ralmetra.centauros.rossne2.viewHolders.profile.RossneProfileParentIncomingViewHolder
import pl.com.ralmetra.centauros.rossne2.viewHolders.profile.RossneProfileProductsViewHolder
import pl.com.ralmetra.centauros.rossne2.viewHolders.profile.RossneProfileSettingsViewHolder
import pl.com.ralmetra.centauros.rossne2.viewHolders.profile.RossneProfileSocialMediaViewHolder
import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when their view types match; contents compare through the holder's own
 * areContentsSame, which may only be asked once the types match.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BaseHolder>() {
    // Identity rests on the view type alone, so a row whose type appears in both lists is matched
    // in place, and only its content is checked again.
    override fun areItemsTheSame(oldItem: BaseHolder, newItem: BaseHolder): Boolean =
        oldItem.viewType == newItem.viewType

    // The && short-circuits, so a type mismatch returns false before the hard casts in
    // OldDiscountHolder, BannersHolder or ProductsHolder can throw ClassCastException.
    override fun areContentsTheSame(oldItem: BaseHolder, newItem: BaseHolder): Boolean =
        oldItem.viewType == newItem.viewType && oldItem.areContentsSame(newItem)
}

/**
 * The listener may be null; it is handed unchanged to every view holder's bind call.
 */
class RossneProfileAdapter(val listener: RossneProfileAdapterListener?) :
    ListAdapter<BaseHolder, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is an enum ordinal, so entries maps it back: for example 5 gives PRODUCTS. A
        // value outside 0..8 throws IndexOutOfBoundsException.
        val type = RossneProfileViewType.entries[viewType]

        // The when covers every enum constant with no else branch, so a new constant will not
        // compile until it gets a branch here and in onBindViewHolder.
        return when (type) {
            RossneProfileViewType.CHANGE_STATUS -> {
                // attachToRoot is false because RecyclerView attaches the returned view itself;
                // parent is passed only so its layout params apply.
                val binding = ViewholderRossneProfileChangeStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RossneProfileChangeStatusViewHolder(binding)
            }
            RossneProfileViewType.BANNERS -> {
                val binding = ViewholderRossneProfileBannersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RossneProfileBannersViewHolder(binding)
            }
            RossneProfileViewType.INSPIRATIONS -> {
                val binding = ViewholderRossneProfileInspirationsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RossneProfileInspirationsViewHolder(binding)
            }
            RossneProfileViewType.GOOD_HABITS -> {
                val binding = ViewholderRossneProfileGoodHabitsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RossneProfileGoodHabitsViewHolder(binding)
            }
            RossneProfileViewType.PARENT_INCOMING -> {
                val binding = ViewholderRossneProfileParentIncomingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RossneProfileParentIncomingViewHolder(binding)
            }
            RossneProfileViewType.PRODUCTS -> {
                val binding = ViewholderRossneProfileProductsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RossneProfileProductsViewHolder(binding)
            }
            RossneProfileViewType.SETTINGS -> {
                val binding = ViewholderRossneProfileSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RossneProfileSettingsViewHolder(binding)
            }
            RossneProfileViewType.SOCIAL_MEDIA -> {
                val binding = ViewholderRossneProfileSocialMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RossneProfileSocialMediaViewHolder(binding)
            }
            RossneProfileViewType.OLD_DISCOUNT -> {
                val binding = ViewholderRossneProfileOldDiscountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RossneProfileOldDiscountViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The type is read again from the item at this position. The holder cast holds because
        // onCreateViewHolder built the matching class for the same ordinal. The item cast holds
        // because each holder class reports its own constant.
        when (RossneProfileViewType.entries[getItemViewType(position)]) {
            // Rows without data ignore the item and bind only the listener.
            RossneProfileViewType.CHANGE_STATUS -> {
                (holder as RossneProfileChangeStatusViewHolder).bind(listener)
            }
            RossneProfileViewType.BANNERS -> (holder as RossneProfileBannersViewHolder).bind(item as BannersHolder, listener)
            RossneProfileViewType.INSPIRATIONS -> (holder as RossneProfileInspirationsViewHolder).bind(item as InspirationsHolder, listener)
            RossneProfileViewType.GOOD_HABITS -> (holder as RossneProfileGoodHabitsViewHolder).bind(listener)
            RossneProfileViewType.PARENT_INCOMING -> (holder as RossneProfileParentIncomingViewHolder).bind(listener)
            // Only the products row also receives its adapter position at bind time.
            RossneProfileViewType.PRODUCTS -> (holder as RossneProfileProductsViewHolder).bind(item as ProductsHolder, listener, position)
            RossneProfileViewType.SETTINGS -> (holder as RossneProfileSettingsViewHolder).bind(listener)
            RossneProfileViewType.SOCIAL_MEDIA -> (holder as RossneProfileSocialMediaViewHolder).bind(listener)
            RossneProfileViewType.OLD_DISCOUNT -> (holder as RossneProfileOldDiscountViewHolder).bind(item as OldDiscountHolder, listener)
        }
    }

    /**
     * Returns the ordinal that each holder class fixes for itself, which ties items to view holder
     * classes.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    class OldDiscountHolder(val program: RossneActiveProgramsInfos) : BaseHolder {
        override val viewType = RossneProfileViewType.OLD_DISCOUNT.ordinal


        /**
         * Hard cast; DIFF_CALLBACK only calls this after checking that the view types match.
         * Payload equality uses the program's equals.
         */
        override fun areContentsSame(newItem: Any) = program == (newItem as OldDiscountHolder).program
    }

    class InspirationsHolder(val inspirationList: List<RossneInspiration>) : BaseHolder {
        override val viewType = RossneProfileViewType.INSPIRATIONS.ordinal


        /**
         * Uses an is check instead of a cast, so a holder of another type gives false rather than
         * throwing.
         */
        override fun areContentsSame(newItem: Any) =
            if (newItem is InspirationsHolder) newItem.inspirationList == inspirationList
            else false
    }

    class GoodHabitsHolder : BaseHolder {
        override val viewType = RossneProfileViewType.GOOD_HABITS.ordinal


        /**
         * Always true because the row has no data, so resubmitting it never triggers a rebind
         * through diffing.
         */
        override fun areContentsSame(newItem: Any) = true
    }

    class ParentIncomingHolder : BaseHolder {
        override val viewType = RossneProfileViewType.PARENT_INCOMING.ordinal


        override fun areContentsSame(newItem: Any) = true
    }

    class BannersHolder(val bannerList: List<RossneBanner>) : BaseHolder {
        override val viewType = RossneProfileViewType.BANNERS.ordinal


        /**
         * List equality compares size and then each banner in order, using the banner's equals.
         */
        override fun areContentsSame(newItem: Any) = bannerList == (newItem as BannersHolder).bannerList
    }

    class SettingsHolder : BaseHolder {
        override val viewType = RossneProfileViewType.SETTINGS.ordinal


        override fun areContentsSame(newItem: Any) = true
    }

    /**
     * Only products and loyaltyCard count toward content equality. A new list that changes only
     * the mapper, the applier or the manager is not rebound.
     */
    class ProductsHolder(
        val products: List<SliderProduct>,
        val outlineApplier: DashboardCardOutlineApplier,
        val priceProductMapper: DashboardPriceProductMapper,
        val productAddingActionManager: ProductAddingActionManager,
        val loyaltyCard: LoyaltyCardV2?
    ) : BaseHolder {
        override val viewType = RossneProfileViewType.PRODUCTS.ordinal


        /**
         * Content counts as the same when both the product list and the loyalty card match. Two
         * null loyalty cards compare equal.
         */
        override fun areContentsSame(newItem: Any) =
            products == (newItem as ProductsHolder).products
                    && newItem.loyaltyCard == loyaltyCard
    }

    class SocialMediaHolder : BaseHolder {
        override val viewType = RossneProfileViewType.SOCIAL_MEDIA.ordinal


        override fun areContentsSame(newItem: Any) = true
    }

    class ChangeStatusHolder : BaseHolder {
        override val viewType = RossneProfileViewType.CHANGE_STATUS.ordinal


        override fun areContentsSame(newItem: Any) = true
    }

    /**
     * Callbacks that the view holders raise for clicks on each kind of row; the adapter only
     * forwards the instance.
     */
    interface RossneProfileAdapterListener {
        fun openUrl(url: String)

        fun onChangeStatusClick()
        fun onSettingsClick()

        fun onInspirationClick(contentId: Int)
        fun onInspirationsMoreClick()

        /**
         * The tapped button and its progress bar are passed along with the product.
         */
        fun onAddProductToBasketClick(product: DashboardProduct, button: FloatingActionButton, progress: ProgressBar)

        fun onProductsSliderClick(loyaltyCard: LoyaltyCardV2)
        fun onProductClick(product: DashboardProduct, position: Int)
        fun onDiscountProductsClick(url: String)
    }

    /**
     * Declaration order fixes the ordinals stored as viewType and read back through entries.
     * Reordering the constants shifts every type together.
     */
    enum class RossneProfileViewType {
        CHANGE_STATUS,
        BANNERS,
        INSPIRATIONS,
        GOOD_HABITS,
        PARENT_INCOMING,
        PRODUCTS,
        SETTINGS,
        SOCIAL_MEDIA,
        OLD_DISCOUNT
    }
}
