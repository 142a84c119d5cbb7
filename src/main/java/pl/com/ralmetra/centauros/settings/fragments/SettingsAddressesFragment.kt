/*
 * Shows the user's saved addresses and lets them add, edit, delete or set one as the default.
 * MyAddressViewModel's viewState drives the screen: setObservers turns each state into progress,
 * snackbar or list updates, and prepareAddressesList wraps each Address in an AddressDataModel for
 * the adapter. The adapter's callback opens a bottom menu that either launches the edit activity
 * or asks for deletion, while each row's own callback sets that address as the default. Adding and
 * editing share one result launcher. After a default change, a deletion or an OK result with data,
 * the screen fetches the list again with getAddresses instead of patching rows locally.
 */
package pl.com.ralmetra.centauros.settings.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.bottomOptionMenu.OptionsMenuBottomDialog
import pl.com.ralmetra.centauros.basic.bottomOptionMenu.OptionsMenuBottomItem
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.FragmentSettingsAddressesBinding
import pl.com.ralmetra.centauros.settings.SettingsssssEditAddressActivity
import pl.com.ralmetra.centauros.settings.adapter.SettingsEditAddressAdapter
import pl.com.ralmetra.centauros.settings.model.Address
import pl.com.ralmetra.centauros.settings.model.AddressDataModel
import pl.com.ralmetra.centauros.settings.viewModels.EditViewModel
import pl.com.ralmetra.centauros.settings.viewModels.MyAddressViewModel
import pl.com.ralmetra.centauros.settings.viewModels.MyAddressViewModel.ViewState

@AndroidEntryPoint
class SettingsAddressesFragment :
    Hilt_SettingsAddressesFragment<EditViewModel>() {

    override val layoutId: Int = 0
    /**
     * The base class gets EditViewModel, but all address loading and changes in this fragment go
     * through addressViewModel.
     */
    override val viewModelClass: Class<EditViewModel> = EditViewModel::class.java


    private val addressViewModel: MyAddressViewModel by viewModels()
    /**
     * Inflated on first access from the fragment's own layoutInflater; onCreateView and every
     * callback share this one binding.
     */
    private val binding by lazy { FragmentSettingsAddressesBinding.inflate(layoutInflater) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }


    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. Results other than RESULT_OK, or results with no data, are
     * ignored and do not reload the list.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // A missing MESSAGE extra becomes an empty string, and a snackbar is still
                    // shown with it.
                    val message = (data.getStringExtra("MESSAGE") ?: "")

                    // A missing POSITIVE extra counts as false, so the negative snackbar is used.
                    if (data.getBooleanExtra("POSITIVE", false)) {
                        TSnackBarHelper.showPositive(binding.root, message)
                    } else {
                        TSnackBarHelper.showNegative(binding.root, message)
                    }
                    addressViewModel.getAddresses()
                }
            }
        }

    /**
     * Created lazily, when initUi first assigns it to the RecyclerView.
     */
    private val adapter by lazy {
        SettingsEditAddressAdapter(
            onClickDefault = {
                val dialog: OptionsMenuBottomDialog = OptionsMenuBottomDialog()
                dialog.setMenuItems(
                    listOf(
                        OptionsMenuBottomItem(
                            "Zaktualizuj",
                            R.drawable.ic_settings_address_update
                        ) {
                            // it is the item the adapter passed to onClickDefault; it goes to the
                            // edit screen in EDIT mode, and the launcher handles its result.
                            resultLauncher.launch(
                                SettingsssssEditAddressActivity.newIntent(
                                    requireContext(),
                                    SettingsssssEditAddressActivity.AddressOperation.EDIT,
                                    SettingsssssEditAddressActivity.ScreenName.SETTINGS,
                                    it
                                )
                            )
                            dialog.dismiss()
                        },
                        OptionsMenuBottomItem(
                            "Usuń adres",
                            R.drawable.ic_avatar_delete,
                            textColor = R.color.primary_400,
                            iconColor = R.color.primary_400
                        ) {
                            // Only the id is sent; the list is refreshed when the DeletedAddress
                            // state arrives.
                            addressViewModel.deleteAddress(it.id)
                            dialog.dismiss()
                        }
                    )
                )
                dialog.show(childFragmentManager, "OptionsMenuBottomDialog")
            }
        )
    }

    override fun initUi() {
        setObservers()
        binding.recyclerView.adapter = adapter
        addressViewModel.getAddresses()
        binding.addAddress.setOnClickListener {
            resultLauncher.launch(
                SettingsssssEditAddressActivity.newIntent(
                    requireContext(),
                    SettingsssssEditAddressActivity.AddressOperation.ADD_NEW,
                    SettingsssssEditAddressActivity.ScreenName.SETTINGS
                )
            )
        }
        // The flag is reset to false in the same arguments bundle before launching. If initUi runs
        // again on this instance, the add screen is not opened a second time.
        if (arguments?.getBoolean(ADD_NEW_ADDRESS_ON_START) == true) {
            arguments?.putBoolean(ADD_NEW_ADDRESS_ON_START, false)
            resultLauncher.launch(
                SettingsssssEditAddressActivity.newIntent(
                    requireContext(),
                    SettingsssssEditAddressActivity.AddressOperation.ADD_NEW,
                    SettingsssssEditAddressActivity.ScreenName.SETTINGS
                )
            )
        }
    }

    private fun setObservers() {
        // Each state is handled on its own. Loading shows the progress bar, and it is hidden again
        // only by a list, deletion or error state.
        addressViewModel.viewState.observe(this) { viewState ->
            when (viewState) {
                is ViewState.Loading -> {
                    binding.progress.show()
                }

                is ViewState.AddressList -> {
                    prepareAddressesList(viewState.addressList)
                }

                is ViewState.EmptyList -> {
                    prepareAddressesList(listOf())
                }

                is ViewState.DefaultAddress -> {
                    // The list is fetched again so the changed default shows in the rows. The
                    // progress bar is hidden when that list state arrives.
                    addressViewModel.getAddresses()
                    TSnackBarHelper.showPositive(binding.root, "Zmieniono adres domyślny")
                }

                is ViewState.DeletedAddress -> {
                    binding.progress.hide()
                    val message = viewState.message
                    // An empty message hides only the snackbar; the list is still reloaded below.
                    if (message.isNotEmpty()) {
                        TSnackBarHelper.showPositive(binding.root, message)
                    }
                    addressViewModel.getAddresses()
                }

                is ViewState.Error -> {
                    binding.progress.hide()
                    // A null message is treated as empty, so no snackbar appears. The error state
                    // does not change the list.
                    val error = (viewState.message ?: "")
                    if (error.isNotEmpty()) {
                        TSnackBarHelper.showNegative(binding.root, error)
                    }
                }


                else -> {}
            }
        }
    }

    private fun prepareAddressesList(addressList: List<Address>) {
        binding.progress.hide()
        // For example, an EmptyList state passes listOf(), which shows emptyView and submits an
        // empty list that clears the rows.
        binding.emptyView.visibility = if (addressList.isEmpty()) View.VISIBLE else View.GONE
        val list = mutableListOf<AddressDataModel>()
        // Each row's lambda captures its own address.id. Tapping the row with id 7 calls
        // setDefaultAddressById(7).
        addressList.forEach { address ->
            val addressDataModel = AddressDataModel(
                address = address,
                onClickDefault = { setDefaultAddress(address.id) }
            )
            list.add(addressDataModel)

        }
        adapter.submitList(list)
        adapter.notifyDataSetChanged()
    }

    private fun setDefaultAddress(addressId: Int) {
        addressViewModel.setDefaultAddressById(addressId)
    }

    companion object {
        /**
         * Key in the arguments bundle. newInstance writes it, and initUi reads it and clears it.
         */
        private const val ADD_NEW_ADDRESS_ON_START = "addNewAddressOnStart"
        /**
         * The flag is kept in arguments and cleared once the add form has been opened.
         */
        fun newInstance(addNewAddressOnStart: Boolean) = SettingsAddressesFragment().apply {
            // Stored in arguments rather than a field, so the value goes with the fragment's
            // arguments bundle.
            arguments = Bundle().also {
                it.putBoolean(ADD_NEW_ADDRESS_ON_START, addNewAddressOnStart)
            }
        }
    }
}
