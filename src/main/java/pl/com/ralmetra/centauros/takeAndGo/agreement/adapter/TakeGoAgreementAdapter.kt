/*
 * Shows a list of TakeAndGoMessages as checkbox rows. Each row is built by
 * TakeGoAgreementViewHolder.create and then bound with the one listener and starting check state
 * passed to the constructor. DiffUtil compares ids and contents to decide which rows are redrawn.
 */
package pl.com.ralmetra.centauros.takeAndGo.agreement.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.takeAndGo.agreement.viewholder.TakeGoAgreementViewHolder
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessages

class TakeGoAgreementAdapter(
	private val listener: TakeGoAgreementViewHolder.TakeAndGoAgreementListener,
	private val isStartChecked: Boolean) :
	ListAdapter<TakeAndGoMessages, TakeGoAgreementViewHolder>(DIFF_CALLBACK) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TakeGoAgreementViewHolder {
		return TakeGoAgreementViewHolder.create(parent)
	}

	override fun onBindViewHolder(holder: TakeGoAgreementViewHolder, position: Int) {
		// Every row gets the same isStartChecked value from the constructor, not a state of its
		// own.
		holder.bind(getItem(position), isStartChecked, listener)
	}

	companion object {
		// A message row is the same row when its id matches.
		val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TakeAndGoMessages>() {
			override fun areItemsTheSame(oldItem: TakeAndGoMessages, newItem: TakeAndGoMessages) = oldItem.id == newItem.id

			// Rows with equal ids are rebound only when the two messages are not equal.
			override fun areContentsTheSame(oldItem: TakeAndGoMessages, newItem: TakeAndGoMessages) = oldItem == newItem
		}
	}
}
