/*
 * Shows a bottom sheet inflated from DialogLowQualityNetworkBinding with two controls: close only
 * dismisses, while the action button runs the callback before dismissing. Without a callback, the
 * empty default lambda makes the action button behave like close.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogLowQualityNetworkBinding

/**
 * Tells the scan-and-go user that the network is too weak; the button runs onOpenSettings (the
 * Wi-Fi settings) and closes the sheet.
 */
@AndroidEntryPoint
class LowQualityNetworkDialog(
    private val onOpenSettings: () -> Unit = {}
) : Hilt_LowQualityNetworkDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set in onCreate, before the dialog is created, so the sheet uses
        // CustomBottomSheetDialogTheme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogLowQualityNetworkBinding.inflate(inflater, container, false)
        binding.close.setOnClickListener { dismiss() }
        binding.button.setOnClickListener {
            // Runs before dismiss, so the callback fires while the sheet is still shown.
            onOpenSettings()
            dismiss()
        }
        return binding.root
    }
}
