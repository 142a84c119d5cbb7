/*
 * Shows a bottom-sheet dialog with the shop address taken from the injected ShopNavigationHelper
 * and two buttons: stay in navigation or close it. The caller assigns the two listener fields
 * before showing it. Each button calls its listener, if one is set, and then dismisses.
 */
package pl.com.ralmetra.centauros.shopNavigation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogShopNavigationCehckInShopBinding
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationHelper

@AndroidEntryPoint
class ShopNavigationCheckInShopDialog : Hilt_ShopNavigationCheckInShopDialog() {
    /**
     * The binding is inflated lazily on its first use in onCreateView and then reused for the
     * fragment's lifetime.
     */
    private val binding: DialogShopNavigationCehckInShopBinding by lazy { DialogShopNavigationCehckInShopBinding.inflate(layoutInflater) }

    var onStayInNavigationListener: (() -> Unit)? = null
    var onCloseNavigationListener: (() -> Unit)? = null

    @Inject
    lateinit var shopNavigationHelper: ShopNavigationHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created, or the bottom-sheet
        // theme is not applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The helper is injected when the fragment attaches, so it is ready by this point.
            shop.text = shopNavigationHelper.addressString
            // If onStayInNavigationListener is null, the button only dismisses the dialog.
            firstButton.setOnClickListener {
                onStayInNavigationListener?.invoke()
                dismiss()
            }
            secondaryButton.setOnClickListener {
                onCloseNavigationListener?.invoke()
                dismiss()
            }
        }
    }
}
