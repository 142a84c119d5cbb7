/*
 * Caches the nearest shop for the process: invoke runs on the IO dispatcher and, under a mutex so
 * concurrent callers load one at a time, reloads through LoadNearestShopUseCase once the last
 * update is over ten minutes old, otherwise returning the cached shop.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

@Singleton
class NearestShopManager @Inject constructor(
        private val loadNearestShopUseCase: LoadNearestShopUseCase) {

    private var shopInformationV5: ShopInformationV5? = null
    private var updateTime: Long = 0L
    private val mutex = Mutex()

    suspend operator fun invoke(): ShopInformationV5? {
        return withContext(Dispatchers.IO) {
            Random.nextInt(1000)
            mutex.withLock {
                // 1000 * 600 is 600,000 ms; updateTime 0 always passes, so the first call loads,
                // and a null result is cached too.
                if (this@NearestShopManager.updateTime +
                        1000 * TIME_TO_UPDATE_SEC < System.currentTimeMillis()) {
                    this@NearestShopManager.shopInformationV5 = loadNearestShopUseCase()
                    // If the coroutine was cancelled, the old time stays so the next call reloads.
                    if (isActive) {
                        this@NearestShopManager.updateTime = System.currentTimeMillis()
                    }
                }
                shopInformationV5
            }
        }

    }

    companion object {
        private const val TIME_TO_UPDATE_SEC = 10 * 60 // 10min
    }

    /**
     * The next invoke reloads; the cached shop stays until then.
     */
    fun clearCache() {
        updateTime = 0L
    }
}
