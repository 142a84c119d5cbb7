/*
 * Shows opening hours in a RecyclerView, either collapsed to the list built by
 * toDayHoursList(true) or expanded to the full list, and tapping the header toggles between the
 * two. Both setData overloads turn their input into these two lists and then call refreshView.
 * refreshView picks a list by isExpended and shows the arrow unless the full list has exactly one
 * entry.
 */
package pl.com.ralmetra.centauros.checkout.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.adapters.HoursAdapter
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.OpeningHoursStandarized
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.toDayHoursList
import pl.com.ralmetra.centauros.checkout.model.DayHours
import pl.com.ralmetra.centauros.databinding.ViewWorkingHoursBinding
import pl.com.ralmetra.centauros.delivery.model.OpenHours
import pl.com.ralmetra.centauros.delivery.model.toDayHoursList

class WorkingHoursView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * When false, currentDayHour is shown; when true, dayHours is shown. setData does not reset
     * it, so new data keeps the current expanded state.
     */
    var isExpended = false
    /**
     * Passing false to inflate leaves attaching to the addView call in init, which is also the
     * first access that creates the binding.
     */
    private val binding by lazy { ViewWorkingHoursBinding.inflate(LayoutInflater.from(context), this, false) }
    val adapter = HoursAdapter()
    private var dayHours: List<DayHours> = mutableListOf()
    private var currentDayHour: List<DayHours> = mutableListOf()

    init {
        addView(binding.root)

        binding.recyclerViewHours.adapter = adapter

        binding.containerHours.setOnClickListener {
            clickExpend()
        }

        // Both lists are still empty here, so the first pass submits an empty list and shows the
        // arrow, since a size of 0 is not 1.
        refreshView()
    }

    fun setData(openHours: OpenHours) {
        dayHours = openHours.toDayHoursList()
        currentDayHour = openHours.toDayHoursList(true)
        refreshView()
    }

    fun setData(openHours: OpeningHoursStandarized) {
        dayHours = openHours.toDayHoursList()
        currentDayHour = openHours.toDayHoursList(true)
        refreshView()
    }

    private fun refreshView() {
        val list = if (isExpended) { dayHours } else { currentDayHour }

        // Arrow visibility is decided by the full list even while the view is collapsed.
        if (dayHours.size == 1) {
            binding.arrowHours.hide()
        } else {
            binding.arrowHours.show()
        }

        // The callback runs once the submitted list is committed, and then forces a full rebind of
        // the rows.
        adapter.submitList(list) {
            adapter.notifyDataSetChanged()
        }
    }

    private fun clickExpend() {
        // Rotation is set from the state before the toggle: expanding leaves the arrow at 0
        // degrees, and collapsing turns it to 180.
        if (isExpended) {
            binding.arrowHours.rotation = 180F
        } else {
            binding.arrowHours.rotation = 0F
        }
        isExpended = !isExpended

        refreshView()
    }
}
