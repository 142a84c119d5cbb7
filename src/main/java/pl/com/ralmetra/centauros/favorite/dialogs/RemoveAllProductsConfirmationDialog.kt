/*
 * Shows a bottom-sheet dialog that asks the user to confirm removing all products. The delete
 * button runs the caller's onClickDelete callback and then dismisses the sheet. The cancel and
 * close buttons only dismiss it. The custom sheet theme is set in onCreate, before any view
 * exists.
 */
package pl.com.ralmetra.centauros.favorite.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogRemoveAllProductsConfirmationBinding

class RemoveAllProductsConfirmationDialog : BottomSheetDialogFragment() {

    /**
     * The caller sets this before showing the dialog; when it is null, delete just dismisses
     * without doing anything else.
     */
    var onClickDelete: (() -> Unit)? = null

    /**
     * Inflated on first access, which happens in onCreateView, using the fragment's own
     * layoutInflater rather than the inflater passed in.
     */
    private val binding: DialogRemoveAllProductsConfirmationBinding by lazy {
        DialogRemoveAllProductsConfirmationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.delete.setOnClickListener {
            this.onClickDelete?.invoke()
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
    }
}
