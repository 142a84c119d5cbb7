/*
 * Fills one kid row in the settings list with the kid's first name and birth date, printed as
 * day-month-year, for example 05-03-2020.
 */
package pl.com.ralmetra.centauros.rossne2.viewHolders.settings

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat

import pl.com.ralmetra.centauros.databinding.ViewholderRossneSettingsKidBinding
import pl.com.ralmetra.centauros.rossne2.adapters.settings.RossneSettingsKidsAdapter

class RossneSettingsKidViewHolder(
        val binding: ViewholderRossneSettingsKidBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(kidHolder: RossneSettingsKidsAdapter.KidHolder) {
        binding.name.setText(kidHolder.kid.firstName)
        // A new formatter is made on each bind, using the device's default locale.
        val sdf = SimpleDateFormat("dd-MM-yyyy")
        binding.birthday.setText(sdf.format(kidHolder.kid.birthDate))
    }
}
