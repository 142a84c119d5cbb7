/*
 * Presents a bottom sheet of selectable filter capsules laid out in wrapping rows, backed by a
 * view model that holds the selected filters and a product count. The caller sets the title,
 * single-select mode and listener before the view is created, because setView reads the first two
 * once. In multi-select mode each tap toggles the item in the view model's selection and reloads
 * product filters. The observed count then relabels the confirm button, and confirming hands the
 * view model's filter container to the listener. In single-select mode taps go straight to the
 * listener and the confirm button is hidden.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.sdk27.coroutines.onClick
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels.WelcomeCapsuleViewModel
import pl.com.ralmetra.centauros.databinding.DialogBottomDashboardWelcomeCapsuleBinding
import pl.com.ralmetra.centauros.filterV6.adapters.FilterSelectableAdapter
import pl.com.ralmetra.centauros.filterV6.model.FilterItem

@AndroidEntryPoint
class DashboardBottomWelcomeCapsuleDialog : Hilt_DashboardBottomWelcomeCapsuleDialog() {

    lateinit var binding: DialogBottomDashboardWelcomeCapsuleBinding
    /**
     * Read in setView and on every tap. Set it before the view is created, or the confirm button's
     * visibility will not match the mode.
     */
    private var isSingleSelect : Boolean = false
    private var listener : BottomWelcomeCapsuleListener?= null
    private var titleText : String= ""
    private val viewModel: WelcomeCapsuleViewModel by viewModels()

    /**
     * Built on first use. Its callback routes each tapped item to onItemClicked.
     */
    val adapter: FilterSelectableAdapter by lazy {
        FilterSelectableAdapter { selectedTag -> onItemClicked(selectedTag) }
    }

    //region Overriden Methods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DialogBottomDashboardWelcomeCapsuleBinding.inflate(layoutInflater, container, false)
        val view = binding.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empties any selection kept in the view model, which can outlive an earlier view, so
        // loading starts from no chosen filters.
        viewModel.selectedFilters.value?.let {
            if (it.isNotEmpty())
                it.clear()
        }
        viewModel.loadProductFilters()

        binding.filterConfirmButton.onClick {
            listener?.onConfirmClick(viewModel.getFilterContainer())
            dismiss()
        }

        binding.close.setOnClickListener { dismiss() }

        setView()

        viewModel.productCount.observe(viewLifecycleOwner) {
            binding.filterConfirmButton.text = "Pokaż $it produktów"
            // Disabled only when the count is exactly zero: 0 disables the button, while 5 or null
            // leave it enabled.
            binding.filterConfirmButton.isEnabled = it == null || it != 0

        }

    }
    //endregion

    fun setItem(list: List<FilterItem>) {
        adapter.submitList(list)
    }

    private fun onItemClicked(selectedItem: FilterItem) {
        viewModel.selectedFilters.value?.let {
            // In single-select mode the selection is left unchanged. The listener gets the item
            // and this dialog, so it can dismiss it.
            if (isSingleSelect)// if true then only interface
                listener?.onSingleClick(selectedItem, this)
            else {
                // Toggle: tapping a chosen item removes it, otherwise it is added. Filters are
                // then reloaded with the new selection.
                if (it.contains(selectedItem))
                    it.remove(selectedItem)
                else
                    it.add(selectedItem)
                viewModel.loadProductFilters()
            }
            // Runs in both modes. toSet passes the adapter a separate set copied from the mutable
            // selection.
            adapter.submitSelectedItems(it.toSet())
        }
    }

    fun setView() {
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.capsuleContainer.layoutManager = layoutManager
        binding.capsuleContainer.adapter = adapter
        binding.title.text = titleText
        // Starts at zero and disabled until the observed productCount delivers a value.
        binding.filterConfirmButton.text = "Pokaż 0 produktów"
        binding.filterConfirmButton.isEnabled=false
        // INVISIBLE hides the button in single-select mode but keeps its space in the layout.
        binding.filterConfirmButton.visibility = if (isSingleSelect) View.INVISIBLE else View.VISIBLE
        viewModel.selectedFilters.value?.clear()
    }

    /**
     * Only stored here. setView copies it into the view, so a call after the view exists changes
     * nothing on screen.
     */
    fun setTitle(s: String) {
        titleText = s
    }
    fun isSingleSelectable(s:Boolean){
        isSingleSelect=s
    }

    /**
     * The listener stays nullable. Without one, taps and confirm still update the selection but
     * notify no one.
     */
    fun setListener(l: BottomWelcomeCapsuleListener) {
        listener = l

    }
}
