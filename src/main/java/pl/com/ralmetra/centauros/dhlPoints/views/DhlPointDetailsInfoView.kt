/*
 * A compound view that shows a point's address, opening hours and name, and forwards clicks on its
 * confirm button to the onClickConfirm callback.
 */
package pl.com.ralmetra.centauros.dhlPoints.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import pl.com.ralmetra.centauros.databinding.DhlPointDetailsInfoBinding

import pl.com.ralmetra.centauros.dhlPoints.model.DhlPoint

class DhlPointDetailsInfoView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated without attaching to this view, because init adds the root itself.
     */
    val binding by lazy {
        DhlPointDetailsInfoBinding.inflate(LayoutInflater.from(context), this, false)
    }

    var onClickConfirm: (()->Unit)? = null

    init {
        addView(binding.root)
        binding.confirmButton.setOnClickListener(this::onConfirmClick)
    }

    private fun onConfirmClick(v: View) {
        onClickConfirm?.invoke()
    }

    fun setDate(point: DhlPoint) {
        with(binding) {
            val adrDet = point.addressDetails
            // Puts the trimmed street and building number on the first line and the zip code and
            // city on the second. Only the street is trimmed.
            addressText.text = String.format(
                "%s %s,\n%s %s",
                adrDet.street.trim(),
                adrDet.buildingNumber,
                adrDet.zipCode,
                adrDet.city,
            )
            openingHoursText.text = point.openingHours
            nameText.text = point.name
        }
    }

}
