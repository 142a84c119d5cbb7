/*
 * Shows the current shop's city and street, taken from the activity-scoped RalmetraGoViewModel,
 * along with an options menu and a button that opens the scanner activity. The binding is inflated
 * once and returned as the view, and initUi fills it in.
 */
package pl.com.ralmetra.centauros.ralmetraGo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.FragmentEmptyRalmetraGoBinding
import pl.com.ralmetra.centauros.ralmetraGo.RalmetraGoViewModel
import pl.com.ralmetra.centauros.scanner.ScannerRGoActivity

@AndroidEntryPoint
class EmptyRalmetraGoFragment: Hilt_EmptyRalmetraGoFragment() {

    /**
     * Scoped to the activity, so its shop state is shared with other fragments of the same
     * activity.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(RalmetraGoViewModel::class.java) }
    /**
     * Inflated on first access and kept afterwards, so every onCreateView call returns the same
     * view tree.
     */
    private val binding by lazy { FragmentEmptyRalmetraGoBinding.inflate(layoutInflater) }

    override fun initUi() {
        // Without this flag the fragment's onCreateOptionsMenu below is not called.
        setHasOptionsMenu(true)

        // The shop value is read once here, with no observer, so the labels do not follow later
        // changes. If there is no shop, the labels are left as they are. A missing address or
        // field gives an empty string.
        viewModel.shop.value?.run {
            binding.btShopLocation.city.text = this.address?.city ?: ""
            binding.btShopLocation.street.text = this.address?.street ?: ""
        }

        binding.scanButton.setOnClickListener {
            startActivity(ScannerRGoActivity.prepareScannerIntent(requireContext(), 0))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_options_v6, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    companion object {

        fun start(): EmptyRalmetraGoFragment {
            return EmptyRalmetraGoFragment()
        }
    }
}
