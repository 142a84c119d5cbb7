/*
 * Shows one checkout data form, chosen by the GroupType in the launching intent: a new shipping
 * address, invoice data for a person or a company, or contact details. startForResult packs the
 * form fields, the group type and a Ralmetra Go flag into the intent. activityCrated hands the
 * flag and the fields to FormsViewModel, then adds the matching fragment. setResultAndFinish
 * returns the edited fields and group type under the same keys, so the caller reads them the same
 * way this activity reads its own extras.
 */
package pl.com.ralmetra.centauros.checkoutV6

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_forms_v6.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.checkoutV6.fragments.AddressFormFragment
import pl.com.ralmetra.centauros.checkoutV6.fragments.ContactDetailsFormFragment
import pl.com.ralmetra.centauros.checkoutV6.fragments.InvoiceFormFragment
import pl.com.ralmetra.centauros.checkoutV6.viewModels.FormsViewModel
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.shipping.model.FormField

@AndroidEntryPoint
class FormsActivityV6 : RalmetraBaseActivityV6<FormsViewModel>() {

    override val layoutId = R.layout.activity_forms_v6
    override val viewModelClass: Class<FormsViewModel> = FormsViewModel::class.java

    override fun snackBarBaseView(): View {
        return formsAppBar
    }

    /**
     * Read on first access with unchecked casts; startForResult always puts both extras.
     */
    private val formList: ArrayList<FormField> by lazy {
        intent.extras?.getSerializable("form_list") as ArrayList<FormField>
    }

    private val groupType: GroupType by lazy {
        intent.extras?.getSerializable("group_type") as GroupType
    }


    override fun activityCrated() {
        setSupportActionBar(toolbar)

        // The extra is cast straight to Boolean; startForResult always sets it, with false as its
        // default.
        viewModel.setRalmetraGo(intent.extras?.getBoolean("is_ralmetra_go") as Boolean)

        viewModel.setForms(formList)

        // Any group type not listed sets no title and adds no fragment.
        when (groupType) {
            GroupType.SEND -> {
                title = "Dodaj nowy adres"
                changeFragment(
                    AddressFormFragment(),
                    false,
                    "AddressFormFragment"
                )
            }
            // Both invoice types share InvoiceFormFragment, which receives the group type to tell
            // them apart.
            GroupType.INVOICE_PERSON, GroupType.INVOICE_COMPANY -> {
                title = "Dane do faktury VAT"
                changeFragment(
                    InvoiceFormFragment.newInstance(groupType),
                    false,
                    "ContactDetailsFormFragment"
                )

            }
            GroupType.ONLYMOBILE -> {
                title = "Dane kontaktowe"
                changeFragment(
                    ContactDetailsFormFragment(),
                    false,
                    "ContactDetailsFormFragment"
                )
            }
            else -> {
            }
        }
    }

    companion object Launcher {
        /**
         * Uses the same form_list and group_type keys as the launching intent, so the result can
         * be read like the input.
         */
        fun setResultAndFinish(
            context: Activity,
            resultCode: Int,
            groupType: GroupType,
            formList: ArrayList<FormField>
        ) {

            val intent = Intent()
            intent.putExtra("form_list", formList)
            intent.putExtra("group_type", groupType)

            context.setResult(resultCode, intent)
            context.finish()
        }

        /**
         * resultCode is used as the request code, and the fragment starts the activity, so the
         * result is delivered to that fragment's onActivityResult.
         */
        fun startForResult(
            context: Fragment,
            resultCode: Int,
            groupType: GroupType,
            formList: ArrayList<FormField>,
            isRalmetraGoUser: Boolean = false
        ) {

            val intent = Intent(context.context, FormsActivityV6::class.java).also {
                it.putExtra("form_list", formList)
                it.putExtra("group_type", groupType)
                it.putExtra("is_ralmetra_go", isRalmetraGoUser)

            }
            context.startActivityForResult(intent, resultCode)

        }
    }
}
