/*
 * Bottom sheet that passes the current and old cart items to ChangeProductsOrderAdapter and asks
 * the user to accept or reject. The answer goes to changeProductsOrderDialogListener: confirm
 * calls onClickYes, finish calls onClickNo, and close reports nothing. Each button then dismisses
 * the sheet. The caller fills both lists and sets the listener before calling show, which is
 * overridden so the sheet can still be added after the host's state is saved.
 */
package pl.com.ralmetra.centauros.checkout.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.interfaces.ChangeProductsOrderDialogListener
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.checkout.adapters.ChangeProductsOrderAdapter
import pl.com.ralmetra.centauros.databinding.DialogChangeProductsOrderBinding

class ChangeProductsOrderDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogChangeProductsOrderBinding
    /**
     * If this is null, answers are dropped. It is a plain field, so a fragment recreated by the
     * system has no listener.
     */
    var changeProductsOrderDialogListener: ChangeProductsOrderDialogListener? = null

    val basketItems: MutableList<CartItem> = ArrayList()
    val oldBasketItems: MutableList<CartItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogThemeHiddenKeyboard)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DialogChangeProductsOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // As in the other sheets, this expands the sheet to full height once the view has its
        // bottom sheet container as parent.
        val parent = requireView().parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonConfirm.setOnClickListener() {
            changeProductsOrderDialogListener?.onClickYes()
            dismiss()
        }

        binding.buttonFinish.setOnClickListener() {
            changeProductsOrderDialogListener?.onClickNo()
            dismiss()
        }

        binding.closeButton.setOnClickListener() {
            dismiss()
        }

        // Both lists are read only here, so they must be filled before the view is created.
        binding.recyclerView.adapter = ChangeProductsOrderAdapter(basketItems, oldBasketItems)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Uses commitAllowingStateLoss so showing after onSaveInstanceState does not throw, at the
        // cost of the sheet possibly being lost on restore. Any IllegalStateException is only
        // printed, so the sheet may silently fail to appear.
        try {
            val ft: FragmentTransaction? = manager.beginTransaction()
            ft?.add(this, tag)
            ft?.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
