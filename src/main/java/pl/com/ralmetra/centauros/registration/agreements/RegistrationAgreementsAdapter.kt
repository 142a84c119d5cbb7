/*
 * Lists agreements in a RecyclerView. The rows come through submitList, while the checked and
 * required-but-unchecked states arrive separately through submitAdditionalItems. Those states are
 * kept as sets and looked up by equality at bind time. Row clicks go back through the listener
 * passed to the constructor.
 */
package pl.com.ralmetra.centauros.registration.agreements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.databinding.ItemAgreementBinding
import pl.com.ralmetra.centauros.registration.model.Agreement

/**
 * Rows match by tagId and are rebound when any other field differs. For example, an item with the
 * same tagId but a new label stays in place and is redrawn rather than removed and inserted.
 */
private val DIFF_CALLBACK: DiffUtil.ItemCallback<Agreement> = object : DiffUtil.ItemCallback<Agreement>() {
    override fun areItemsTheSame(oldItem: Agreement, newItem: Agreement): Boolean {
        return oldItem.tagId == newItem.tagId
    }

    override fun areContentsTheSame(oldItem: Agreement, newItem: Agreement): Boolean {
        return oldItem == newItem
    }
}

class RegistrationAgreementsAdapter(private val listener: (Agreement) -> Unit) : ListAdapter<Agreement, RegistrationAgreementsViewHolder>(
    DIFF_CALLBACK
) {
    /**
     * Both sets start empty, so rows show unchecked and without an error until
     * submitAdditionalItems is called. Membership uses Agreement equality, so a set entry whose
     * fields differ from the listed item is not matched.
     */
    private var selectedItems = emptySet<Agreement>()
    private var requiredUnselected = emptySet<Agreement>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegistrationAgreementsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RegistrationAgreementsViewHolder(ItemAgreementBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RegistrationAgreementsViewHolder, position: Int) {
        val agreement = getItem(position)
        val isChecked = selectedItems.contains(agreement)
        val isRequiredUnselected = requiredUnselected.contains(agreement)
        holder.bind(agreement, isChecked, isRequiredUnselected, listener)
    }

    fun submitAdditionalItems(selectedAgreements: Set<Agreement>, requiredUnselectedAgreements: Set<Agreement>) {
        this.selectedItems = selectedAgreements
        this.requiredUnselected = requiredUnselectedAgreements
        // A full rebind is needed because these sets are not part of the diffed items, so DiffUtil
        // sees no change when only the selection changes.
        this.notifyDataSetChanged()
    }
}
