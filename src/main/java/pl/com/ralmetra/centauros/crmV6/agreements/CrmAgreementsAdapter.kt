/*
 * Shows a list of agreements in a RecyclerView, each row marked as selected or as
 * required-but-unselected. The list goes through ListAdapter diffing, but the two marking sets are
 * kept apart from it and are only looked up for each row when it is bound. submitAdditionalItems
 * swaps both sets and redraws every row. Row clicks reach the constructor's listener through the
 * view holder.
 */
package pl.com.ralmetra.centauros.crmV6.agreements

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.profile.model.UserAgreement

internal class CrmAgreementsAdapter(private val listener: (UserAgreement) -> Unit) :
    ListAdapter<UserAgreement, CrmAgreementsViewHolder>(DIFF_CALLBACK) {

    /**
     * These sets are held apart from the list items. Membership is decided by UserAgreement
     * equality, so a row counts as selected only if an equal object is in the set.
     */
    private var selectedItems = setOf<UserAgreement>()
    private var requiredUnselected = setOf<UserAgreement>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CrmAgreementsViewHolder {
        return CrmAgreementsViewHolder(
            parent.inflateLayout(
                R.layout.item_agreement
            )
        )
    }

    override fun onBindViewHolder(holder: CrmAgreementsViewHolder, position: Int) {
        val userAgreement = getItem(position)
        val isSelected = selectedItems.contains(userAgreement)
        val isRequiredUnselected = requiredUnselected.contains(userAgreement)
        holder.bind(userAgreement, isSelected, isRequiredUnselected, listener)
    }

    fun submitAdditionalItems(selectedAgreements: Set<UserAgreement>, requiredUnselectedAgreements: Set<UserAgreement>) {
        selectedItems = selectedAgreements
        requiredUnselected = requiredUnselectedAgreements
        // Changing only these sets leaves the items unchanged, so the diff would find nothing to
        // redraw; a full refresh is what makes the new marks appear.
        notifyDataSetChanged()
    }
}

/**
 * Rows match by tagId and rebind when equals differs. For example, two agreements with the same
 * tagId but different labels update one row in place instead of removing it and inserting a new
 * one.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserAgreement>() {
    override fun areItemsTheSame(
        oldItem: UserAgreement,
        newItem: UserAgreement
    ): Boolean {
        return oldItem.tagId == newItem.tagId
    }

    override fun areContentsTheSame(
        oldItem: UserAgreement,
        newItem: UserAgreement
    ): Boolean {
        return oldItem == newItem
    }

}
