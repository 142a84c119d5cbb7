/*
 * Holds the screen's shared selection state and turns a confirmed delivery point into a one-shot
 * result event. The state starts as Selected(null), and clearSelection and selectPoint replace it
 * by setting the value directly, so they must be called on the main thread. loadPoint records the
 * point's name with RecentlySelectedInpostManager before emitting the event that the activity
 * turns into a result.
 */
package pl.com.ralmetra.centauros.inpost.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pl.com.ralmetra.centauros.utils.Event as OneShotEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import managers.RecentlySelectedInpostManager
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.inpost.model.DeliveryPoint
import utils.errorHandler

class InpostViewModel(
    private val recentlySelectedInpostManager: RecentlySelectedInpostManager
) : BaseViewModel() {

    private val stateData = MutableLiveData<InpostState>(InpostState.Selected(null))
    val state: LiveData<InpostState> = stateData
    private val pointData = MutableLiveData<OneShotEvent<DeliveryPoint>>()
    val points: LiveData<OneShotEvent<DeliveryPoint>> = pointData

    private var disposable: Disposable? = null

    /**
     * The event is posted only after the manager's add finishes without error. Failures go to
     * errorHandler and emit nothing. Each call overwrites the held Disposable.
     */
    fun loadPoint(deliveryPoint: DeliveryPoint) {
        disposable = recentlySelectedInpostManager.add(deliveryPoint.name)
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                errorHandler()
            ) {
                pointData.postValue(OneShotEvent(deliveryPoint))
            }
    }

    fun clearSelection() {
        stateData.value = InpostState.Cleared
    }

    fun selectPoint(point: DeliveryPoint?) {
        stateData.value = InpostState.Selected(point)
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
