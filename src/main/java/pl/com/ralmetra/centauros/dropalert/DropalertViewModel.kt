/*
 * Drives a drop alert screen. It first checks that the user is logged in and a CRM member, then
 * resolves a drop id, loads either the full or the preview drop alert, and publishes each step as
 * a ViewState through LiveData. The scratch, register and remove actions each set Loading, call a
 * use case, and on success re-run loadDropAlert with the stored dropId and previewsDrop, or post
 * Error otherwise. The last loaded alert is cached, and the show methods re-emit states from that
 * cache without any loading.
 */
package pl.com.ralmetra.centauros.dropalert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.dropalert.analytics.DropalertAnalyticsEvents
import pl.com.ralmetra.centauros.dropalert.analytics.DropalertIxleraEvents
import pl.com.ralmetra.centauros.dropalert.model.DropAlert
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class DropalertViewModel @Inject constructor(
    private val dropAlertUseCase: LoadDropAlertUseCase,
    private val loadPreviewsDropAlertUseCase: LoadPreviewsDropAlertUseCase,
    private val saveToDropAlertUseCase: SaveToDropAlertUseCase,
    private val unblurDropAlertUseCase: UnblurDropAlertUseCase,
    private val analyticsHelper: AnalyticsHelper,
    private val loginHelper: LoginHelper
) : RalmetraViewModel() {

    /**
     * Replaced only when a load succeeds. It stays null until then, so startScratch, showProducts
     * and showDetails do nothing before the first successful load.
     */
    private var dropAlert: DropAlert? = null
    var previewsDrop: Boolean = false
    /**
     * Assigned only after the login check passes and an id resolves. The action methods read it,
     * so calling them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dropId: String

    private val _viewState: MutableLiveData<ViewState> = MutableLiveData()
    val viewState: LiveData<ViewState>
        get() = _viewState

    fun loadDropAlert(nullableDropId: String?, previewsDrop: Boolean) {
        viewModelScope.launch {
            // A user who is not logged in or not in the CRM gets a login/club state, and no load
            // runs.
            checkIsInCrm()?.let {
                _viewState.postValue(it)
                return@launch
            }
            // Without an explicit id, fall back to the drop shown on the dashboard
            val resolvedDropId = nullableDropId
                ?: dropAlertUseCase.loadDropAlertDashboardInfo()?.id
            // Reached when no id was passed and the dashboard lookup gives no id either.
            if (resolvedDropId == null) {
                _viewState.postValue(ViewState.Error)
                return@launch
            }
            dropId = resolvedDropId

            // The qualified this is needed because the parameter shadows the property.
            this@DropalertViewModel.previewsDrop = previewsDrop

            when (previewsDrop) {
                false -> {
                    _viewState.postValue(ViewState.Loading)
                    // A null result posts Error and leaves the earlier cached alert in place.
                    dropAlertUseCase.loadDropAlert(dropId)?.let {
                        dropAlert = it
                        _viewState.postValue(ViewState.ShowDropAlertDetails(it))
                    } ?: _viewState.postValue(ViewState.Error)
                }
                true -> {
                    _viewState.postValue(ViewState.Loading)
                    loadPreviewsDropAlertUseCase.loadPreviewDropAlert(dropId)?.let {
                        dropAlert = it
                        _viewState.postValue(ViewState.ShowDropAlertDetails(it))
                    } ?: _viewState.postValue(ViewState.Error)
                }
            }
        }
    }

    /**
     * Returns null only when both flags are true. For example, a logged-in non-member yields
     * LoginOrClubRequired(true, false).
     */
    private fun checkIsInCrm(): ViewState.LoginOrClubRequired? {
        if (loginHelper.isLoged) {
            if (loginHelper.isCrm) {
                return null
            }
        }

        return ViewState.LoginOrClubRequired(loginHelper.isLoged, loginHelper.isCrm)
    }

    fun scratchComplete(swiped: Boolean) {
        viewModelScope.launch {
            // Ignores the call while a Loading state is current, so repeated taps do not start
            // parallel requests. The next line sets the value directly, so this check sees it at
            // once.
            if (viewState.value is ViewState.Loading) return@launch
            _viewState.value = ViewState.Loading
            if (unblurDropAlertUseCase.unblurDropAlert(dropId)) {
                // The reload runs in its own coroutine, and the event is sent without waiting for
                // it.
                loadDropAlert(dropId, previewsDrop)
                DropalertIxleraEvents.showProduct(dropId, swiped)
            } else _viewState.postValue(ViewState.Error)
        }
    }

    fun startScratch() {
        dropAlert?.let { _viewState.postValue(ViewState.ShowDropAlertScratch(it)) }
    }

    fun registerForDropAlert(result: (Boolean) -> Unit) {
        viewModelScope.launch {
            if (viewState.value is ViewState.Loading) return@launch
            _viewState.value = ViewState.Loading
            // The returned flag reaches the caller's callback before the reload or the Error state
            // happens.
            saveToDropAlertUseCase.saveToDropAlert(dropId)
                .also { dropAlertAvailable ->
                    result(dropAlertAvailable)
                    if (dropAlertAvailable) {
                        loadDropAlert(dropId, previewsDrop)
                        analyticsHelper.logEvent(DropalertAnalyticsEvents.DropAlertSave())
                        // Reports whether the cached alert's status is OPENED.
                        DropalertIxleraEvents.notification(dropId, dropAlert?.status == DropAlert.Status.OPENED)
                    } else _viewState.postValue(ViewState.Error)
                }
        }
    }

    fun showProducts() {
        dropAlert?.let {
            // Takes the products of the first ProductSection, or an empty list when there is no
            // such section.
            val products: List<SliderProduct> =
                it.sections.find {
                    it is DropAlert.Section.ProductSection
                }?.let {
                    (it as DropAlert.Section.ProductSection).products
                } ?: listOf()

            // Passes the alert's seasionalProductsId as the state's third field.
            _viewState.postValue(ViewState.ShowDropAlertProducts(it, products, it.seasionalProductsId))
        }
    }

    fun showDetails() {
        dropAlert?.let { _viewState.postValue(ViewState.ShowDropAlertDetails(it)) }
    }

    fun removeFromDropAlert() {
        viewModelScope.launch {
            if (viewState.value is ViewState.Loading) return@launch
            _viewState.value = ViewState.Loading
            if (saveToDropAlertUseCase.removeFromDropAlert(dropId)) {
                loadDropAlert(dropId, previewsDrop)
            } else _viewState.postValue(ViewState.Error)
        }
    }

    /**
     * Loading also works as the busy marker checked by the action methods. Error carries no
     * detail, so every failure path looks the same to the view.
     */
    sealed class ViewState {
        object Loading : ViewState()
        object Error : ViewState()
        data class LoginOrClubRequired(val isLoged: Boolean, val isCrm: Boolean) : ViewState()
        data class ShowDropAlertScratch(val dropalert: DropAlert) : ViewState()
        data class ShowDropAlertDetails(val dropalert: DropAlert) : ViewState()
        data class ShowDropAlertProducts(val dropalert: DropAlert, val products: List<SliderProduct>, val seasionalCamaignId: String) : ViewState()
    }
}
