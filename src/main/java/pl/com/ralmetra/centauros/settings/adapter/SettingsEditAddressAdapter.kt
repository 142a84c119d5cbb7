/*
 * Lists AddressDataModel rows through a ListAdapter, which diffs each submitted list against the
 * current one. Each row is a MyAddressItemViewHolder inflated from its own binding. The
 * constructor lambda is passed to every bound row and runs when that row's "more" button is
 * tapped.
 */
package pl.com.ralmetra.centauros.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.databinding.ViewholderMyAddressItemBinding
import pl.com.ralmetra.centauros.settings.model.Address
import pl.com.ralmetra.centauros.settings.model.AddressDataModel
import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same address when the addresses are equal.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AddressDataModel>() {
    // Identity compares whole addresses, so an edited address counts as one row removed and one
    // inserted, not as a changed row.
    override fun areItemsTheSame(oldItem: AddressDataModel, newItem: AddressDataModel): Boolean =
        oldItem.address == newItem.address

    override fun areContentsTheSame(oldItem: AddressDataModel, newItem: AddressDataModel): Boolean =
        oldItem.address == newItem.address
}

/**
 * Although named onClickDefault, this lambda is passed to bind as onClickMore. Default-address
 * clicks go through each model's own callback instead.
 */
class SettingsEditAddressAdapter(
    private val onClickDefault: (Address) -> Unit
) :
    ListAdapter<AddressDataModel, MyAddressItemViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAddressItemViewHolder {
        return MyAddressItemViewHolder(
            ViewholderMyAddressItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyAddressItemViewHolder, position: Int) {
        // Reads from currentList, the list last applied by submitList.
        val data = currentList[position]
        holder.bind(data, onClickDefault)
    }
}
