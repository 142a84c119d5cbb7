/*
 * Loads the full-screen banner once for each instance of this class, maps every slide to a domain
 * Banner and starts loading the slide media before returning. invoke calls the API, sets the shown
 * flag, maps the slides through MapBannerResponseUseCase, then waits for fetchAllMedia to finish
 * on the IO dispatcher. Any exception in these steps yields null.
 */
package pl.com.ralmetra.centauros.bannerFullScreen

import android.content.Context
import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.bannerFullScreen.model.Banner
import pl.com.ralmetra.centauros.bannerFullScreen.model.BannerContainer
import pl.com.ralmetra.centauros.dashboard.domain.model.Gif
import pl.com.ralmetra.centauros.dashboard.domain.model.Image
import pl.com.ralmetra.centauros.dashboard.domain.model.JsonAnimation
import pl.com.ralmetra.centauros.dashboard.domain.model.Mp4
import pl.com.ralmetra.centauros.dashboard.domain.model.Video
import pl.com.ralmetra.centauros.dashboard.network.DashboardApi
import timber.log.Timber

@Singleton
class LoadBannerFullScreenUseCase @Inject constructor(
    private val dashboardApi: DashboardApi,
    private val mapBannerResponseUseCase: MapBannerResponseUseCase,
    private val context: Context
) {

    // Banners are loaded only once per instance
    private var bannersShowed = false

    /**
     * @return bannerContainer banners response mapped to container of domain Banner list or null if any error
     */
    suspend operator fun invoke(): BannerContainer? {
        // After a successful API response, every later call returns null without a network
        // request.
        if (bannersShowed) return null

        return try {
            val bannerResponse = dashboardApi.getBanner()
            // This is set before mapping and preloading, so a failure in those steps still blocks
            // later attempts. Only a failing getBanner leaves the flag false, so the next call
            // tries again.
            bannersShowed = true
            val banners = bannerResponse.banner.slides.map(mapBannerResponseUseCase::map)
            fetchAllMedia(banners)
            BannerContainer(
                banners,
                bannerResponse.bannerFriendlyName,
            )
        } catch (e: Exception) {
            // API, mapping and preload errors are logged as warnings and swallowed, so the caller
            // gets the same null as when banners were already shown.
            Timber.w(e)
            null
        }
    }

    /**
     * Preloads gif and image media of the given banners on the IO dispatcher.
     */
    private suspend fun fetchAllMedia(bannerList: List<Banner>) =
        withContext(Dispatchers.IO) {
            // Each banner gets its own async block, so preloads start concurrently. awaitAll
            // rethrows the first failure, which invoke turns into null. Only Gif and Image media
            // are preloaded; the other media kinds do nothing.
            bannerList.map { banner ->
                async {
                    when (val media = banner.media) {
                        is Gif -> Glide.with(context).load(media.url).preload()
                        is Image -> Picasso.get().load(media.url).fetch()
                        is Mp4 -> Unit
                        is JsonAnimation -> Unit
                        is Video -> Unit
                    }
                }
            }.awaitAll()
        }

}
