/*
 * Shows option rows in a bottom sheet styled with CustomBottomSheetDialogTheme. Items arrive
 * through setMenuItems or clearMenuList into a lazily created adapter, which onViewCreated
 * attaches to the list with a vertical linear layout, and the close button dismisses the sheet.
 */
package pl.com.ralmetra.centauros.basic.bottomOptionMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogOptionsMenuBottomBinding

class OptionsMenuBottomDialog : BottomSheetDialogFragment() {

    /**
     * Inflated once on first use and returned from onCreateView, so onViewCreated works on the
     * same views.
     */
    private val binding by lazy { DialogOptionsMenuBottomBinding.inflate(layoutInflater) }
    private val adapter by lazy { OptionsMenuBottomAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs here, before the dialog is built, so the theme takes effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            menuItems.adapter = adapter
            menuItems.layoutManager = LinearLayoutManager(root.context)
            close.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Works before show: the adapter is created here if needed and attached once the view exists.
     */
    fun setMenuItems(list: List<OptionsMenuBottomItem>) {
        adapter.submitList(list)
        adapter.notifyDataSetChanged()
    }

    fun clearMenuList() {
        adapter.submitList(listOf())
        adapter.notifyDataSetChanged()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // commitAllowingStateLoss lets the sheet be added after state is saved; an
        // IllegalStateException is only printed and the sheet is not shown.
        try {
            val trans: FragmentTransaction? = manager.beginTransaction()
            trans?.add(this, tag)
            trans?.commitAllowingStateLoss()
        } catch (ise: IllegalStateException) {
            ise.printStackTrace()
        }
    }


}
