/*
 * Shows a bottom sheet with an HTML congratulation text and calls closeListener when the user
 * confirms or the sheet is dismissed. Both properties are plain fields set by the caller before
 * the view is built. Nothing in this class dismisses the sheet itself, so the caller's listener
 * decides what happens after confirmation.
 */
package pl.com.ralmetra.centauros.shoppingMissions.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.databinding.DialogShoppingMissionCongratulationBinding

class ShoppingMissionCongratulationBottomDialog : BottomSheetDialogFragment() {
    /**
     * Read once in onViewCreated; null leaves the layout's own text, and later changes are not
     * shown.
     */
    var congratulationText: String? = null
    var closeListener: (() -> Unit)? = null

    private val binding by lazy { DialogShoppingMissionCongratulationBinding.inflate(layoutInflater) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        congratulationText?.let {
            binding.congratulationText.setHtmlText(it)
        }
        // The button only notifies the caller; it does not close the sheet.
        binding.ConfirmButton.setOnClickListener {
            closeListener?.invoke()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for any way the sheet closes, so the listener can run again after a confirm press
        // that led to a dismissal.
        closeListener?.invoke()
    }

}
