/*
 * A bottom sheet that shows the supplied HTML text in compact mode and is dismissed by its close
 * or confirm button. The text lives only in the constructor property, so an instance the system
 * creates itself receives null.
 */
package pl.com.ralmetra.centauros.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogOmnibusBinding

class OmnibusDialog(val info: String? = null) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    private lateinit var binding: DialogOmnibusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be applied before the dialog is created, otherwise it has no effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment attaches the returned root itself.
        binding = DialogOmnibusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (a turned phone, a restored process), the dialog has no text and
        // closes.
        if (info == null) return dismiss()
        binding.close.setOnClickListener { dismiss() }
        binding.confirm.setOnClickListener { dismiss() }
        binding.information.text = HtmlCompat.fromHtml(info, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
