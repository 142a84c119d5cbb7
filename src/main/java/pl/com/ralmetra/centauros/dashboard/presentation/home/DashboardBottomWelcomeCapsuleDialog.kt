/*
 * Shows a dialog of tag capsules wrapped across rows, from which the user picks filter items that
 * are reported through SelectionListener. Taps from CapsuleTagAdapter reach onItemSelected. In
 * single-select mode that method hands the item straight to the listener; otherwise it toggles the
 * item in the view model's selected list. The confirm button's label and enabled state follow the
 * view model's selectedCount. Pressing the button passes confirmedItems to the listener and
 * dismisses the dialog. title and singleSelect are read in setupViews, so they must be set before
 * the view is created.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import adapters.CapsuleTagAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.CapsuleBinding
import org.jetbrains.anko.onClick
import pl.com.ralmetra.centauros.filterV6.model.FilterItem

@AndroidEntryPoint
class DashboardBottomWelcomeCapsuleDialog : Hilt_DashboardBottomWelcomeCapsuleDialog() {

    var singleSelect: Boolean = false
    var listener: SelectionListener? = null

    lateinit var binding: CapsuleBinding
    /**
     * Scoped to this dialog itself, so the selection lives only as long as the dialog.
     */
    private val viewModel: CapsuleViewModel by viewModels({ this }) // <-- Hilt VM
    var title: String = ""

    val adapter: CapsuleTagAdapter by lazy {
        CapsuleTagAdapter { item ->
            onItemSelected(item)
        }
    }

    private fun onItemSelected(item: FilterItem) {
        // With no selection list, a tap is ignored entirely, even in single-select mode.
        val selected = viewModel.selectedItems().value ?: return
        if (singleSelect) {
            listener?.onItemSelected(item, this)
        } else {
            // Toggles membership in place, so tapping an item twice leaves it unselected.
            if (selected.contains(item)) selected.remove(item) else selected.add(item)
            viewModel.notifySelectionChanged()
        }
        // Passes a copy so the adapter does not share the mutable list.
        adapter.updateSelection(selected.toList())
    }

    fun submitItems(items: List<FilterItem>) {
        adapter.submitList(items)
    }

    fun setupViews() {
        binding.recyclerView.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        binding.recyclerView.adapter = adapter
        binding.titleText.text = title
        binding.filterConfirmButton.text = "Pokaż 0 produktów"
        binding.filterConfirmButton.isEnabled = false
        binding.filterConfirmButton.visibility = if (singleSelect) View.INVISIBLE else View.VISIBLE

        viewModel.selectedItems().value?.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CapsuleBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts each view with an empty selection and pushes that change before the count
        // observer is attached.
        viewModel.selectedItems().value?.let { if (it.isNotEmpty()) it.clear() }
        viewModel.notifySelectionChanged()

        binding.filterConfirmButton.onClick {
            listener?.onConfirmed(viewModel.confirmedItems())
            dismiss()
        }
        binding.closeButton.setOnClickListener { dismiss() }
        setupViews()

        viewModel.selectedCount().observe(viewLifecycleOwner) { count ->
            binding.filterConfirmButton.setText("Pokaż ${count} produktów")
            // For example, a count of 3 enables the button, while 0 disables it.
            binding.filterConfirmButton.isEnabled = count != 0
        }
    }

}
