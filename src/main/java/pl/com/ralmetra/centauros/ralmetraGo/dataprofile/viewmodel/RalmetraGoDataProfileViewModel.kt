/*
 * Backs the Ralmetra GO profile screen by running server requests synchronously on the IO
 * dispatcher and turning their results into LiveData updates for the view. Agreement calls update
 * statusAgreementLiveData, e-invoice calls rebuild eInvoiceList as display holders, and card calls
 * refresh paymentCardListObserver. Most calls post progressLiveData true before their request, and
 * every request method posts it back to false in its finally block. selectedEInvoice is shared
 * state: saveEInvoice sets it before reloading, the loaders rematch it against the fresh list, and
 * deleteEInvoice clears it when its id is removed. Saving and setting a default both chain into a
 * reload, so callers need not refresh afterwards.
 */
package pl.com.ralmetra.centauros.ralmetraGo.dataprofile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDao
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.checkoutV6.modules.ShippingModule
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShippingUseCase
import pl.com.ralmetra.centauros.giftcard.model.TransactionAvailablePayMethods
import pl.com.ralmetra.centauros.payU.model.CardDeletionRequest
import pl.com.ralmetra.centauros.payU.model.CardToDeleteToken
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoice
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoiceProfileHolder
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoiceProfileViewType

import timber.log.Timber

/**
 * Holds the Ralmetra GO profile state: agreement status, e-invoice profiles and saved payment
 * cards. Results reach the view only through LiveData, and every call that can fail reports it as
 * a FAILED ProductOperation.
 */
class RalmetraGoDataProfileViewModel @Inject constructor(
    val takeAndGoDao : TakeAndGoDao,
    val userDaoV5 : UserDaoV5,
    val paymentDao: PaymentDao,
    val loginHelper : LoginHelper,
    val ralmetraGoHelper: RalmetraGoHelperInterface,
    val shippingUseCase: ShippingUseCase,
    val paymentDaoAsync: PaymentDaoAsync
) : RalmetraViewModel(){

    /**
     * Invoice last saved through saveEInvoice. The loaders rematch it against each fresh server
     * list and, on a match, replace it with the server's copy; only deleteEInvoice clears a
     * non-null value.
     */
    var selectedEInvoice : TakeAndGoEInvoice? = null
    /**
     * Display rows for the invoice list: one INVOICE holder per server entry plus one trailing add
     * row. The loaders post into this instance, so observers stay attached only as long as the
     * property is not reassigned.
     */
    var eInvoiceList = MutableLiveData<List<TakeAndGoEInvoiceProfileHolder>>()
    /**
     * One-shot results for the view: SUCCESS with a confirmation text after agreement changes,
     * FAILED with a retry text after errors. It is written with postValue, so several posts made
     * before the main thread runs deliver only the last one.
     */
    val progressOperation = MutableLiveData<ProductOperation>()

    /**
     * Three states: null until the status is loaded or when the server returns no data, otherwise
     * whether the agreement is accepted. Only this class writes it; the view reads
     * statusAgreementLiveData.
     */
    private val statusAgreementMutable = MutableLiveData<Boolean?>()
    val statusAgreementLiveData: LiveData<Boolean?> = statusAgreementMutable

    /**
     * Always posted as a non-null list, which is empty after any failure.
     */
    private val paymentCardListMutable = MutableLiveData<List<CardToken>>()
    val paymentCardListObserver : LiveData<List<CardToken>> = paymentCardListMutable


    /**
     * Built during construction, so loadShipping(1) starts as soon as the view model is injected,
     * before any profile call.
     */
    val shippingModule : ShippingModule = ShippingModule(shippingUseCase).also {
        it.loadShipping(1)
    }
    /**
     * Accepts the agreement on the server. It does not post progressLiveData true first, only
     * clears it at the end. On success the status becomes true and a SUCCESS message is posted; a
     * non-success response and an exception post the same FAILED message.
     */
    suspend fun putStatusAgreement() {
        withContext(Dispatchers.IO){
            try {
                val request = takeAndGoDao.putTGAgreement()
                // execute() blocks until the server answers, which is why the body runs in
                // withContext(Dispatchers.IO). postValue is used instead of setting value because
                // this is not the main thread.
                val response = request.execute()
                if(response.isSuccessful){
                    statusAgreementMutable.postValue(true)
                    progressOperation.postValue(
                        ProductOperation(
                            state = OperationState.SUCCESS,
                            message = "Teraz możesz korzystać z Ralmetra GO"
                        )

                    )
                    Timber.d("wywolanie put regulaminu tg: ${response.isSuccessful}")
                }else{
                    progressOperation.postValue(
                        ProductOperation(
                            state = OperationState.FAILED,
                            message = "Spróbuj ponownie później"
                        )
                    )
                }
            }catch (e: Exception){
                Timber.w(e)

                progressOperation.postValue(
                    ProductOperation(
                        state = OperationState.FAILED,
                        message = "Spróbuj ponownie później"
                    )
                )
            } finally {
                progressLiveData.postValue(false)
            }

        }
    }
    /**
     * The result is the value of the try expression. That is finishRalmetraGo()'s result on
     * success and Unit otherwise. The finally block does not change it.
     */
    suspend fun deleteStatusAgreement(): Any? {
        return withContext(Dispatchers.IO){
            try {

                val request = takeAndGoDao.deleteAgreement()
                val response = request.execute()
                if(response.isSuccessful){
                    // Queued before finishRalmetraGo, so the status already reads false when the
                    // helper ends the Ralmetra GO flow.
                    statusAgreementMutable.postValue(false)

                    progressOperation.postValue(
                        ProductOperation(
                            state = OperationState.SUCCESS,
                            message = "Usługa Ralmetra GO została wyłączona"
                        )

                    )
                    Timber.d("wywolanie delete regulaminu tg: ${response.isSuccessful}")
                    // As the last expression of the success branch, this call's result becomes the
                    // method's return value.
                    ralmetraGoHelper.finishRalmetraGo()
                }else{
                    progressOperation.postValue(
                        ProductOperation(
                            state = OperationState.FAILED,
                            message = "Spróbuj ponownie później"
                        )
                    )
                }

            }catch (e: Exception){
                Timber.w(e)

                progressOperation.postValue(
                    ProductOperation(
                        state = OperationState.FAILED,
                        message = "Spróbuj ponownie później"
                    )

                )
            }finally {
                progressLiveData.postValue(false)
            }
        }

    }

    suspend fun getStatusAgreement() {
        withContext(Dispatchers.IO){
            // With postValue, a true followed quickly by false may reach observers only as false.
            progressLiveData.postValue(true)
            try {
                val request = takeAndGoDao.getStatusTGAgreement()
                val response = request.execute()

                if(response.isSuccessful){
                    val body = response.body()
                    val data = body?.data

                    // isAccepted is posted unchanged. A missing body or missing data posts null
                    // rather than false.
                    val statusAgreement = if(body != null && data != null) {
                        data.isAccepted
                    } else {
                        null
                    }
                    statusAgreementMutable.postValue(statusAgreement)
                    progressLiveData.postValue(false)
                }else{
                    // A non-success response only clears progress: the status keeps its previous
                    // value, and unlike the exception path no FAILED message is posted.
                    progressLiveData.postValue(false)
                }
            }catch (e: Exception){
                progressLiveData.postValue(false)
                Timber.w(e)
                progressOperation.postValue(
                    ProductOperation(
                        state = OperationState.FAILED,
                        message = "Spróbuj ponownie później"
                    )
                )
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }


    /**
     * Saves the invoice and, on success, reloads the list through getEInvoice so that the saved
     * entry comes back marked as selected.
     */
    suspend fun saveEInvoice(eInvoice : TakeAndGoEInvoice){
        withContext(Dispatchers.IO){
            progressLiveData.postValue(true)
            try {
                // If saveEInvoiceData returns null or yields no response, the apply block is
                // skipped, so nothing is posted except the progress reset in finally.
                userDaoV5.saveEInvoiceData(eInvoice)?.execute()?.apply {
                    when(isSuccessful){
                        true -> {
                            progressLiveData.postValue(false)
                            // Must be set before getEInvoice runs, because the reload looks for
                            // this invoice in the server list to mark its holder selected.
                            selectedEInvoice = eInvoice
                            getEInvoice()
                        }
                        false -> {
                            progressLiveData.postValue(false)
                            progressOperation.postValue(
                                ProductOperation(
                                    state = OperationState.FAILED,
                                    message = "Spróbuj ponownie później"
                                )
                            )
                        }
                    }
                }
            }catch (e: Exception){
                progressLiveData.postValue(false)
                Timber.w(e)
                progressOperation.postValue(
                    ProductOperation(
                        state = OperationState.FAILED,
                        message = "Spróbuj ponownie później"
                    )
                )
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * Rebuilds eInvoiceList from the server: it wraps every returned invoice in an INVOICE holder,
     * flags the holder matching selectedEInvoice, and appends an add row before posting.
     */
    suspend fun getEInvoice() {
        withContext(Dispatchers.IO){
            progressLiveData.postValue(true)
            try {
                userDaoV5.getEInvoiceData()?.execute()?.apply {
                    when(isSuccessful){
                        true ->{
                            // A missing body or data skips the whole rebuild, so eInvoiceList
                            // keeps its old value and no error is posted.
                            body()?.data?.let {list ->
                                eInvoiceList.run {
                                    // This local list shadows the eInvoiceList property. Inside
                                    // run, postValue still targets the property's LiveData, which
                                    // is the receiver of run.
                                    val eInvoiceList = list.map {
                                        TakeAndGoEInvoiceProfileHolder(
                                            viewType = TakeAndGoEInvoiceProfileViewType.INVOICE,
                                            eInvoice = it
                                        )
                                    }.toMutableList()

                                    selectedEInvoice?.apply {
                                        // The match compares every listed field except id, so a
                                        // locally built invoice passed to saveEInvoice can be
                                        // found in the server list. Example: a saved invoice with
                                        // the same name, address, nip, typeId and default flag
                                        // matches the server entry regardless of the id on either
                                        // side.
                                        eInvoiceList.find {
                                            it.eInvoice.typeId == this.typeId &&
                                                    it.eInvoice.city == this.city &&
                                                    it.eInvoice.street == this.street &&
                                                    it.eInvoice.companyName == this.companyName &&
                                                    it.eInvoice.firstName == this.firstName &&
                                                    it.eInvoice.lastName == this.lastName &&
                                                    it.eInvoice.postalCode == this.postalCode &&
                                                    it.eInvoice.nip == this.nip &&
                                                    it.eInvoice.isDefaultInvoice == this.isDefaultInvoice
                                        }?.also {
                                            // Only the matched holder is flagged. Holders are
                                            // rebuilt on every load, so earlier flags never carry
                                            // over, and the server copy replaces selectedEInvoice.
                                            it.selected = true
                                            selectedEInvoice = it.eInvoice
                                        }




                                    } ?: kotlin.run {
                                        // apply returns its non-null receiver, so this branch runs
                                        // only when selectedEInvoice was already null. A failed
                                        // match leaves the old selection in place.
                                        selectedEInvoice = null
                                    }

                                    val addItem = eInvoiceList.find {
                                        it.viewType == TakeAndGoEInvoiceProfileViewType.ADD_INVOICE &&
                                                it.viewType == TakeAndGoEInvoiceProfileViewType.ADD_SINGLE_INVOICE
                                    }
                                    // The add row is appended as the last row: ADD_SINGLE_INVOICE
                                    // when the server returned no invoices, ADD_INVOICE otherwise.
                                    // Example: two server invoices give [INVOICE, INVOICE,
                                    // ADD_INVOICE]; none gives [ADD_SINGLE_INVOICE].
                                    if(addItem == null){
                                        if(eInvoiceList.isNullOrEmpty()){
                                            eInvoiceList.add(TakeAndGoEInvoiceProfileHolder(
                                                viewType = TakeAndGoEInvoiceProfileViewType.ADD_SINGLE_INVOICE,
                                                eInvoice = TakeAndGoEInvoice()
                                            ))
                                        }else {
                                            eInvoiceList.add(TakeAndGoEInvoiceProfileHolder(
                                                viewType = TakeAndGoEInvoiceProfileViewType.ADD_INVOICE,
                                                eInvoice = TakeAndGoEInvoice()
                                            ))
                                        }
                                    }

                                    postValue(eInvoiceList)

                                    progressLiveData.postValue(false)

                                }
                            }
                        }
                        // A non-success response leaves the current list on screen and posts
                        // FAILED.
                        false -> {
                            progressOperation.postValue(
                                ProductOperation(
                                    state = OperationState.FAILED,
                                    message = "Spróbuj ponownie później"
                                )
                            )
                            progressLiveData.postValue(false)
                        }
                    }
                }
            }catch (e: Exception){
                progressLiveData.postValue(false)
                progressOperation.postValue(
                    ProductOperation(
                        state = OperationState.FAILED,
                        message = "Spróbuj ponownie później"
                    )
                )
                Timber.w(e)
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * Builds the same list as getEInvoice, then moves the default invoice to the front. It is the
     * reload used after setDefaultEInvoice. Unlike getEInvoice, an exception here is only logged
     * and no FAILED message is posted.
     */
    suspend fun getInitialInvoices() {
        withContext(Dispatchers.IO){
            progressLiveData.postValue(true)
            try {
                userDaoV5.getEInvoiceData()?.execute()?.apply {
                    when(isSuccessful){
                        true ->{
                            body()?.data?.let {list ->
                                eInvoiceList.run {
                                    val eInvoiceList = list.map {
                                        TakeAndGoEInvoiceProfileHolder(
                                            viewType = TakeAndGoEInvoiceProfileViewType.INVOICE,
                                            eInvoice = it
                                        )
                                    }.toMutableList()

                                    selectedEInvoice?.apply {
                                        eInvoiceList.find {
                                            it.eInvoice.typeId == this.typeId &&
                                                    it.eInvoice.city == this.city &&
                                                    it.eInvoice.street == this.street &&
                                                    it.eInvoice.companyName == this.companyName &&
                                                    it.eInvoice.firstName == this.firstName &&
                                                    it.eInvoice.lastName == this.lastName &&
                                                    it.eInvoice.postalCode == this.postalCode &&
                                                    it.eInvoice.nip == this.nip &&
                                                    it.eInvoice.isDefaultInvoice == this.isDefaultInvoice
                                        }?.also {
                                            it.selected = true
                                            selectedEInvoice = it.eInvoice
                                        }



                                    } ?: kotlin.run {
                                        selectedEInvoice = null
                                    }

                                val addItem = eInvoiceList.find {
                                        it.viewType == TakeAndGoEInvoiceProfileViewType.ADD_INVOICE &&
                                                it.viewType == TakeAndGoEInvoiceProfileViewType.ADD_SINGLE_INVOICE
                                    }
                                    if(addItem == null){
                                        if(eInvoiceList.isNullOrEmpty()){
                                            eInvoiceList.add(TakeAndGoEInvoiceProfileHolder(
                                                viewType = TakeAndGoEInvoiceProfileViewType.ADD_SINGLE_INVOICE,
                                                eInvoice = TakeAndGoEInvoice()
                                            ))
                                        }else {
                                            eInvoiceList.add(TakeAndGoEInvoiceProfileHolder(
                                                viewType = TakeAndGoEInvoiceProfileViewType.ADD_INVOICE,
                                                eInvoice = TakeAndGoEInvoice()
                                            ))
                                        }
                                    }
                                    // Example: [A, B(default), C, ADD_INVOICE] becomes [B, A, C,
                                    // ADD_INVOICE]. If several are flagged, only the first found
                                    // moves; with none, the list is posted in server order.
                                    val defaultInvoice = eInvoiceList.filter {
                                        it.eInvoice.isDefaultInvoice
                                    }.firstOrNull()

                                    defaultInvoice?.let {
                                        eInvoiceList.apply {
                                            remove(it)
                                            add(0,it)
                                        }
                                        postValue(eInvoiceList)

                                    } ?: kotlin.run {
                                    postValue(eInvoiceList)
                                }

                                    progressLiveData.postValue(false)
                                }
                            }
                        }
                        false -> {
                            progressOperation.postValue(
                                ProductOperation(
                                    state = OperationState.FAILED,
                                    message = "Spróbuj ponownie później"
                                )
                            )
                            progressLiveData.postValue(false)
                        }
                    }
                }
                progressLiveData.postValue(false)
            }catch (e: Exception){
                progressLiveData.postValue(false)
                Timber.w(e)
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * Takes the id of whichever holder is first in the current list. After getInitialInvoices that
     * is the default invoice, if one exists. An empty or unset list passes a null id on to
     * setDefaultEInvoice.
     */
    suspend fun setDefaultAddedInvoice() {
        setDefaultEInvoice(
            id = eInvoiceList.value?.firstOrNull()
                ?.eInvoice?.id

        )

    }

    /**
     * Deletes on the server but does not refresh eInvoiceList; a caller that needs the list
     * updated must call getEInvoice or getInitialInvoices afterwards.
     */
    suspend fun deleteEInvoice(id: Int) {
        withContext(Dispatchers.IO){
            progressLiveData.postValue(true)
            try {
                userDaoV5.deleteEInvoiceData(id)?.execute()?.apply {
                    when(isSuccessful){
                        true -> {
                            progressLiveData.postValue(false)
                            // Without this, the deleted invoice would remain as selectedEInvoice,
                            // because the loaders leave an unmatched selection untouched.
                            if(selectedEInvoice?.id == id){
                                selectedEInvoice = null
                            }
                        }
                        false -> {
                            progressLiveData.postValue(false)
                            progressOperation.postValue(
                                ProductOperation(
                                    state = OperationState.FAILED,
                                    message = "Spróbuj ponownie później"
                                )
                            )
                        }
                    }
                }
            }catch (e: Exception){
                progressLiveData.postValue(false)
                Timber.w(e)
                progressOperation.postValue(
                    ProductOperation(
                        state = OperationState.FAILED,
                        message = "Spróbuj ponownie później"
                    )
                )
            }finally {
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * A null id is passed straight to setDefaultEInvoiceData. On success, progress is cleared and
     * getInitialInvoices then sets it again while it reloads, nesting another IO context and
     * moving the new default to the front.
     */
    suspend fun setDefaultEInvoice(id: Int?) {
        withContext(Dispatchers.IO){
            progressLiveData.postValue(true)
            try {
                userDaoV5.setDefaultEInvoiceData(
                    id = id
                )?.execute()?.apply {
                    when(isSuccessful){
                        true -> {
                            progressLiveData.postValue(false)
                            getInitialInvoices()
                        }
                        false -> {
                            progressLiveData.postValue(false)
                            progressOperation.postValue(
                                ProductOperation(
                                    state = OperationState.FAILED,
                                    message = "Spróbuj ponownie później"
                                )
                            )
                        }
                    }
                }
            }catch (e: Exception){
                progressLiveData.postValue(false)
                Timber.w(e)
                progressOperation.postValue(
                    ProductOperation(
                        state = OperationState.FAILED,
                        message = "Spróbuj ponownie później"
                    )
                )
            }finally {
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * Wrapper for callers that cannot call suspend functions. The job runs in viewModelScope and
     * is cancelled when the view model is cleared.
     */
    fun loadPaymentCards(){
        viewModelScope.launch {
            loadPaymentCardsAsync()
        }
    }

    /**
     * Reloads the saved cards. Success posts them with preferred cards first; a non-success
     * response or an exception posts an empty list instead of keeping stale cards.
     */
    suspend fun loadPaymentCardsAsync(){
        withContext(Dispatchers.IO){
            progressLiveData.postValue(true)
            try {
                // The result is cast to BaseServerResponse and its value to
                // TransactionAvailablePayMethods. A value of another type throws
                // ClassCastException, which lands in the catch and posts an empty list.
                val loadPaymentCardsResponse = paymentDaoAsync.getPaymentMethods(
                    groupId = 5,
                    isMobile = true

                ) as BaseServerResponse
                if(loadPaymentCardsResponse.isSuccess()){
                    // preferred cards first
                    (loadPaymentCardsResponse.value as TransactionAvailablePayMethods)
                        .cardTokens?.sortedBy {
                            // sortedBy is stable and false sorts before true, so [A, B*, C, D*]
                            // with * preferred becomes [B*, D*, A, C]. A null cardTokens skips the
                            // chain and posts an empty list.
                            !(it.preferred)
                        }?.onEach {
                            // onEach changes the token objects taken from the response and returns
                            // the same sorted list.
                            it.crypted = true
                        }.let { listCardToken ->
                            paymentCardListMutable.postValue(
                                listCardToken?.toMutableList() ?: mutableListOf()
                            )
                        }
                }else{
                    // No FAILED message is posted here; the view only sees the list become empty.
                    paymentCardListMutable.postValue(mutableListOf())
                }
                progressLiveData.postValue(false)
            }catch (e : Exception){
                Timber.w(e)
                paymentCardListMutable.postValue(mutableListOf())
                progressLiveData.postValue(false)
            }finally {
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * Posts progress before launching, then deletes the single token in viewModelScope. A null
     * token value is sent as an empty string. On success the list is reloaded through
     * loadPaymentCardsAsync before progress is cleared; a failed delete keeps the current list and
     * posts FAILED.
     */
    fun deletePaymentCard(cardToken: CardToken){
        progressLiveData.postValue(true)
        viewModelScope.launch {
            try {
                val deleteCardResponse = paymentDaoAsync.deleteCardAsync(
                    CardDeletionRequest(
                        cardTokens = listOf(
                            CardToDeleteToken(
                                token = cardToken.value ?: ""
                            )
                        )
                    )

                ) as BaseServerResponse

                if (deleteCardResponse.isSuccess()){
                    loadPaymentCardsAsync()
                }else{
                    progressOperation.postValue(
                        ProductOperation(
                            state = OperationState.FAILED,
                            message = "Spróbuj ponownie później"
                        )
                    )
                }
                progressLiveData.postValue(false)

            }catch (e : Exception){
                Timber.w(e)
                progressLiveData.postValue(false)
                progressOperation.postValue(
                    ProductOperation(
                        state = OperationState.FAILED,
                        message = "Spróbuj ponownie później"
                    )
                )
            }finally {
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * Sets value directly, so it must run on the main thread, and observers receive it at once,
     * unlike the postValue writes elsewhere. It changes only local state and makes no server
     * request.
     */
    fun setAgreementStatus(status : Boolean){
        statusAgreementMutable.value = status
    }
}
