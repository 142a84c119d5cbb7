/*
 * Keeps promotions from the SDK in one shared, time-limited cache. getPromotions delegates to
 * getPromotionFromCacheOrApi, which runs under a mutex and either returns a copy of the cache or
 * fetches fresh data. On a fetch it drops promotions without params, maps the rest to
 * IxleraPromotion, replaces the cache and stamps lastUpdate. Because of the lock, a caller that
 * arrives during a fetch waits and then reads the refreshed cache.
 */
package pl.com.ralmetra.centauros.ixlera.useCase

import com.ixlera.sdk.core.listeners.DataActionListener
import com.ixlera.sdk.error.ApiError
import com.ixlera.sdk.promotions.Promotions
import com.ixlera.sdk.promotions.model.promotion.Promotion
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse
import com.ixlera.sdk.promotions.model.promotion.PromotionsApiQuery
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pl.com.ralmetra.centauros.ixlera.model.IxleraPromotion
import timber.log.Timber

@Singleton
class GetPromotionsUseCase @Inject constructor() {
    /**
     * Epoch millis of the last successful fetch; 0 until the first fetch.
     */
    var lastUpdate: Long = 0
    /**
     * 15 * 60 * 1000 = 900000 ms, so the cache lasts 15 minutes.
     */
    val CACHE_TIME = 15 * 60 * 1000

    val cachedPromotions = mutableListOf<IxleraPromotion>()
    val mutex = Mutex()

    suspend fun getPromotions(): List<IxleraPromotion> {
        val promotionFromCacheOrApi = getPromotionFromCacheOrApi()
        Timber.i("promotionFromCacheOrApi $promotionFromCacheOrApi")
        return promotionFromCacheOrApi
    }

    private suspend fun getPromotionFromCacheOrApi(): List<IxleraPromotion> =
        mutex.withLock {
            // With lastUpdate = 1000000, a call at 1900000 is a hit and one at 1900001 refetches.
            // An empty cache always refetches.
            if (cachedPromotions.isNotEmpty() && System.currentTimeMillis() <= lastUpdate + CACHE_TIME) {
                // Returns a copy, so callers never see a later clear or addAll.
                cachedPromotions.toList()
            } else {
                // If the fetch throws, the lock is released and the cache and lastUpdate stay
                // unchanged.
                val newPromotions = getPromotionsSuspend()
                    .filter {
                        it.params != null
                    }
                    .map {
                        // A missing "view" or "slug" key becomes the string "null" through
                        // toString on a null value.
                        IxleraPromotion(
                            it.params["view"].toString(),
                            it.code,
                            it.name,
                            it.params["slug"].toString()
                        )
                    }
                cachedPromotions.apply {
                    clear()
                    addAll(newPromotions)
                }
                lastUpdate = System.currentTimeMillis()
                newPromotions
            }
        }

    private suspend fun getPromotionsSuspend(): List<Promotion> {
        return suspendCoroutine { continuation ->
            Timber.i("promotionFromCacheOrApi getPromotionsSuspend ")
            val promotions = Promotions.getPromotions(PromotionsApiQuery())
            promotions.execute(
                object : DataActionListener<PromotionResponse?> {
                    override fun onDataAction(data: PromotionResponse?) {
                        val promotions = data as PromotionResponse
                        continuation.resume(promotions.promotions)
                    }
                },
                object : DataActionListener<ApiError?> {
                    override fun onDataAction(data: ApiError?) {
                        val error = data as ApiError
                        continuation.resumeWithException(error.throwable)
                    }
                }
            )
        }
    }
}
