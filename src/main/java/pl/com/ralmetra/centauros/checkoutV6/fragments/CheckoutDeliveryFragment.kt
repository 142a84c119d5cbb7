/*
 * Runs the delivery step of checkout: it lists delivery methods, shows the panel for the selected
 * one, and edits contact, invoice and address forms. LiveData observers registered in
 * observeViewModel call updateDeliveryList, showSelectedDeliveryView and updateShippingSection to
 * redraw from CheckoutOldViewModel and its delivery and shipping modules. Picking a tile or
 * pressing a panel button starts a picker or form activity with a request code. onActivityResult
 * matches on that code and writes the result back into the view model, which fires the observers
 * again. The fields groupType and storeChanged carry choices between these callbacks.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments

import adapter.DeliveryAdapter
import analytics.CheckoutChangeContactInfoBeginEvent
import analytics.CheckoutInvoiceEvent
import analytics.CheckoutNearbyStoresEvent
import analytics.CheckoutSelectLockerEvent
import analytics.CheckoutShowNotAvailableEvent
import analytics.CheckoutTerm
import analytics.CheckoutTermError
import pl.com.ralmetra.centauros.basic.analytics.LockerSelectionMethod
import pl.com.ralmetra.centauros.basic.analytics.StoreSelectionMethod
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import databinding.CheckoutDeliveryBinding
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.AvailabilityDialogListener
import pl.com.ralmetra.centauros.basic.utils.Logger
import pl.com.ralmetra.centauros.basic.dialog.OptionItem
import pl.com.ralmetra.centauros.basic.dialog.OptionItemType
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.dialog.OptionsDialogFragment
import pl.com.ralmetra.centauros.basic.views.AgreementView
import pl.com.ralmetra.centauros.checkoutV6.activity.FormsActivityV6
import pl.com.ralmetra.centauros.checkoutV6.activity.ShopOpenHoursActivity
import pl.com.ralmetra.centauros.checkoutV6.availabilityNearbyShop.activity.CheckAvailabilityNearbyShopActivity
import pl.com.ralmetra.centauros.checkoutV6.dialog.InformationUpdateDataDialog
import pl.com.ralmetra.centauros.checkoutV6.model.CustomerBasketAvailability
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryHolder
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryItem
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.checkoutV6.viewModels.CheckoutOldViewModel
import pl.com.ralmetra.centauros.checkoutV6.views.CourierView
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.delivery.dialog.DetailDialogFragment
import pl.com.ralmetra.centauros.delivery.dialog.DetailsAvailabilitySelectedDeliveryDialog
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.delivery.model.DeliveryTileV2
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.activity.DhlPointsActivity
import pl.com.ralmetra.centauros.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.inpost.model.DeliveryPoint
import pl.com.ralmetra.centauros.inpost.presentation.InpostActivity
import pl.com.ralmetra.centauros.profile.model.UserAgreement
import pl.com.ralmetra.centauros.settings.SettingsMyAddressActivityV6
import pl.com.ralmetra.centauros.settings.model.Address
import pl.com.ralmetra.centauros.shipping.enums.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.shipping.model.FormField
import pl.com.ralmetra.centauros.shipping.model.SavedForm
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import text.HtmlUtils
import utils.HtmlLinkMovementMethod
import utils.ZipCodeUtils
import viewholder.DeliveryViewHolder

@AndroidEntryPoint
class CheckoutDeliveryFragment : 
    Hilt_CheckoutDeliveryFragment<CheckoutOldViewModel>() {
    
    /**
     * Assigned in onCreateView. initUi, the observers and every show method read it, so they may
     * only run after onCreateView has returned.
     */
    lateinit var binding: CheckoutDeliveryBinding
    
    /**
     * The view itself comes from CheckoutDeliveryBinding inflated in onCreateView, not from
     * layoutId.
     */
    override val viewModelClass: Class<CheckoutOldViewModel> get() = CheckoutOldViewModel::class.java

    override val layoutId: Int get() = 0

    /**
     * Wires the list adapter, the contact and invoice listeners and the observers. Every later
     * redraw comes from the observers registered at the end of the apply block, not from this
     * method.
     */
    override fun initUi() {
        binding.apply {
            deliveryRecycler.adapter = deliveryAdapter
            // Pre-fills the ONLYMOBILE contact fields from the currently selected shipping form
            // and opens them with request code 5.
            contactContainer.setChangeContactDataListener {
                viewModel.analyticsHelper().track(CheckoutChangeContactInfoBeginEvent(viewModel.loginHelper.userId))
                IxleraHelper.checkoutChangeContactInfoBegin(viewModel.loginHelper.userId)
                
                // A field is matched only when both fieldType and groupType agree. A field with no
                // match gets value null, so the form opens with stale values cleared rather than
                // kept. Values are written into the FormField objects of the list that formsMap
                // returns.
                viewModel.shippingModule.formsMap()?.let { forms ->
                    val groupType = GroupType.ONLYMOBILE
                    val fieldsForm = forms[groupType]

                    fieldsForm?.forEach { fieldToFill ->
                        val fill = viewModel.shippingModule.selectedShipping.form.find {
                            it.fieldType == fieldToFill.fieldType && it.groupType == fieldToFill.groupType
                        }
                        fieldToFill.value = fill?.value
                    }

                    // Nothing opens when formsMap is null or has no ONLYMOBILE entry.
                    fieldsForm?.let { list ->
                        FormsActivityV6.openForm(
                            this@CheckoutDeliveryFragment,
                            5,
                            groupType,
                            ArrayList(list)
                        )
                    }

                }

            }

            // Turning the invoice switch on picks an invoice group and stores it in the view
            // model. Turning it off sets GroupType.NONE.
            shippingView.setChangeSwitchDataListener { checked ->
                if (checked) {
                    viewModel.analyticsHelper().track(CheckoutInvoiceEvent(viewModel.loginHelper.userId))
                    IxleraHelper.checkoutInvoice(viewModel.loginHelper.userId)
                    // INVOICE_PERSON is the default. It is replaced by the group matching
                    // invoiceTypeId only when that id belongs to person or company. For example, a
                    // company id yields INVOICE_COMPANY, and any other id keeps INVOICE_PERSON.
                    var groupType = GroupType.INVOICE_PERSON

                    if (viewModel.shippingModule.selectedShipping.invoiceTypeId == groupType.invoiceId ||
                        viewModel.shippingModule.selectedShipping.invoiceTypeId == GroupType.INVOICE_COMPANY.invoiceId
                    ) {
                        groupType =
                            GroupType.getByInvoiceId(viewModel.shippingModule.selectedShipping.invoiceTypeId)
                    }

                    // A group remembered from an earlier toggle or from an invoice form result
                    // (code 6) overrides the one derived from invoiceTypeId. After the first
                    // choice, the switch always restores the user's last group.
                    if (this@CheckoutDeliveryFragment.groupType != null) {
                        groupType = this@CheckoutDeliveryFragment.groupType!!
                    }

                    this@CheckoutDeliveryFragment.groupType = groupType
                    viewModel.setInvoiceType(groupType)

                } else {
                    viewModel.setInvoiceType(GroupType.NONE)
                }

                // The first callback does not scroll, later ones scroll the form down
                if (initialized) {
                    initialized = false
                } else {
                    // 130 is View.FOCUS_DOWN
                    binding.scroll.post { binding.scroll.fullScroll(130) }
                }
            }

            // Called inside initUi, so the observers use viewLifecycleOwner and are registered
            // once per view creation.
            observeViewModel()

            // Merges the person and company invoice fields into one list, pre-fills it from the
            // selected shipping form, and opens it with request code 6.
            shippingView.setChangeContactDataListener {
                val billingVals = arrayListOf<FormField>()
                viewModel.shippingModule.formsMap()?.get(GroupType.INVOICE_PERSON)
                    ?.let {
                        val source = it
                        billingVals.addAll(source)
                    }

                viewModel.shippingModule.formsMap()?.get(GroupType.INVOICE_COMPANY)
                    ?.let {
                        val source = it
                        billingVals.addAll(source)
                    }

                billingVals.forEach { fieldToFill ->
                    val fill = viewModel.shippingModule.selectedShipping.form.find {
                        it.fieldType == fieldToFill.fieldType && it.groupType == fieldToFill.groupType
                    }

                    fieldToFill.value = fill?.value
                }

                // The form opens on the company group only when invoiceTypeId equals
                // INVOICE_COMPANY's id. Any other id, including none, opens the person group.
                val groupType =
                    if (viewModel.shippingModule.selectedShipping.invoiceTypeId == GroupType.INVOICE_COMPANY.invoiceId)
                        GroupType.INVOICE_COMPANY else GroupType.INVOICE_PERSON
                FormsActivityV6.openForm(this@CheckoutDeliveryFragment, 6, groupType, billingVals, title = viewModel.formTitle(viewModel.selectedInvoice()))
            }
        }

    }

    /**
     * Starts true and is cleared by the first invoice-switch callback. It is never set back, so
     * only that very first callback of this fragment instance skips scrolling.
     */
    var initialized = true

    /**
     * Created on first access in initUi. Its listener routes tile taps back into this fragment.
     */
    val deliveryAdapter by lazy {
        DeliveryAdapter(DeliveryTileListener(this))
    }

    /**
     * Each request code matches one launcher in this class: 3 is the shop list, 4 is the address
     * editor, 5 is the contact form, 6 is the invoice form, 7 is Inpost, 8 is nearby-shop
     * availability and 9 is DHL points.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker or form returns before any branch runs, so the previous selection and
        // form values stay untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // Codes 3 and 8 both return a shop. Code 8 comes from the "nearby stores" button of
            // the non-availability dialog.
            3, 8 -> {
                val shop = data?.getParcelableExtra<ShopInformationV5?>("KEY_SHOP_INFORMATION")

                shop?.let {
                    // When a shop was already chosen, its number is kept as previousStoreId and
                    // the change is flagged for analytics before setShop replaces it.
                    viewModel.deliveryModule().selection().selectedShop()?.let {
                        viewModel.analyticsInfo().previousStoreId = it.shopNumber
                        viewModel.analyticsInfo().storeChange = true
                    }

                    data.getStringExtra("KEY_METHOD")?.let {
                        // valueOf throws IllegalArgumentException if the extra does not name a
                        // StoreSelectionMethod constant.
                        viewModel.analyticsInfo().storeSelectionMethod = StoreSelectionMethod.valueOf(it)
                    }

                    // -1 is stored when the picker did not send a list position.
                    val numberOnList = data.getIntExtra("KEY_POSITION_NEARBY", -1)
                    viewModel.analyticsInfo().positionOnList = numberOnList

                    viewModel.setShop(it)
                    // selectStore runs now. The flag makes the next cart summary refresh the
                    // availability lists and call selectStore once more with the new shop's data.
                    storeChanged = true
                    viewModel.selectStore()
                }

            }
            // Copies the returned contact values into the matching ONLYMOBILE fields of the form
            // map by fieldType, then clears their error marks. The SavedForm here only wraps the
            // list and is never stored.
            5 -> {
                val formFields = data?.getSerializableExtra("form_list") as ArrayList<FormField>
                val groupType = data.getSerializableExtra("group_type") as GroupType
                val savedForm = SavedForm(0, false, false, FormField.List().apply { addAll(formFields) })

                savedForm.fields?.forEach { fields ->
                    val toFill = viewModel.shippingModule.formsMap()?.get(groupType)?.first {
                        it.fieldType == fields.fieldType
                    }

                    Logger.debug("onActivityResult $toFill")
                    toFill?.value = fields.value
                    toFill?.setError(false)
                    Logger.debug("onActivityResult $toFill")
                }

                viewModel.shippingModule.refresh()
            }
            4 -> {
                // For a logged-in user the address was saved through the settings screen, so no
                // extras are read. The shipping module is only flagged for a first load.
                if (viewModel.loginHelper.isLoged) {
                    viewModel.shippingModule.setFirstLoad(true)

                } else {
                    val formFields = data?.getSerializableExtra("form_list") as ArrayList<FormField>
                    val addressId = data.getIntExtra("id_form", 0)
                    // For a guest, id_form selects the saved form to replace. A missing extra
                    // gives 0, which always takes the new-form branch below.
                    val toFill = viewModel.shippingModule.formsList()?.find {
                        it.id == addressId
                    }

                    if (toFill != null && toFill.id != 0) {
                        // The form is removed and added again with fresh fields and default set,
                        // so an edited address moves to the end of the list. The courier list is
                        // then repopulated from it.
                        viewModel.shippingModule.formsList()?.remove(toFill)
                        toFill.fields?.let {
                            it.clear()
                            it.addAll(formFields)
                        }
                        toFill.default = true
                        viewModel.shippingModule.formsList()?.add(toFill)
                        viewModel.setSavedForm(toFill)
                        viewModel.shippingModule.refresh()
                        viewModel.shippingModule.selectedShipping.isSaveShipping = true

                        binding.courierContainer.apply {
                            setSaveFormList(viewModel.shippingModule.formsList())
                            populateAdapter()
                        }
                    } else {
                        // Guest addresses added from the courier panel come back here as a new
                        // default form that becomes the selected shipping address.
                        val newForm = SavedForm(addressId, true, true, FormField.List().apply { addAll(formFields) })
                        viewModel.setSavedForm(newForm)
                        viewModel.shippingModule.refresh()
                        viewModel.shippingModule.selectedShipping.isSaveShipping = true
                    }
                }

            }
            // Same field copy as code 5, for the invoice group the form returned. The group then
            // becomes the view model's invoice type and the fragment's remembered groupType.
            6 -> {
                val formFields = data?.getSerializableExtra("form_list") as ArrayList<FormField>
                val groupType = data.getSerializableExtra("group_type") as GroupType
                val savedForm = SavedForm(0, false, false, FormField.List().apply { addAll(formFields) })

                savedForm.fields?.forEach { fields ->
                    val toFill = viewModel.shippingModule.formsMap()?.get(groupType)?.first {
                        it.fieldType == fields.fieldType
                    }

                    Logger.debug("onActivityResult $toFill")
                    toFill?.value = fields.value
                    toFill?.setError(false)
                    Logger.debug("onActivityResult $toFill")
                }

                viewModel.setInvoiceType(groupType)
                this@CheckoutDeliveryFragment.groupType  = groupType

                viewModel.shippingModule.refresh()
            }
            7 -> {
                val deliveryPoint = data?.getParcelableExtra<DeliveryPoint?>("KEY_DELIVERY_POINT")
                // The as Boolean cast needs data to be non-null. A true KEY_METHOD means the
                // locker was chosen from the list, and false means from the map.
                val open = data?.getBooleanExtra("KEY_METHOD", false) as Boolean
                val openInpost = if (open) LockerSelectionMethod.LIST else LockerSelectionMethod.MAP


                viewModel.analyticsInfo().lockerSelectionMethod = openInpost

                // The selection event is tracked even when no point came back, using an empty
                // name. Only a non-null point reaches setPoint.
                viewModel.analyticsHelper().track(CheckoutSelectLockerEvent(viewModel.loginHelper.userId, deliveryPoint?.name ?: "", viewModel.analyticsInfo().lockerSelectionMethod))
                IxleraHelper.checkoutSelectLocker(viewModel.loginHelper.userId, deliveryPoint?.name ?: "", viewModel.analyticsInfo().lockerSelectionMethod)

                deliveryPoint?.let {
                    viewModel.setPoint(it)
                }
            }
            9 -> {
                // The safe cast makes a missing or wrongly typed extra a no-op.
                val point = data?.getSerializableExtra("KeyDhlPoint") as? DhlPoint

                point?.let {
                    viewModel.setDhlPoint(it)

                }
            }
        }

    }

    /**
     * Each source is mapped to the redraws it affects. Tile and delivery changes rebuild the list
     * and the panel, while shop and point changes only redraw the panel. Delivery and shop changes
     * also reload delivery info, which later arrives as a new cart summary.
     */
    private fun observeViewModel() {
        viewModel.deliveryModule().deliveryTilesLiveData().observe(viewLifecycleOwner) {
            updateDeliveryList()
            showSelectedDeliveryView()
        }

        viewModel.deliveryModule().deliveryLiveData().observe(viewLifecycleOwner) {
            updateDeliveryList()
            showSelectedDeliveryView()

            viewModel.loadDeliveryInfo()
        }

        viewModel.deliveryModule().shopLiveData().observe(viewLifecycleOwner) {
            showSelectedDeliveryView()

            viewModel.loadDeliveryInfo()
        }

        viewModel.shippingModule.formsMapLiveData().observe(viewLifecycleOwner) {
            updateShippingSection()
        }

        viewModel.shippingModule.formsListLiveData().observe(viewLifecycleOwner) {
            updateShippingSection()
            refreshSavedForms()
        }

        viewModel.shippingModule.shippingLiveData().observe(viewLifecycleOwner) {
            updateShippingSection()
            showSelectedDeliveryView()
        }

        viewModel.deliveryModule().pointLiveData().observe(viewLifecycleOwner) {
            showSelectedDeliveryView()
        }

        // Availability lists for analytics are captured only on the first summary, when both are
        // empty, or after a store change. Later summaries for the same store leave them unchanged.
        viewModel.cartSummaryLiveData().observe(viewLifecycleOwner) {cartSummary ->
            if ((viewModel.analyticsInfo().productsAvailable.isEmpty() && viewModel.analyticsInfo().productsNotAvailable.isEmpty()) || storeChanged) {
                viewModel.analyticsInfo().productsAvailable = cartSummary.productsAvailability?.productsAvailableIn ?: listOf()
                viewModel.analyticsInfo().productsNotAvailable = cartSummary.productsAvailability?.productsNotAvailableIn ?: listOf()

                if (storeChanged) {
                    storeChanged = false
                    viewModel.selectStore()
                }
            }

            showSelectedDeliveryView()
        }

        // The current value is applied at once. The observer that follows may deliver the same
        // value again, which only sets the same text a second time.
        viewModel.orderTokenLiveData().value?.let {
            showNotice(it)
        }

        viewModel.orderTokenLiveData().observe(viewLifecycleOwner) {
            showNotice(it)
        }

        viewModel.agreementsLiveData().value?.let {
            showAgreements(it)
        }

        viewModel.agreementsLiveData().observe(viewLifecycleOwner) {
            showAgreements(it)
        }
    }

    /**
     * The dialog gets the tile instance the delivery module holds now, found by id, not the
     * instance the adapter was bound with. Any exception from the lookup or from showing the
     * dialog is caught and dropped, so the screen stays as it was.
     */
    private fun onDeliveryTileClick(deliveryTile: DeliveryTileV2) {
        try {
            viewModel.deliveryModule()
                .deliveryTiles()
                ?.firstOrNull { it.id == deliveryTile.id }
                ?.let {
                    DetailDialogFragment().apply {
                        setDeliveryTile(it)
                        show(this@CheckoutDeliveryFragment.childFragmentManager, "DIALOG")
                    }
                }
        } catch (e: Exception) {

        }
    }

    /**
     * Last list given to the adapter. onDeliverySelected changes the selected flags of these
     * holders directly before the next rebuild replaces them.
     */
    private var deliveryItems: List<DeliveryItem> = listOf()

    private inner class DeliveryTileListener(private val fragment: CheckoutDeliveryFragment) :
        DeliveryViewHolder.Listener {
        override fun onDetailsClick(deliveryTile: DeliveryTileV2) {
            fragment.onDeliveryTileClick(deliveryTile)
        }

        // Tapping the tile that is already selected does nothing. Otherwise exactly one holder is
        // left selected and the whole list is redrawn.
        override fun onDeliverySelected(deliveryTile: DeliveryHolder) {
            if (deliveryTile.selected) {
                return
            }

            deliveryItems.forEach {
                it.deliveryHolder.selected = false
            }
            deliveryTile.selected = true
            binding.deliveryRecycler.adapter?.notifyDataSetChanged()
            // The picker for the type is started before selectDelivery, so its result arrives in
            // onActivityResult after the view model has switched to the new delivery type.
            openDeliveryActivity(deliveryTile.deliveryTile.id)
            viewModel.selectDelivery(deliveryTile.deliveryTile, 0, null, null, true)
        }

    }

    /**
     * Only Inpost (code 7), DHL points (code 9) and in-shop pickup (code 3) need a picker. Courier
     * types and any other type start nothing. The Inpost and DHL pickers open with the point
     * already held, so they can preselect it.
     */
    private fun openDeliveryActivity(typeId: Int) {
        when (DeliveryType.getById(typeId)) {
            DeliveryType.Inpost -> {
                startActivityForResult(InpostActivity.createIntent(requireContext(), viewModel.deliveryModule().point()), 7)
            }
            DeliveryType.DhlPoints -> {
                startActivityForResult(
                    DhlPointsActivity.createIntent(
                        requireContext(),
                        viewModel.deliveryModule().dhlPoint(),
                    ),
                    9,
                )
            }
            DeliveryType.InShop -> {
                val title = getString(R.string.select_shop)
                // Each basket line is passed as id and quantity so the shop list can show
                // availability for this cart.
                val cartItems = viewModel.basket().cartItems.map {
                    CustomerBasketAvailability(it.id, it.quantity)
                }

                startActivityForResult(ShopsActivity.createIntent(requireContext(),
                    DeliveryStatus.ENABLED,
                    title,
                    showBackButton = true,
                    products = ArrayList(cartItems)
                ), 3)
            }
            else -> Unit
        }
    }

    /**
     * Shows nothing until a cart summary with an availabilityUpdatedOn value exists.
     */
    private fun showUpdatedDataDialog() {
        viewModel.cartSummaryLiveData().value?.availabilityUpdatedOn?.let {
            InformationUpdateDataDialog(it).show(childFragmentManager, "DIALOG")
        }
    }

    /**
     * The event is tracked on every call, but the dialog appears only once a cart summary exists.
     * Its positive button opens nearby-shop availability with request code 8, so a shop picked
     * there is handled like one from the shop list.
     */
    private fun showNonAvailableDialog() {
        viewModel.analyticsHelper().track(CheckoutShowNotAvailableEvent(viewModel.loginHelper.userId))
        IxleraHelper.checkoutShowNotAvailable(viewModel.loginHelper.userId)
        viewModel.cartSummaryLiveData().value?.let {
            DetailsAvailabilitySelectedDeliveryDialog(it, true, object : AvailabilityDialogListener {
                override fun onPositiveClick() {
                    viewModel.analyticsHelper().track(CheckoutNearbyStoresEvent(viewModel.loginHelper.userId))
                    IxleraHelper.checkoutNearbyStores(viewModel.loginHelper.userId)

                    val cartItems = viewModel.basket().cartItems.map {
                        CustomerBasketAvailability(it.id, it.quantity)
                    }
                    startActivityForResult(
                        CheckAvailabilityNearbyShopActivity.newIntent(
                            requireContext(),
                            viewModel.locationModule().location(),
                            ArrayList(cartItems),
                            StoreSelectionMethod.NEARBY_STORES
                        ),
                        8,
                    )
                }

                override fun onNegativeClick() {

                }

            }).show(childFragmentManager, "DIALOG")
        }
    }

    /**
     * An empty list hides the container. Otherwise all agreement views are rebuilt from scratch,
     * so repeated emissions never stack duplicates.
     */
    private fun showAgreements(list: List<OrderAgreement>) {
        if (list.isNotEmpty()) {
            binding.deliveryAgreementContainer.removeAllViews()
            list.forEach { orderAgreement ->
                val agreement = UserAgreement().apply {
                    labelHtml = orderAgreement.content
                    isVisible = true
                    // Every agreement starts from the single flag in the view model. Toggling any
                    // one of them sets that flag, so the next rebuild shows all boxes in the state
                    // of the last one toggled.
                    isChecked = viewModel.isAgreementsChecked()
                }

                val agreementView = layoutInflater.inflate(R.layout.item_agreement_view, null, false) as AgreementView

                agreementView.rossneStyle = false
                agreementView.setAgreement(agreement)
                agreementView.configure(viewModel.loginHelper.isLoged, false)
                // An agreement flagged with showError also records a STORE_TERM error in the view
                // model before its message is shown.
                if (orderAgreement.showError) {
                    viewModel.setTermError(CheckoutTermError.STORE_TERM)
                    agreementView.setError(getString(R.string.percent_required))
                } else {
                    agreementView.setError(null)
                }

                agreementView.setOnCheckedChangeListener { _, checked ->
                    viewModel.setAgreementsChecked(checked)
                    orderAgreement.checked = checked
                    // Checking accepts the store term and clears the error. Unchecking leaves the
                    // error text as it is.
                    if (orderAgreement.checked) {
                        viewModel.acceptTerms(CheckoutTerm.STORE_TERM)
                        agreementView.setError(null)
                    }

                }

                binding.deliveryAgreementContainer.addView(agreementView)
            }
            binding.deliveryAgreementContainer.show()
        } else {
            binding.deliveryAgreementContainer.hide()
        }
    }

    /**
     * Shows the DHL panel, filled in only when a cart summary exists. Tapping the shop reopens the
     * picker with the point held when this method ran, because point is read once here.
     */
    private fun showDhlPoints() {
        binding.dhlPointContainer.run {
            show()
            val point = viewModel.deliveryModule().dhlPoint()
            viewModel.cartSummaryLiveData().value?.let {
                bind(point, it)
            }

            setOnShopClickListener {
                val intent = DhlPointsActivity.createIntent(context, point)
                startActivityForResult(intent, 9)
            }

            setOnShowNonAvailabilityClickListener { showNonAvailableDialog() }
            setOnOpenDialog { showUpdatedDataDialog() }
        }
    }

    /**
     * Same pattern as the DHL panel, for Inpost lockers with request code 7.
     */
    private fun showInpost() {
        binding.inpostContainer.run {
            show()
            val point = viewModel.deliveryModule().point()
            viewModel.cartSummaryLiveData().value?.let {
                bind(point, it)
            }

            setOnShopClickListener {
                startActivityForResult(InpostActivity.createIntent(context, point), 7)
            }

            setOnShowNonAvailabilityClickListener { showNonAvailableDialog() }
            setOnOpenDialog { showUpdatedDataDialog() }
        }
    }

    /**
     * Shows the courier panel with the saved addresses. Its listener adds, edits or selects the
     * address used for shipping.
     */
    private fun showCourier() {
        binding.courierContainer.run {
            show()
            setSaveFormList(viewModel.shippingModule.formsList())
            viewModel.cartSummaryLiveData().value?.let {
                showCourierInfo(it, viewModel.selectedNameOrNull(), viewModel.textByDate())
            }

            setOnShowNonAvailabilityClickListener { showNonAvailableDialog() }
            setOnOpenDialog { showUpdatedDataDialog() }
            setClickCollectListener(object : CourierView.ClickCollectListener{
                override fun onAddAddressClick() {
                    // A logged-in user with no saved addresses, or with a null list, adds the
                    // first one in set-default mode. Otherwise the mode adds an address without
                    // making it the default. The result arrives as code 4.
                    if (viewModel.loginHelper.isLoged) {
                        val mode = viewModel.shippingModule.formsList()?.let {
                            if (it.isNotEmpty()) {
                                SettingsMyAddressActivityV6.Mode.ADD_NEW
                            } else {
                                SettingsMyAddressActivityV6.Mode.ADD_NEW_SET_DEFAULT
                            }
                        } ?: SettingsMyAddressActivityV6.Mode.ADD_NEW_SET_DEFAULT

                        startActivityForResult(
                            SettingsMyAddressActivityV6.newIntent(
                                requireContext(),
                                mode,
                                source = SettingsMyAddressActivityV6.Source.CHECKOUT
                            ), 4
                        )
                    } else {
                        // A guest gets the SEND fields blanked in place before the form opens.
                        // Unlike the edit path, no form id is passed, so a result with id 0
                        // creates a new saved form.
                        viewModel.shippingModule.formsMap()?.get(GroupType.SEND)?.apply {
                            forEach {
                                it.value = ""
                            }
                        }?.let {
                            val list = ArrayList(it)
                            FormsActivityV6.openForm(
                                this@CheckoutDeliveryFragment,
                                4,
                                GroupType.SEND,
                                list
                            )
                        }

                    }
                }

                override fun onAddressOptionsClick(savedForm: SavedForm) {
                    showAddressOptions(savedForm)
                }

                // Picking a saved address makes it the shipping address and marks the shipping as
                // a saved one.
                override fun onAddressSelected(savedForm: SavedForm) {
                    viewModel.shippingModule.setSavedForm(savedForm)
                    viewModel.shippingModule.refresh()
                    viewModel.shippingModule.selectedShipping.isSaveShipping = true
                }

            })
        }

    }

    /**
     * Shows the in-shop panel. When no shop is set, or the shop returns no hours for today, the
     * hours line shows the closed-shop text.
     */
    private fun showInShop() {
        binding.clickCollectContainer.run {
            show()
            setShopInformation(viewModel.deliveryModule().shop())
            val openHours = viewModel.deliveryModule().shop()?.getOpenHoursByCurrentDay() ?: getString(R.string.closed_shop)
            setOpenHourInformation(openHours)
            viewModel.cartSummaryLiveData().value?.let {
                showAvailability(it)
            }

            setOnShopClickListener {
                val title = getString(R.string.title_map_change_shop)
                val cartItems = viewModel.basket().cartItems.map {
                    CustomerBasketAvailability(it.id, it.quantity)
                }
                startActivityForResult(
                    ShopsActivity.createIntent(
                        requireContext(),
                        DeliveryStatus.ENABLED,
                        title,
                        showBackButton = true,
                        products = ArrayList(cartItems)
                    ),
                    3
                )
            }
            // The open-hours screen is started only when a shop is set. No shop data is attached
            // to the intent.
            setOnOpenHoursClickListener {
                viewModel.deliveryModule().shop()?.let {
                    startActivity(Intent(context, ShopOpenHoursActivity::class.java))
                }
            }
            setOnShowNonAvailabilityClickListener { showNonAvailableDialog() }
            setOnOpenDialog { showUpdatedDataDialog() }
        }
    }

    /**
     * Edit first makes the chosen address the selected shipping form and then reads its SEND
     * fields. Both edit paths return through request code 4.
     */
    private fun showAddressOptions(savedForm: SavedForm) {
        val dialog = OptionsDialogFragment()
        val options = listOf(
            OptionItem(
                getString(R.string.my_address_option_edit_address),
                OptionItemType.EDIT_ADDRESS,
                false,
                R.drawable.ic_edit,
                R.color.menuDeleteIconBackground
            ),
            OptionItem(
                getString(R.string.my_address_option_delete_address),
                OptionItemType.REMOVE_ADDRESS,
                false,
                R.drawable.ic_delete,
                R.color.dangerous,
                R.color.dangerous
            ),
        )
        dialog.setOptions(options)
        dialog.setOptionItemListener(object : OptionsDialogFragment.OptionItemListener {
            override fun onOptionSelected(optionItem: OptionItem) {
                when (optionItem.type) {
                    OptionItemType.EDIT_ADDRESS -> {
                        viewModel.shippingModule.setSavedForm(savedForm)
                        viewModel.shippingModule.refresh()
                        viewModel.shippingModule.selectedShipping.isSaveShipping = true
                        viewModel.shippingModule.formsMap()?.let { forms ->
                            val groupType = GroupType.SEND
                            val fieldsForm = forms[groupType]

                            // A missing field becomes an empty string and the zip code goes
                            // through ZipCodeUtils.trim. The last Address argument is true in
                            // every case.
                            fieldsForm?.let { list ->
                                if (viewModel.loginHelper.isLoged) {
                                    // Map for settings dialog
                                    val street = list.find { it.fieldType == FieldType.STREET }?.value ?: ""
                                    val houseNum = list.find { it.fieldType == FieldType.HOUSENUM }?.value ?: ""
                                    val local = list.find { it.fieldType == FieldType.LOCAL }?.value ?: ""
                                    val zipCode = list.find { it.fieldType == FieldType.ZIPCODE }?.value ?: ""
                                    val city = list.find { it.fieldType == FieldType.CITY }?.value ?: ""
                                    val address = Address(
                                        street,
                                        ZipCodeUtils.trim(zipCode),
                                        houseNum,
                                        city,
                                        local,
                                        savedForm.id,
                                        true
                                    )

                                    startActivityForResult(
                                        SettingsMyAddressActivityV6.newIntent(
                                            requireContext(),
                                            SettingsMyAddressActivityV6.Mode.EDIT,
                                            source = SettingsMyAddressActivityV6.Source.CHECKOUT,
                                            address = address
                                        ),
                                        4
                                    )
                                } else {
                                    // Guests edit the raw fields. Passing savedForm.id lets result
                                    // code 4 find and replace this exact form.
                                    FormsActivityV6.openForm(
                                        this@CheckoutDeliveryFragment, 4,
                                        groupType, ArrayList(list),
                                        false, null, savedForm.id
                                    )
                                }

                            }
                        }
                    }
                    OptionItemType.REMOVE_ADDRESS -> {
                        viewModel.removeSavedAddress(savedForm)
                    }
                    else -> Unit
                }
            }
        })
        dialog.show(childFragmentManager, "Menu dialog - address")
    }

    /**
     * The notice is parsed as HTML and trimmed, and its links are made clickable. Once shown,
     * neither view is hidden again by this class.
     */
    private fun showNotice(s: String) {
        binding.apply {
            deliveryNotice.movementMethod = HtmlLinkMovementMethod()
            deliveryNotice.text = HtmlUtils.fromHtml(s).trim()
            deliveryNotice.visibility = View.VISIBLE
            deliveryNoticeContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Called when the saved-address list changes, so the courier panel lists the current
     * addresses.
     */
    private fun refreshSavedForms() {
        binding.courierContainer.setSaveFormList(viewModel.shippingModule.formsList())
        binding.courierContainer.populateAdapter()
    }

    /**
     * Invoice group last chosen by the switch or returned by the invoice form. While non-null it
     * overrides the group derived from invoiceTypeId in the switch listener.
     */
    var groupType: GroupType? = null

    /**
     * Set by a shop result (codes 3 and 8) and cleared by the next cart summary, which re-runs
     * selectStore once.
     */
    var storeChanged = false

    /**
     * The body is queued on the main dispatcher, so it reads tiles and the selection when it runs,
     * not when it was called. A tile is selected only when its id equals the selected delivery's
     * typeId. With no selection, no tile is selected, and a null tile list gives an empty list.
     */
    private fun updateDeliveryList() {
        CoroutineScope(Dispatchers.Main).launch {
            val deliveryList = viewModel.deliveryModule().deliveryTilesLiveData().value
            val selectedDelivery = viewModel.deliveryModule().delivery()
            val list = deliveryList?.map {
                DeliveryItem(
                    DeliveryHolder(
                        deliveryTile = it,
                        selected = selectedDelivery != null && it.id == selectedDelivery.typeId,
                    ),
                    viewModel.basket().totalPrice
                )
            } ?: listOf()
            deliveryItems = list

            // notifyDataSetChanged follows submitList so every row rebinds, including rows whose
            // holders compare equal but whose selected flag changed in place.
            deliveryAdapter.submitList(deliveryItems)
            deliveryAdapter.notifyDataSetChanged()
        }
    }

    /**
     * All four panels are hidden first, so at most one is visible. Without a cart summary none is
     * shown and delivery info is requested. The cart-summary observer calls this method again when
     * the summary arrives.
     */
    private fun showSelectedDeliveryView() {
        val selectedDelivery = viewModel.deliveryModule().delivery()
        val tile = viewModel.deliveryModule().deliveryTiles()?.firstOrNull { deliveryTile ->
            selectedDelivery != null && deliveryTile.id == selectedDelivery.typeId
        }

        binding.apply {
            courierContainer.hide()
            clickCollectContainer.hide()
            inpostContainer.hide()
            dhlPointContainer.hide()

            if (viewModel.cartSummaryLiveData().value == null) {
                viewModel.loadDeliveryInfo()
                return@apply
            }

            // A panel is shown only when the selected type also appears among the current tiles.
            // DPD, FedEx and Courier share the courier panel, and any other type leaves all panels
            // hidden.
            tile?.let {
                val typeId = selectedDelivery?.typeId

                if (typeId == DeliveryType.InShop.id) {
                    showInShop()
                } else if (typeId == DeliveryType.DPD.id || typeId == DeliveryType.FedEx.id || typeId == DeliveryType.Courier.id) {
                    showCourier()
                } else if (typeId == DeliveryType.Inpost.id) {
                    showInpost()
                } else if (typeId == DeliveryType.DhlPoints.id) {
                    showDhlPoints()
                }
            }
        }
    }

    /**
     * The contact view is bound with the ONLYMOBILE fields, which may be null. The shipping view
     * then redraws from the selected shipping.
     */
    private fun updateShippingSection() {
        Logger.info("updateShippingData ${viewModel.shippingModule.selectedShipping}")
        with (binding.contactContainer) {
            bind(viewModel.shippingModule.formsMap()?.get(GroupType.ONLYMOBILE))
        }

        with (binding.shippingView) {
            setShipping(viewModel.shippingModule.selectedShipping)
            refresh()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // changeEffect is reset each time the view is created, not just once per fragment.
        binding = CheckoutDeliveryBinding.inflate(inflater, container, false)
        viewModel.analyticsInfo().changeEffect = null
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
