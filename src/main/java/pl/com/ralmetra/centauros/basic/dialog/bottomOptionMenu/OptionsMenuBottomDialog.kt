/*
 * Shows OptionsMenuBottomItem rows in a bottom sheet through a RecyclerView and its adapter, with
 * a close button that dismisses. setMenuItems and clearMenuList replace the adapter's list.
 * Because the adapter is created lazily, they can be called before or after the view exists.
 */
package pl.com.ralmetra.centauros.basic.dialog.bottomOptionMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogOptionsMenuBottomBinding

class OptionsMenuBottomDialog : BottomSheetDialogFragment() {

    /**
     * Inflated once, on first use, and returned as the root each time onCreateView runs.
     */
    private val binding by lazy {
        DialogOptionsMenuBottomBinding.inflate(layoutInflater)
    }

    private val adapter by lazy {
        OptionsMenuBottomAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the custom bottom-sheet
        // theme applies.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            menuItems.adapter = adapter
            menuItems.layoutManager = LinearLayoutManager(binding.root.context)
            close.setOnClickListener {
                dismiss()
            }
        }
    }

    fun setMenuItems(list: List<OptionsMenuBottomItem>) {
        adapter.submitList(list)
        // Forces a full rebind on top of the asynchronous diff that submitList starts.
        adapter.notifyDataSetChanged()
    }

    fun clearMenuList() {
        adapter.submitList(listOf())
        adapter.notifyDataSetChanged()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Commits with state loss allowed, so showing after state is saved does not throw
            // here. Any IllegalStateException from the transaction is printed.
            manager.beginTransaction()?.apply {
                add(this@OptionsMenuBottomDialog, tag)
            }?.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
