/*
 * Posts a beacon request to the push notification endpoint; the Void response type means only the
 * status is meaningful.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.ble.model.BeaconRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface BeaconDao {
    @POST("beacon/api/Beacon/push/notification")
    fun notifyBeacon(@Body beaconRequest: BeaconRequest): Call<Void>
}
