/*
 * Shows one DHL point in a bottom sheet: a marker icon chosen by point type, the name, address,
 * opening hours and distance. It also shows either a button that hands the point to the listener
 * or an info notice when the point does not support the box size. The point and the listener come
 * only through the constructor. onCreate sets the style, onCreateView inflates the binding,
 * onViewCreated fills it, and onDestroy drops the point.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPointType
import pl.com.ralmetra.centauros.databinding.DialogSelectedDhlPointDetailsBinding

/**
 * Constructor arguments are not saved in the fragment's arguments Bundle. point is a var so that
 * onDestroy can clear it.
 */
class SelectedDhlPointDetailsDialog(var point: DhlPoint? = null,val listener: ((DhlPoint) -> Unit)? = null) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogSelectedDhlPointDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, or the theme is not applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogThemeHiddenKeyboard)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSelectedDhlPointDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (a turned phone, a restored process), the dialog has no point or
        // listener and closes.
        if (listener == null) return dismiss()
        binding.run {
            // pointType is compared with each DhlPointType id in turn. A null point or an
            // unmatched type falls back to marker_dhl.
            iconMark.setImageDrawable(ContextCompat.getDrawable(root.context, when{
                point?.pointType == DhlPointType.DhlPopLidl.id -> R.drawable.marker_dhl_lidl
                point?.pointType == DhlPointType.DhlPopShell.id -> R.drawable.marker_dhl_shell
                point?.pointType == DhlPointType.DhlPopZabka.id -> R.drawable.marker_dhl_zabka
                point?.pointType == DhlPointType.DhlPopStokrotkaExpress.id -> R.drawable.marker_dhl_stokrotka
                point?.pointType == DhlPointType.DhlPopAbc.id -> R.drawable.marker_dhl_abc
                point?.pointType == DhlPointType.DhlPopKaufland.id -> R.drawable.marker_dhl_kaufland
                point?.pointType == DhlPointType.DhlPopInmedio.id -> R.drawable.marker_dhl_inmedia
                else -> R.drawable.marker_dhl
            }))
            name.text = point?.name?.trim() ?: ""
            address.text = point?.getAddress()
            // When the hours are null, setData is skipped and the view keeps its default content.
            point?.openingHoursStandarized?.let { openHoursDetails.setData(it) }
            // Elvis binds tighter than >, so a null distance counts as 0.0 and the label stays
            // hidden. A distance of 2.345 shows as 2.3 KM, with the decimal mark taken from the
            // default locale.
            if (point?.distance ?: 0.0 > 0.0) {
                distance.show()
                distance.text = String.format("%.1f KM", point?.distance ?: 0.0)
            }
            // Only an explicit false shows the notice. A null point gives null here and takes the
            // else branch.
            if (point?.isPointSupportBoxSize == false){
                shopOnMap.hide()
                infoParcel.show()
            }else{
                infoParcel.hide()
                shopOnMap.show()
                shopOnMap.setOnClickListener {
                    // point is read when the button is clicked, so once onDestroy has cleared it
                    // the click does nothing.
                    point?.let { listener(it) }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        point = null
    }

}
