/*
 * Shows the user's personal data and a list of saved addresses, backed by EditViewModel for the
 * profile and MyAddressViewModel for addresses. Both view models are observed from activityCrated
 * and reloaded on every onResume, and each emitted state drives the progress bar, the profile
 * form, the address list or a snack bar. User actions arrive through one AddressActionListener,
 * shared by the address adapter and the profile form. Edit and add actions open other screens
 * through resultLauncher, whose result extras become a positive or negative snack bar. Removing an
 * address or changing the default goes through MyAddressViewModel and comes back as a state that
 * triggers a reload.
 */
package pl.com.ralmetra.centauros.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProviders
import addresses.AddressAdapter
import bindings.PersonalDataBinding
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.dialog.OptionItem
import pl.com.ralmetra.centauros.basic.dialog.OptionItemType as OptionType
import pl.com.ralmetra.centauros.basic.dialog.OptionsDialogFragment
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.profile.model.User
import pl.com.ralmetra.centauros.profile.model.UserBaseInfo
import pl.com.ralmetra.centauros.settings.model.Address
import pl.com.ralmetra.centauros.settings.viewModels.EditViewModel
import pl.com.ralmetra.centauros.settings.viewModels.MyAddressViewModel
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show

@AndroidEntryPoint
class SettingsPersonalDataActivity : Hilt_SettingsPersonalDataActivity<EditViewModel>() {

    //region fields
    lateinit var binding: PersonalDataBinding
    override val analyticsName: String = "Personal data and address"
    override val layoutId: Int = 0
    override val viewModelClass = EditViewModel::class.java
    /**
     * This is lateinit and is assigned only in activityCrated; observeViewModels, onResume and the
     * listener callbacks all read it, so it must be assigned before any of them runs.
     */
    lateinit var addressViewModel: MyAddressViewModel

    /**
     * It must be declared above addressAdapter, because property initializers run in order and the
     * adapter receives this object at construction.
     */
    private val addressListener = object : AddressActionListener {
        override fun onAddressClick(index: Int) {
            addressViewModel.selectAddress(index)
        }

        override fun onAddressMenu(index: Int, address: Address) {
            // Opens a two-option menu for a single address; the chosen option is handled by the
            // listener set below.
            OptionsDialogFragment().apply {
                setOptions(
                    listOf(
                        OptionItem(
                            "Edytuj adres",
                            OptionType.EDIT_ADDRESS,
                            false,
                            2131231599,
                            2131100859
                        ),
                        OptionItem(
                            "Usuń adres",
                            OptionType.REMOVE_ADDRESS,
                            false,
                            2131231502,
                            2131100910,
                            2131100910
                        )
                    )
                )
                setOptionListener(object : OptionsDialogFragment.OptionItemListener {
                    override fun onOptionClick(clicked: OptionItem) {
                        when (clicked.type) {
                            OptionType.EDIT_ADDRESS -> {
                                // Opens the address screen in EDIT mode with the tapped address;
                                // any message it returns is shown by the resultLauncher callback.
                                resultLauncher.launch(
                                    SettingsMyAddressActivityV6.createIntent(
                                        this@SettingsPersonalDataActivity.context,
                                        SettingsMyAddressActivityV6.Mode.EDIT,
                                        SettingsMyAddressActivityV6.Origin.SETTINGS,
                                        address
                                    )
                                )
                            }
                            OptionType.REMOVE_ADDRESS -> {
                                // The result is not handled here; it arrives later as a Success or
                                // Error state on addressState.
                                addressViewModel.removeAddress(address.id)
                            }
                            else -> {}
                        }
                    }
                })
            }.show(supportFragmentManager, "Menu dialog - personal data")
        }

        // Opens the address screen in ADD_NEW mode with no address; its result goes through the
        // same resultLauncher callback.
        override fun onAddAddress() {
            resultLauncher.launch(
                SettingsMyAddressActivityV6.createIntent(
                    context,
                    SettingsMyAddressActivityV6.Mode.ADD_NEW,
                    SettingsMyAddressActivityV6.Origin.SETTINGS
                )
            )
        }

        override fun onPersonalDataMenu() {
            OptionsDialogFragment().apply {
                setOptions(
                    listOf(
                        OptionItem(
                            "Edytuj dane",
                            OptionType.EDIT_PERSONAL_DATA,
                            false,
                            2131231599,
                            2131100859
                        )
                    )
                )
                setOptionListener(object : OptionsDialogFragment.OptionItemListener {
                    override fun onOptionClick(clicked: OptionItem) {
                        when (clicked.type) {
                            OptionType.EDIT_PERSONAL_DATA -> {
                                // Opens SettingsEditActivityV6, and onResume reloads the profile
                                // when this screen returns.
                                resultLauncher.launch(
                                    Intent(this@SettingsPersonalDataActivity.context, SettingsEditActivityV6::class.java)
                                )
                            }
                            else -> {}
                        }
                    }
                })
            }.show(supportFragmentManager, "Menu dialog - address")
        }
    }

    /**
     * Built during field initialization with the listener declared above.
     */
    private val addressAdapter = AddressAdapter(addressListener)
    /**
     * It is registered while the activity's fields are initialized, which satisfies the androidx
     * rule that launchers are registered before the activity is started.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Result codes other than RESULT_OK, such as a cancel, show nothing.
        when (it.resultCode) {
            RESULT_OK -> {
                it.data?.let { data ->
                    val message = data.getStringExtra("MESSAGE") ?: ""
                    val isSuccess = data.getBooleanExtra("POSITIVE", false)
                    if (isSuccess) {
                        TSnackBarHelper.showPositive(binding.root, message)
                    } else {
                        TSnackBarHelper.showNegative(binding.root, message)
                    }
                }
            }
            else -> {}
        }
    }
    //endregion

    class ResultIntent(isSuccess: Boolean, message: String) : Intent() {
        init {
            putExtra("POSITIVE", isSuccess)
            putExtra("MESSAGE", message)
        }

        companion object
    }

    /**
     * Always hides the progress bar, but shows a snack bar only when a message is present.
     */
    private fun showError(error: String?) {
        setProgressBarVisible(false)
        error?.let {
            TSnackBarHelper.showNegative(binding.root, it)
        }

    }

    private fun setProgressBarVisible(isVisible: Boolean) {
        binding.progress.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun updateProfile(user: User, baseInfo: UserBaseInfo) {
        setProgressBarVisible(false)
        // The form receives the shared listener, which is how onPersonalDataMenu and the address
        // callbacks can be triggered from it.
        binding.addressForm.bind(user, baseInfo, addressListener)
    }

    /**
     * Rebuilds the entire adapter contents on every call; for example, two addresses give two
     * AddressHolders followed by one AddHolder, three items in all.
     */
    private fun updateAddressList(addresses: List<Address>) {
        binding.progress.hide()
        val holders: MutableList<BaseHolder> = mutableListOf()

        // An empty list shows only EmptyHolder, with no trailing AddHolder row.
        if (addresses.isEmpty()) {
            holders.add(AddressAdapter.EmptyHolder())
        }else{
            for (address in addresses) {
                holders.add(AddressAdapter.AddressHolder(address))
            }

            holders.add(AddressAdapter.AddHolder())
        }

        addressAdapter.setItems(holders)
        // Redraws the whole list, because the item list was replaced rather than changed in place.
        addressAdapter.notifyDataSetChanged()
    }

    private fun observeViewModels(){
        viewModel.profileState().observe(this) { state ->
            when (state) {
                EditViewModel.State.Loading -> {
                    setProgressBarVisible(true)
                }
                is EditViewModel.State.Loaded -> {
                    updateProfile(state.user, state.baseInfo)
                }
                is EditViewModel.State.Error -> {
                    showError(state.message)
                }
                else -> {}
            }
        }

        addressViewModel.addressState().observe(this) { state ->
            when(state){
                is MyAddressViewModel.State.Loaded -> {
                    updateAddressList(state.addresses)
                }
                is MyAddressViewModel.State.Error -> {
                    binding.progress.hide()
                    // A null or empty error message only hides the progress bar.
                    state.message?.let { message ->
                        if (message.isNotEmpty()) {
                            TSnackBarHelper.showNegative(binding.root, message)
                        }
                    }
                }
                is MyAddressViewModel.State.Success -> {
                    binding.progress.hide()
                    state.message.let { message ->
                        if (message.isNotEmpty()) {
                            TSnackBarHelper.showPositive(binding.root, message)
                        }
                    }
                    // Reloads after a success so the list reflects the change, and the next Loaded
                    // state redraws it.
                    addressViewModel.loadAddresses()
                }
                MyAddressViewModel.State.DefaultChanged -> {
                    // Reloads the list and shows a fixed message; this state carries no message of
                    // its own.
                    addressViewModel.loadAddresses()
                    TSnackBarHelper.showPositive(binding.root, "Zmieniono adres domyślny")
                }
                MyAddressViewModel.State.Empty -> {
                    // Takes the same path as a loaded empty list, so the empty-state row is shown.
                    updateAddressList(arrayListOf())
                }
                MyAddressViewModel.State.Loading -> {
                    binding.progress.show()
                }
                else -> {}
            }
        }
    }

    override fun activityCrated() {
        // Assigned before observeViewModels below, which subscribes to this view model's states.
        addressViewModel = ViewModelProviders.of(this).get(MyAddressViewModel::class.java)

        setSupportActionBar(binding.toolbar)
        // Clears the title that the toolbar would otherwise show.
        title = ""

        observeViewModels()
        binding.addressList.setAdapter(addressAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflates the binding and sets it as content before super.onCreate, so binding is already
        // set when creation code that reads it runs.
        binding = PersonalDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        // Reloads both the profile and the addresses each time the screen comes back, including
        // after returning from an edit or add screen.
        super.onResume()
        viewModel.loadProfile()
        addressViewModel.loadAddresses()
    }

    /**
     * Callbacks shared by the address adapter and the profile form; index is the address's
     * position and address is the tapped item.
     */
    interface AddressActionListener {
        fun onAddressClick(index: Int)

        fun onAddressMenu(index: Int, address: Address)

        fun onAddAddress()

        fun onPersonalDataMenu()
    }
}
