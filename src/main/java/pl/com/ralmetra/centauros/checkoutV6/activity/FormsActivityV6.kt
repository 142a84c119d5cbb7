/*
 * Hosts one checkout form fragment, chosen by the GroupType passed in the launching intent, and
 * returns the edited forms to the caller as an activity result. startForResult packs the form
 * list, group type, Ralmetra GO flag, cart price and saved form id as extras, and the lazy
 * properties read them back on first use. activityCrated copies the flag, price and forms into
 * FormsViewModel before it sets the title and the fragment. setDataAndBack is the matching exit
 * that sets the result and finishes the given activity.
 */
package pl.com.ralmetra.centauros.checkoutV6.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkoutV6.fragments.AddressFormFragment
import pl.com.ralmetra.centauros.checkoutV6.fragments.ContactDetailsFormFragment
import pl.com.ralmetra.centauros.checkoutV6.fragments.InvoiceFormFragment
import pl.com.ralmetra.centauros.checkoutV6.fragments.InvoiceFormFragmentRalmetraGo
import pl.com.ralmetra.centauros.checkoutV6.viewModels.FormsViewModel
import pl.com.ralmetra.centauros.databinding.ActivityFormsBinding
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.shipping.model.FormField

@AndroidEntryPoint
class FormsActivityV6: Hilt_FormsActivityV6<FormsViewModel>() {

    /**
     * Because this is lazy, groupType is read from the intent only when the name is first used.
     * For SEND the name is the screen title string plus " adres dostawy"; for NONE and PAY_PO it
     * is the title alone.
     */
    override val analyticsName: String by lazy {
        val name = getString(R.string.title_screen_purchasing_process)
        val groupName = groupType.toAnalytics()
        return@lazy if (groupName.isNotEmpty())  "$name $groupName"
        else name
    }

    lateinit var binding: ActivityFormsBinding
    /**
     * The content view comes from ActivityFormsBinding in onCreate, not from a layout id.
     */
    override val layoutId: Int = 0
    override val viewModelClass: Class<FormsViewModel> = FormsViewModel::class.java
    /**
     * These casts throw if the extras are missing or hold another type, and the ArrayList cast
     * does not check the element type.
     */
    private val formsList: ArrayList<FormField> by lazy { intent.extras?.getSerializable(FORM_LIST) as ArrayList<FormField> }
    private val groupType: GroupType by lazy { intent.extras?.getSerializable(GROUP_TYPE) as GroupType }
    /**
     * getDouble gives 0.0 when the key is absent, so this is null only when the intent carries no
     * extras at all.
     */
    private val cartItemPrice: Double? by lazy { intent.extras?.getDouble(CART_ITEM_PRICE) }
    /**
     * startForResult always writes this key, with 0 as its default.
     */
    private val idSavedForm: Int by lazy { intent.extras?.getInt(ID_FORM) as Int }

    companion object {
        const val FORM_LIST = "form_list"
        const val GROUP_TYPE = "group_type"
        const val CART_ITEM_PRICE = "cart_item_price"
        const val ID_FORM = "id_form"
        const val IS_RALMETRA_GO = "is_ralmetra_go"

        /**
         * The activity is started from the fragment, so the result returns to that fragment's
         * onActivityResult under requestCode.
         */
        fun startForResult(
            context: Fragment,
            requestCode: Int,
            groupType: GroupType,
            forms: ArrayList<FormField>,
            isRalmetraGO: Boolean = false,
            cartItemPrice: Double? = null,
            idSavedForm: Int = 0
        ) {
            val intent = Intent(context.context, FormsActivityV6::class.java)
            intent.putExtra(FORM_LIST, forms)
            intent.putExtra(GROUP_TYPE, groupType)
            intent.putExtra(IS_RALMETRA_GO, isRalmetraGO)
            intent.putExtra(CART_ITEM_PRICE, cartItemPrice)
            intent.putExtra(ID_FORM, idSavedForm)

            context.startActivityForResult(intent, requestCode)
        }

        /**
         * The result carries the forms, group type and saved form id, but not the IS_RALMETRA_GO
         * flag. The given activity is finished.
         */
        fun setDataAndBack(
            context: Activity,
            resultCode: Int,
            groupType: GroupType,
            forms: ArrayList<FormField>,
            idSavedForm: Int = 0
        ) {
            val resultIntent = Intent()
            resultIntent.putExtra(FORM_LIST, forms)
            resultIntent.putExtra(GROUP_TYPE, groupType)
            resultIntent.putExtra(ID_FORM, idSavedForm)

            context.setResult(resultCode, resultIntent)
            context.finish()
        }
    }

    /**
     * Maps the group to the Polish suffix added to analyticsName; an empty string means no suffix.
     */
    private fun GroupType.toAnalytics(): String {
        return when (this) {
            GroupType.NONE -> ""
            GroupType.ONLYMOBILE -> "dane kontaktowe"
            GroupType.SEND -> "adres dostawy"
            GroupType.INVOICE_COMPANY, GroupType.INVOICE_PERSON -> "dane do faktury"
            GroupType.PAY_PO -> ""
            GroupType.REPLYING_ONLYMOBILE -> "dane kontaktowe"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityFormsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setContentView runs before super.onCreate, so binding is already initialized when the
        // super call runs.
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)
        // The flag must be set before the when below reads isRalmetraGO(). The cast throws if
        // extras are missing.
        viewModel.isRalmetraGO = intent.extras?.getBoolean(IS_RALMETRA_GO) as Boolean
        // The price is passed as it stands, which may be null, and the form list is handed to the
        // view model only after this call.
        viewModel.getInvoiceMessages(cartItemPrice)
        viewModel.formsList = formsList

        // Only ONLYMOBILE, SEND and the two invoice types get a title and a fragment; NONE, PAY_PO
        // and REPLYING_ONLYMOBILE fall through to the empty branch.
        when(groupType) {
            GroupType.ONLYMOBILE -> {
                title = getString(R.string.contact_details)
                changeFragment(ContactDetailsFormFragment(), false, "ContactDetailsFormFragment")
            }
            GroupType.SEND -> {
                title = "Dodaj nowy adres"
                changeFragment(AddressFormFragment.newInstance(idSavedForm), false, "AddressFormFragment")
            }
            GroupType.INVOICE_COMPANY, GroupType.INVOICE_PERSON -> {
                if (viewModel.isRalmetraGO) {
                    title = getString(R.string.order_summary_invoice)
                    // Both invoice branches use the tag "ContactDetailsFormFragment", which is the
                    // same tag the contact form uses.
                    changeFragment(InvoiceFormFragmentRalmetraGo.newInstance(groupType), false, "ContactDetailsFormFragment")
                } else {
                    title = getString(R.string.order_summary_billing)
                    changeFragment(InvoiceFormFragment.newInstance(groupType), false, "ContactDetailsFormFragment")
                }
            }
            else -> {}
        }
    }

    /**
     * This reads binding, so it depends on onCreate having inflated it first.
     */
    override fun snackBarBaseView(): View {
        return binding.formsAppBar
    }
}
