/*
 * Shows one InPost point in a bottom sheet: an icon and label chosen by point type, then name,
 * address, opening hours and distance. The point and the tap callback come only through the
 * constructor and are not saved in arguments, so a copy rebuilt by the system has neither. Tapping
 * shopOnMap hands the point to the listener; the hosting map fragments use this to confirm the
 * choice.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.PointType
import pl.com.ralmetra.centauros.databinding.DialogSelectedInpostPointDetailsBinding

class SelectedInpostPointDetailsDialog(
    var point: InpostPoint? = null,
    val listener: ((InpostPoint) -> Unit)? = null
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogSelectedInpostPointDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog window is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogThemeHiddenKeyboard)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment adds the returned root to the container
        // itself.
        binding = DialogSelectedInpostPointDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (a turned phone, a restored process), the dialog has no point or
        // listener and closes.
        if (listener == null) return dismiss()
        binding.run {
           // Default marker icon and empty label when the type id matches neither ParcelPoint nor
           // ParcelLocker, or when point is null.
           var drawable = ContextCompat.getDrawable(root.context, R.drawable.ic_marker_inpost)

            var city = ""
            if (point?.pointType == PointType.ParcelPoint.id) {
                drawable = ContextCompat.getDrawable(root.context, R.drawable.ic_paczkopunkt)
                city = root.context.getString(R.string.inpost_parcel_point)
            } else if (point?.pointType == PointType.ParcelLocker.id) {
                drawable = ContextCompat.getDrawable(root.context, R.drawable.ic_paczkomat)
                city = root.context.getString(R.string.inpost_locker_point)
            }

            iconMark.setImageDrawable(drawable)

            this.city.text = city.trim()
            name.text = point?.name?.trim() ?: ""
            address.text = point?.getAddress()

            point?.openingHoursStandarized?.let {
                openHoursDetails.setData(it)
            }

            // A missing distance counts as 0.0, so the distance view stays as the layout left it.
            // A value such as 1.26 becomes "1.3 KM"; String.format uses the default locale, so a
            // Polish locale gives "1,3 KM".
            val distance = point?.distance ?: 0.0
            if (distance > 0.0) {
                this.distance.show()
                this.distance.text = String.format("%.1f KM", distance)
            }

            shopOnMap.setOnClickListener {
                // Does nothing once point has been cleared, so the listener never gets null.
                point?.let { point -> listener(point) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the point reference when the fragment is destroyed.
        point = null
    }
}
