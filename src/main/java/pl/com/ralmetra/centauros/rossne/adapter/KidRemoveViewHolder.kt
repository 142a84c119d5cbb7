/*
 * Renders one kid as a tappable row with a checkbox and reports each tap through
 * KidRemoveListener.
 */
package pl.com.ralmetra.centauros.rossne.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.crm.enums.UserStatus
import pl.com.ralmetra.centauros.crm.model.Kid
import pl.com.ralmetra.centauros.databinding.ViewholderKidRemoveBinding

/**
 *
 * Klasa holdera do wsadowania danych do widoku itemu (layout viewholder_kid_remove.xml).
 */
class KidRemoveViewHolder(private val binding: ViewholderKidRemoveBinding): RecyclerView.ViewHolder(binding.root) {

    /**
     * The box is cleared on every bind, so a recycled holder shows no earlier tick. It is also
     * made non-clickable, so only taps on the whole row change it. Each tap calls the listener
     * first and then flips the box.
     */
    fun bind(kid: Kid, listener: KidRemoveListener) {
        binding.checkbox.isChecked = false
        binding.checkbox.isClickable = false
        binding.kidDescription.text = getKidDescriptionText(kid)
        binding.root.setOnClickListener {
            listener.onClick(kid)
            binding.checkbox.isChecked = !binding.checkbox.isChecked
        }
    }

    private fun getKidDescriptionText(kid: Kid): String {
        val format = SimpleDateFormat("dd/MM/yyyy")
        // A kid with status IN_ROSSNE shows name and birth date; any other status is shown as an
        // expected child, with birthDate read as the planned birth date.
        return if (kid.status == UserStatus.IN_ROSSNE) {
            "${kid.firstName}, ur. ${format.format(kid.birthDate)}"
        } else {
            "Spodziewam się dziecka, planowana data narodzin ${format.format(kid.birthDate)}"
        }
    }

    companion object {
        fun create(parent: ViewGroup): KidRemoveViewHolder {
            val binding = ViewholderKidRemoveBinding.bind(parent.inflateLayout(R.layout.viewholder_kid_remove))
            return KidRemoveViewHolder(binding)
        }
    }
}
