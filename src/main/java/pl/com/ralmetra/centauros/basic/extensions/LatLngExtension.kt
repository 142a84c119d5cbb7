/*
 * Converts coordinates between the Huawei and Google Maps LatLng types by copying latitude and
 * longitude.
 */
package pl.com.ralmetra.centauros.basic.extensions

import com.google.android.gms.maps.model.LatLng

fun com.huawei.hms.maps.model.LatLng.toGms(): LatLng = LatLng(latitude, longitude)

fun LatLng.toHms(): com.huawei.hms.maps.model.LatLng = com.huawei.hms.maps.model.LatLng(latitude, longitude)
