/*
 * Holds the full-screen banner screen's state as LiveData, which starts in Loading and moves to
 * ShowBanner once setBanners is called.
 */
package pl.com.ralmetra.centauros.bannerFullScreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import pl.com.ralmetra.centauros.bannerFullScreen.model.Banner
import pl.com.ralmetra.centauros.bannerFullScreen.model.BannerContainer
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel

class BannerFullScreenViewModel @Inject constructor(): RalmetraViewModel() {

    sealed class ViewState {
        class Loading : ViewState()
        class Error : ViewState()
        class ShowBanner(val list: List<Banner>, val bannerGroupName: String?) : ViewState()
    }

    private val _viewState: MutableLiveData<ViewState> = MutableLiveData(ViewState.Loading())
    val viewState: LiveData<ViewState> = _viewState

    private val timeToChange = 5000L


    fun setBanners(bannerContainer: BannerContainer){
        // The container's moderatorName becomes the group name. postValue may be called from any
        // thread, and observers receive the value on the main thread.
        _viewState.postValue(ViewState.ShowBanner(bannerContainer.banners, bannerContainer.moderatorName))
    }
}
