/*
 * Shows one action button in the settings kid list. The button's Polish label is chosen from its
 * type, and a click passes that same type to the adapter's listener, so the listener knows which
 * add action was requested.
 */
package pl.com.ralmetra.centauros.rossne2.viewHolders.settings

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ViewholderRossneSettingsButtonBinding
import pl.com.ralmetra.centauros.rossne2.adapters.settings.RossneSettingsKidsAdapter

class RossneSettingsButtonViewHolder(
        val binding: ViewholderRossneSettingsButtonBinding,
        val listener: RossneSettingsKidsAdapter.RossneSettingsAdapterListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(holder: RossneSettingsKidsAdapter.ButtonHolder) {
        binding.button.text = when (holder.buttonType) {
            RossneSettingsButtonType.ADD_REGULAR_KID -> "+ Dopisz dziecko"
            RossneSettingsButtonType.ADD_PREGNANT_KID -> "+ Dodaj planowaną datę narodzin dziecka"
        }
        binding.button.setOnClickListener {
            // With a null listener the click does nothing.
            listener?.onClickAddKidButton(holder.buttonType)
        }
    }

    enum class RossneSettingsButtonType {
        ADD_REGULAR_KID, ADD_PREGNANT_KID
    }
}
