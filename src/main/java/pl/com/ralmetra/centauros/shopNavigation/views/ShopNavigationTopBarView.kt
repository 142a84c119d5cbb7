/*
 * Shows a shop navigation top bar with a shop info label, a back arrow and a close button. setView
 * fills the label, stores both callbacks and the FragmentManager, and sets the two buttons'
 * visibility. The click handlers wired in every constructor read those stored values when tapped,
 * so later values take effect without rewiring. Closing goes through a confirmation dialog that
 * needs the stored FragmentManager.
 */
package pl.com.ralmetra.centauros.shopNavigation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import pl.com.ralmetra.centauros.databinding.ViewShopNavigationTopBarBinding
import pl.com.ralmetra.centauros.shopNavigation.dialog.ShopNavigationCloseDialog

class ShopNavigationTopBarView : FrameLayout {

    constructor(context: Context) : super(context) {
        addView(binding.root)
        setupClickListeners()
        setupOnBackListener()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
        setupClickListeners()
        setupOnBackListener()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(binding.root)
        setupClickListeners()
        setupOnBackListener()
    }

    /**
     * Inflated against this view as parent without attaching it, so the root keeps its XML layout
     * parameters; the constructor's addView then attaches it.
     */
    private val binding: ViewShopNavigationTopBarBinding by lazy {
        ViewShopNavigationTopBarBinding.inflate(LayoutInflater.from(context), this, false)
    }
    private var onCloseButtonClickListener: (() -> Unit)? = null
    private var fragmentManager: FragmentManager? = null
    private var onArrowBackClickListener: (() -> Unit)? = null

    fun setShopInfo(text: String) {
        binding.shopInfo.text = text
    }

    fun setOnCloseButtonClickListener(listener: (() -> Unit)?) {
        onCloseButtonClickListener = listener
    }

    fun setBackArrowClickListener(listener: (() -> Unit)?) {
        onArrowBackClickListener = listener
    }

    private fun setupClickListeners() {
        // Until a FragmentManager is stored the tap does nothing. Afterwards each tap creates a
        // new dialog: its close choice runs the close callback before dismissing, and its stay
        // choice only dismisses.
        binding.closeButton.setOnClickListener {
            fragmentManager?.let { fm ->
                val dialog = ShopNavigationCloseDialog()
                dialog.onCloseNavigationListener = {
                    onCloseButtonClickListener?.invoke()
                    dialog.dismiss()
                }
                dialog.onStayInNavigationListener = {
                    dialog.dismiss()
                }
                dialog.show(fm, "ShopNavigationCloseDialog")
            }
        }
    }

    private fun setupOnBackListener() {
        // The listener is read at tap time, so while it is null the tap does nothing.
        binding.backArrow.setOnClickListener {
            onArrowBackClickListener?.invoke()
        }
    }

    /**
     * Main method to set the entire view state
     * @param shopAddress The address text to display
     * @param isCloseVisible Whether the close button should be visible
     * @param isArrowBackVisible Whether the back arrow should be visible
     * @param onCloseButtonClickListener Listener for the close button click
     * @param onBackArrowClickListener Listener for the back arrow click
     * @param fragmentManager FragmentManager for showing dialogs
     */
    fun setView(
        shopAddress: String,
        isCloseVisible: Boolean = false,
        isArrowBackVisible: Boolean = false,
        onCloseButtonClickListener: (() -> Unit)? = null,
        onBackArrowClickListener: (() -> Unit)? = null,
        fragmentManager: FragmentManager
    ) {
        // Passing null callbacks, which are the defaults, clears any set earlier; each button
        // stays hidden unless its flag is true.
        setShopInfo(shopAddress)
        setOnCloseButtonClickListener(onCloseButtonClickListener)
        setBackArrowClickListener(onBackArrowClickListener)

        binding.backArrow.visibility = if (isArrowBackVisible) View.VISIBLE else View.GONE
        binding.closeButton.visibility = if (isCloseVisible) View.VISIBLE else View.GONE

        // The close button reads this at tap time, so the confirmation dialog can only open once
        // setView has run.
        this.fragmentManager = fragmentManager
    }
}
