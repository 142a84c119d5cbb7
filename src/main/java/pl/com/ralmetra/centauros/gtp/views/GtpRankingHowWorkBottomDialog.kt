/*
 * Shows the ranking explanation in a bottom sheet with the app's sheet theme, closing it from its
 * button.
 */
package pl.com.ralmetra.centauros.gtp.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogFragmentGtpRankingHowWorkBinding

/**
 * Explains how the "guess the price" ranking works; the button closes it.
 */
class GtpRankingHowWorkBottomDialog : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or the theme is not applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container, since the dialog attaches the returned root itself.
        val binding = DialogFragmentGtpRankingHowWorkBinding.inflate(inflater, container, false)
        binding.understandButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
