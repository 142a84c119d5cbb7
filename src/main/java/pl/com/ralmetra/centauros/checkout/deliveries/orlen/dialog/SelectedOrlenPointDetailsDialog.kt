/*
 * Bottom sheet that shows one Orlen point: its marker, trimmed name, address, opening hours and,
 * when known, its distance. Pressing shopOnMap hands the point to the listener passed in by the
 * map fragments. The point is cleared when the dialog is destroyed.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.orlen.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.databinding.DialogSelectedDhlPointDetailsBinding

class SelectedOrlenPointDetailsDialog(
    var point: OrlenPoint? = null,
    val listener: ((OrlenPoint) -> Unit)? = null,
) : BottomSheetDialogFragment() {
    private lateinit var binding: DialogSelectedDhlPointDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, or the custom
        // bottom-sheet theme does not apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSelectedDhlPointDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (a turned phone, a restored process), the dialog has no point or
        // listener and closes.
        if (listener == null) return dismiss()
        binding.iconMark.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.marker_orlen
            )
        )
        binding.name.text = point?.name?.trim() ?: ""
        binding.address.text = point?.getAddress()
        point?.openingHoursStandarized?.let {
            binding.openHoursDetails.setData(it)
        }

        // A null or zero distance leaves the distance view as the layout defines it. For example,
        // 2.345 is shown as "2.3 KM", using the decimal sign of the device locale.
        if ((point?.distance ?: 0.0) > 0.0) {
            binding.distance.show()
            binding.distance.text = String.format("%.1f KM", point?.distance ?: 0.0)
        }

        // Does nothing once the point has been cleared; the listener is non-null here because of
        // the early return above.
        binding.shopOnMap.setOnClickListener {
            point?.let {
                listener(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        point = null
    }
}
