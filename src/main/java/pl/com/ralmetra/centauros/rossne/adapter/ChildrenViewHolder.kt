/*
 * Fills one children row with a kid's first name and a birth date in day/month/year form, such as
 * 05/03/2020. The view binding is created on first use and then reused.
 */
package pl.com.ralmetra.centauros.rossne.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import pl.com.ralmetra.centauros.crm.model.Kid
import pl.com.ralmetra.centauros.databinding.ItemChildrenBinding

class ChildrenViewHolder(val view: View): RecyclerView.ViewHolder(view) {

    val binding by lazy {
        ItemChildrenBinding.bind(itemView)
    }

    fun bind(item: Kid) {
        val format = SimpleDateFormat("dd/MM/yyyy")
        with(binding) {
            name.text = item.firstName
            birthday.text = format.format(item.birthDate)
        }
    }
}
