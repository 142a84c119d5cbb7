package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pl.com.ralmetra.centauros.basic.webApi.dao.GtpDao
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsLoaded
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeElementsState
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines
import pl.com.ralmetra.centauros.gtp.model.GtpDashboardResponse
import timber.log.Timber

class DataDashboardHomeRepositoryCoroutines constructor(
    private val gtpDao: GtpDao
) : DashboardHomeRepositoryCoroutines {
    private val _dashboardCardsLiveData = MutableLiveData<DashboardHomeElementsState>()
    // Serializes card refreshes so they are applied one at a time.
    val mutex = Mutex()
    private var gtpCardDetails: GtpDashboardResponse? = null


    private suspend fun loadGtpDetails() {
        // Any exception is logged and swallowed, keeping the previous details, but a null body
        // replaces them with null.
        try {
            gtpCardDetails = gtpDao.getCardDetails().body()
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    /**
     * Does nothing unless the list has already loaded. The loaded state is read before taking the
     * lock, so a refresh that waits still works on that earlier state.
     */
    override suspend fun refreshHomeList() {
        (_dashboardCardsLiveData.value as? DashboardElementsLoaded)?.let {
            mutex.withLock {
                refreshCards(it)
            }
        }
    }
}
