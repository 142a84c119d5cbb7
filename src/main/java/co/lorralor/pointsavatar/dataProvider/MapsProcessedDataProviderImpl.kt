/*
 * Builds the map's pin data by pairing shops near a location with the friends checked in at them,
 * then emits the shops only after each friend's small avatar bitmap has been fetched or skipped.
 * Users and shops come from two flows that are combined, so the merge reruns on each new value
 * from either one. A shared counter of pending avatars decides when the finished shop list is
 * sent.
 */
package co.lorralor.pointsavatar.dataProvider

import android.graphics.Bitmap
import co.lorralor.pointsavatar.common.flow.buildFlowWithChannel
import co.lorralor.pointsavatar.common.model.LoadingState
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.dataProvider.internal.MapDataProvider
import co.lorralor.pointsavatar.map.model.ShopWithCheckedInFriends
import co.lorralor.pointsavatar.map.viewmodel.GlideImageType
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import timber.log.Timber

class MapsProcessedDataProviderImpl @Inject constructor(
    private val mapDataProvider: MapDataProvider,
    val bitmapProvider: BitmapProvider
) : MapsProcessedDataProvider {

    /**
     * Starts at 10 and is only held in memory here; nothing in this class reads or writes it.
     */
    override var storedZoomLevel: Float = 10.0f

    override fun getPinDataWithFriends(
        scope: CoroutineScope,
        location: LatLng
    ): Flow<Resource<List<ShopWithCheckedInFriends>>> = buildFlowWithChannel { sendChannel ->
            launch { sendChannel.send(Resource.Loading(LoadingState.TRIGGERED)) }
            // Collection is launched in the caller's scope, so the sources are observed only while
            // that scope is active.
            mapDataProvider.listUserModelFlow(location).combine(
                mapDataProvider.shopsFlow(location)
            ) { usersResource, shopsResource ->
                if (shopsResource is Resource.Success) {
                    // While either source is in a state other than Success or Failure, nothing is
                    // sent for that update.
                    if (usersResource is Resource.Success) {
                        // Number of checked-in friends whose avatar bitmaps are still pending
                        var totalBitmapsCounter = 0
                        usersResource.data.forEach { model ->
                            val shop = shopsResource.data.firstOrNull {
                                it.shop.shopNumber == model.lastCheckIn?.shopNumber }
                            if (shop != null) {
                                Timber.d("found some friend")
                                shop.checkedInFriends = shop.checkedInFriends + model
                                ++totalBitmapsCounter
                            }
                        }
                        // With no matched friends there are no bitmaps to wait for, so the shops
                        // are sent at once.
                        if (totalBitmapsCounter == 0) {
                            Timber.d("shops with bitmaps sent1")
                            launch { sendChannel.send(shopsResource) }
                        }
                        shopsResource.data.forEach { shop ->
                            shop.checkedInFriends.forEach { user ->
                                user.avatarUrlsToImages?.imageSmallUrl?.let {
                                    launch {
                                        // Only the final emission of the bitmap flow is used; a
                                        // result other than Success leaves the bitmap null but
                                        // still counts as finished.
                                        user.avatarBitmaps.smallBitmap = (bitmapProvider.getBitmap(it, GlideImageType.MAP).last() as? Resource.Success<Bitmap>)?.data
                                        --totalBitmapsCounter
                                        Timber.d("bitmap downloaded")
                                        if (totalBitmapsCounter == 0) {
                                            Timber.d("shops with bitmaps sent2")
                                            sendChannel.send(shopsResource)
                                        }
                                    }
                                } ?: run {
                                    // A friend without a small image URL is finished at once. For
                                    // example, with two matched friends and one URL, this step
                                    // brings the counter from 2 to 1, and the completed download
                                    // brings it to 0 and sends.
                                    --totalBitmapsCounter
                                    if (totalBitmapsCounter == 0) {
                                        Timber.d("shops with bitmaps sent3")
                                        launch { sendChannel.send(shopsResource) }
                                    }
                                }
                            }
                        }
                    } else if (usersResource is Resource.Failure) {
                        launch { sendChannel.send(Resource.Failure(usersResource)) }
                    }
                } else if (shopsResource is Resource.Failure) {
                    // A shop failure is passed on whatever the users flow holds.
                    launch { sendChannel.send(Resource.Failure(shopsResource)) }
                }
            }.launchIn(scope)
        }
}
