/*
 * Shows a bottom-sheet dialog that asks whether to stay in navigation or close it, with no
 * injected dependencies. The caller sets the two listener fields before showing it. Each button
 * invokes its listener, when set, and then dismisses.
 */
package pl.com.ralmetra.centauros.shopNavigation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogShopNavigationCloseBinding

class ShopNavigationCloseDialog : BottomSheetDialogFragment() {
    /**
     * The binding is inflated on its first use in onCreateView and kept for the fragment's
     * lifetime.
     */
    private val binding: DialogShopNavigationCloseBinding by lazy { DialogShopNavigationCloseBinding.inflate(layoutInflater) }

    var onStayInNavigationListener: (() -> Unit)? = null
    var onCloseNavigationListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate so the theme applies when the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // When no listener has been assigned, the click only dismisses.
            secondaryButton.setOnClickListener {
                onCloseNavigationListener?.invoke()
                dismiss()
            }
            firstButton.setOnClickListener {
                onStayInNavigationListener?.invoke()
                dismiss()
            }
        }
    }
}
