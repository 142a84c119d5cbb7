/*
 * Renders the profile screen as one RecyclerView list of mixed rows. Each holder class nested
 * below fixes its viewType to an ordinal of ProfileViewTypeRedesign. The adapter reads that
 * ordinal back to pick a view holder in onCreateViewHolder, then again in onBindViewHolder to cast
 * the holder and data to the matching pair. Callers build a list of these holders and submit it,
 * and the ListAdapter diffs it against the previous list. Each holder's areContentsSame defines
 * what counts as equal content for its row type.
 */
package pl.com.ralmetra.centauros.profile.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.profile.enums.ProfileViewTypeRedesign
import pl.com.ralmetra.centauros.profile.model.AccordionDataModel
import pl.com.ralmetra.centauros.profile.model.CategoryDataModel
import pl.com.ralmetra.centauros.profile.viewHolders.CategoriesViewHolder
import pl.com.ralmetra.centauros.profile.viewHolders.PhoneVerificationEmptyViewHolder
import pl.com.ralmetra.centauros.profile.viewHolders.PhoneVerificationViewHolder
import pl.com.ralmetra.centauros.profile.viewHolders.PhoneVerificationWrongViewHolder
import pl.com.ralmetra.centauros.profile.viewHolders.ProfileAccordionViewHolder
import pl.com.ralmetra.centauros.profile.viewHolders.ProfileCouponsViewHolder
import pl.com.ralmetra.centauros.profile.viewHolders.ProfileGridModuleViewHolder
import pl.com.ralmetra.centauros.profile.viewHolders.ProfileUserInfoViewHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.CarouselData

/**
 * Created once when the file is loaded and shared by every instance of the adapter; ListAdapter
 * uses it to diff each submitted list against the one shown.
 */
private val DIFF_CALLBACK = BaseHolder.DIFF_CALLBACK()

/**
 * Items are plain BaseHolder values and view holders stay the base RecyclerView.ViewHolder type,
 * so binding relies on casts that the shared viewType keeps in step.
 */
class ProfileAdapterRedesign : ListAdapter<BaseHolder, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        // Reads from currentList, the list the ListAdapter last committed, so the type matches the
        // item that is bound at the same position.
        return currentList[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Turns the ordinal back into the enum constant, so a viewType of 2 gives the third
        // constant. A value outside the enum's range throws here. The when has no else branch, so
        // adding a constant to the enum requires a new case.
        val viewHolderType = ProfileViewTypeRedesign.values()[viewType]
        return when (viewHolderType) {
            ProfileViewTypeRedesign.USER_BASE_INFO -> ProfileUserInfoViewHolder.create(parent)
            ProfileViewTypeRedesign.ACCORDION -> ProfileAccordionViewHolder.create(parent)
            ProfileViewTypeRedesign.GRID_MODULE -> ProfileGridModuleViewHolder.create(parent)
            ProfileViewTypeRedesign.COUPONS_CAROUSEL -> ProfileCouponsViewHolder.create(parent)
            ProfileViewTypeRedesign.OTHERS -> CategoriesViewHolder.create(parent)
            ProfileViewTypeRedesign.PHONE_VERIFICATION -> PhoneVerificationViewHolder.create(parent)
            ProfileViewTypeRedesign.PHONE_VERIFICATION_EMPTY -> PhoneVerificationEmptyViewHolder.create(parent)
            ProfileViewTypeRedesign.PHONE_VERIFICATION_WRONG -> PhoneVerificationWrongViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = currentList[position]
        // The type is derived again from the item rather than from the holder, relying on
        // RecyclerView to pass a holder created for this same viewType; both casts in each branch
        // hold only while every holder class sets viewType to its own constant.
        val viewHolderType = ProfileViewTypeRedesign.values()[data.viewType]
        when (viewHolderType) {
            ProfileViewTypeRedesign.USER_BASE_INFO -> {
                (holder as ProfileUserInfoViewHolder).bind(data as ProfileUserInfoHolder)
            }
            ProfileViewTypeRedesign.ACCORDION -> {
                (holder as ProfileAccordionViewHolder).bind(data as ProfileAccordionHolder)
            }
            ProfileViewTypeRedesign.GRID_MODULE -> {
                (holder as ProfileGridModuleViewHolder).bind(data as ProfileGridModuleHolder)
            }
            ProfileViewTypeRedesign.COUPONS_CAROUSEL -> {
                (holder as ProfileCouponsViewHolder).bind(data as ProfileCouponsHolder)
            }
            ProfileViewTypeRedesign.OTHERS -> {
                (holder as CategoriesViewHolder).bind(data as ProfileOthersHolder)
            }
            ProfileViewTypeRedesign.PHONE_VERIFICATION -> {
                (holder as PhoneVerificationViewHolder).bind(data as ProfilePhoneVerificationHolder)
            }
            ProfileViewTypeRedesign.PHONE_VERIFICATION_EMPTY -> {
                (holder as PhoneVerificationEmptyViewHolder).bind(data as ProfilePhoneVerificationEmptyHolder)
            }
            ProfileViewTypeRedesign.PHONE_VERIFICATION_WRONG -> {
                (holder as PhoneVerificationWrongViewHolder).bind(data as ProfilePhoneVerificationWrongHolder)
            }
        }
    }

    // Top row with user name, email, avatar and notification count; the avatar, counter and click
    // callback are var fields and can be reassigned on an existing holder.
    class ProfileUserInfoHolder(
        val userName: String,
        val email: String,
        var avatarUrl: String?,
        var notificationCounter: Int,
        var onNotificationClick: () -> Unit
    ) : BaseHolder {
        override val viewType: Int = ProfileViewTypeRedesign.USER_BASE_INFO.ordinal

        // The avatar is compared along with the other fields.
        override fun areContentsSame(newItem: Any): Boolean {
            // newItem is cast without a check. onNotificationClick is not compared, so a
            // new callback alone does not rebind the row.
            val holder = newItem as ProfileUserInfoHolder
            // Example: if name, email and avatar are identical but the counter is 3 in the old
            // holder and 4 in the new one, this returns false and the row is treated as changed.
            return userName == holder.userName
                    && email == holder.email
                    && avatarUrl == holder.avatarUrl
                    && notificationCounter == holder.notificationCounter
        }
    }

    class ProfileAccordionHolder(val dataArray: List<AccordionDataModel>) : BaseHolder {
        override val viewType: Int = ProfileViewTypeRedesign.ACCORDION.ordinal

        override fun areContentsSame(newItem: Any): Boolean {
            // Only the entry counts are compared, so two lists of three entries count as the same
            // content even if the entries themselves differ.
            return dataArray.size == (newItem as ProfileAccordionHolder).dataArray.size
        }
    }

    class ProfileGridModuleHolder(val list: List<ProfileGridModuleAdapter.ProfileGridModuleItemHolder>) : BaseHolder {
        override val viewType: Int = ProfileViewTypeRedesign.GRID_MODULE.ordinal

        override fun areContentsSame(newItem: Any): Boolean {
            // Equality rests on the number of grid items alone, not on their descriptions, icons
            // or colors.
            return list.size == (newItem as ProfileGridModuleHolder).list.size
        }
    }

    // Carousel row; the coupon click callback receives a String and an Int, and the more action
    // takes no arguments.
    class ProfileCouponsHolder(val couponList: List<CarouselData>, val onCouponClick:(String, Int) -> Unit, val onMoreCLick:() -> Unit) : BaseHolder {
        override val viewType: Int = ProfileViewTypeRedesign.COUPONS_CAROUSEL.ordinal

        override fun areContentsSame(newItem: Any): Boolean {
            // Compares coupon counts only; the CarouselData entries and both callbacks are not
            // looked at.
            return couponList.size == (newItem as ProfileCouponsHolder).couponList.size
        }
    }

    // Row of category entries shown under the OTHERS type and bound by CategoriesViewHolder.
    class ProfileOthersHolder(val items: List<CategoryDataModel>) : BaseHolder {
        override val viewType: Int = ProfileViewTypeRedesign.OTHERS.ordinal

        override fun areContentsSame(newItem: Any): Boolean {
            // The category lists are compared entry by entry.
            return items == (newItem as ProfileOthersHolder).items
        }
    }

    class ProfilePhoneVerificationHolder(val phone: String, val onVerifyClick: (String) -> Unit, val onChangePhoneAndVerifyClick : () -> Unit) : BaseHolder {
        override val viewType: Int = ProfileViewTypeRedesign.PHONE_VERIFICATION.ordinal

        override fun areContentsSame(newItem: Any): Boolean {
            // Only the phone text decides equality; the verify and change callbacks are ignored,
            // so new lambdas with the same number do not rebind the row.
            return phone == (newItem as ProfilePhoneVerificationHolder).phone
        }
    }

    class ProfilePhoneVerificationEmptyHolder(val onClickButton: () -> Unit) : BaseHolder {
        override val viewType: Int = ProfileViewTypeRedesign.PHONE_VERIFICATION_EMPTY.ordinal

        override fun areContentsSame(newItem: Any): Boolean {
            // Always true because the holder carries nothing but a callback; a replaced
            // onClickButton alone never rebinds the row.
            return true
        }
    }

    // Row for the PHONE_VERIFICATION_WRONG state, carrying the phone and a button callback.
    class ProfilePhoneVerificationWrongHolder(val phone: String, val onClickButton: () -> Unit) : BaseHolder {
        override val viewType: Int = ProfileViewTypeRedesign.PHONE_VERIFICATION_WRONG.ordinal

        override fun areContentsSame(newItem: Any): Boolean {
            // Only the phone is compared, so a changed callback alone does not rebind this row.
            return phone == (newItem as ProfilePhoneVerificationWrongHolder).phone
        }
    }
}
