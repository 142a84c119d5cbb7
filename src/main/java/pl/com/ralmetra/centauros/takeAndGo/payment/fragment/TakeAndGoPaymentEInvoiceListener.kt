/*
 * Handles taps in the payment screen's e-invoice list by driving the fragment and its view model.
 * Picking an entry marks only that holder as selected, saves it as the default in a main-thread
 * coroutine and republishes the list. Deleting an entry removes it, then reloads the list or, when
 * the default was removed, promotes another invoice row or resets the invoice form if none is
 * left.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.takeAndGo.invoice.adapter.TakeAndGoEInvoiceAdapter
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoiceHolder
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoicePaymentViewType

class TakeAndGoPaymentEInvoiceListener(private val fragment: TakeAndGoPaymentFragment) : TakeAndGoEInvoiceAdapter.TakeAndGoEInvoiceListener {
    override fun onClickAddNew() {
        fragment.addNewBillingAddress()
    }

    override fun onClickEInvoice(eInvoiceHolder: TakeAndGoEInvoiceHolder) {
        // Hiding the keyboard and clearing focus keeps a field being edited from holding on while
        // the list changes.
        fragment.hideKeyboard()
        fragment.activity?.currentFocus?.clearFocus()

        fragment.viewModel.let { viewModel ->
            viewModel.eInvoiceList.value?.let { eInvoiceHolders ->
                eInvoiceHolders.forEach {
                    // Holders equal to the tapped one become selected; every other holder is
                    // deselected.
                    it.selected = it == eInvoiceHolder
                }
                CoroutineScope(Dispatchers.Main).launch {
                    viewModel.setDefaultEInvoice(id = eInvoiceHolder.eInvoice.id)
                }
                // The same list object is posted back so observers see the changed flags;
                // postValue delivers it later on the main thread.
                viewModel.eInvoiceList.postValue(eInvoiceHolders)
                fragment.binding.einvoiceRecyclerView.scrollToPosition(0)
            }
        }
    }

    override fun onDeleteClick(eInvoiceHolder: TakeAndGoEInvoiceHolder) {
        fragment.hideKeyboard()
        fragment.activity?.currentFocus?.clearFocus()

        CoroutineScope(Dispatchers.Main).launch {
            fragment.viewModel.let { viewModel ->
                viewModel.deleteEInvoice(id = eInvoiceHolder.eInvoice.id)
                // The comparison with false sends a null isDefaultInvoice down the default-invoice
                // branch.
                if (eInvoiceHolder.eInvoice.isDefaultInvoice == false) {
                    viewModel.getEInvoice()
                } else {
                    // Takes the first INVOICE row with another id; for example, with rows 5
                    // (deleted) and 7, row 7 becomes the new default.
                    val newDefaultInvoice = fragment.viewModel.eInvoiceList.value?.firstOrNull {
                        it.eInvoice.id != eInvoiceHolder.eInvoice.id && it.viewType == TakeAndGoEInvoicePaymentViewType.INVOICE
                    }
                    // With no other invoice left, the form is cleared, the copy-from-profile box
                    // is unchecked and the first-invoice view is shown.
                    if (newDefaultInvoice == null) {
                        fragment.resetError()
                        fragment.clearField()
                        fragment.binding.copyFormProfile.setCheckboxValue(false)
                        fragment.showFirstInvoice()
                    } else {
                        viewModel.setDefaultEInvoice(id = newDefaultInvoice.eInvoice.id)
                    }
                }
            }
        }

        fragment.binding.rootView.let { TSnackBarHelper.showPositive(it, "Pomyślnie usunięto dane") }
    }
}
