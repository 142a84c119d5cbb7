/*
 * Fills one planned-birth row with the expected date as day-month-year. Its status button hands
 * that record to the listener's switchStatus.
 */
package pl.com.ralmetra.centauros.rossne2.viewHolders.settings

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat

import pl.com.ralmetra.centauros.databinding.ViewholderRossneSettingsPregnantBinding
import pl.com.ralmetra.centauros.rossne2.adapters.settings.RossneSettingsKidsAdapter

class RossneSettingsPregnantViewHolder(
        val binding: ViewholderRossneSettingsPregnantBinding,
        val listener: RossneSettingsKidsAdapter.RossneSettingsAdapterListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(kidHolder: RossneSettingsKidsAdapter.PregnantHolder) {
        val sdf = SimpleDateFormat("dd-MM-yyyy")
        binding.birthdate.setText(sdf.format(kidHolder.kid.birthDate))
        binding.changeStatus.setOnClickListener {
            // The click captures the record bound here. With a null listener nothing happens.
            listener?.switchStatus(kidHolder.kid)
        }
    }
}
