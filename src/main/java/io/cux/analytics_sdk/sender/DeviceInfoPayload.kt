/*
 * Builds a "device_info" persist payload by copying each constructor field into the map given to
 * PersistPayload under a fixed key. The debug flag becomes the "buildVariant" string, and the SDK
 * config fields are renamed to "sdkVersionCode" and "sdkVersionName".
 */
package io.cux.analytics_sdk.sender

/**
 * The map is built at construction, so copy() builds a fresh map from the new values;
 * isDebugBuildVariant true gives "debug", false gives "release", and "sdkType" is a constant, not
 * a field.
 */
internal data class DeviceInfoPayload(
    val os: String,
    val osVersion: String,
    val osApiVersion: String,
    val deviceBrand: String,
    val deviceModel: String,
    val versionName: String,
    val advertisementId: String,
    val deviceName: String,
    val displayDeviceName: String,
    val id: String,
    val user: String,
    val host: String,
    val networkType: String,
    val isDebugBuildVariant: Boolean,
    val versionCodeConfig: Int,
    val versionNameConfig: String
) : PersistPayload(
    "device_info", mapOf(
        "os" to os,
        "osVersion" to osVersion,
        "osApiVersion" to osApiVersion,
        "buildVariant" to if (isDebugBuildVariant) "debug" else "release",
        "deviceBrand" to deviceBrand,
        "deviceModel" to deviceModel,
        "versionName" to versionName,
        "advertisementId" to advertisementId,
        "deviceName" to deviceName,
        "displayDeviceName" to displayDeviceName,
        "id" to id,
        "user" to user,
        "host" to host,
        "networkType" to networkType,
        "sdkVersionCode" to versionCodeConfig,
        "sdkVersionName" to versionNameConfig,
        "sdkType" to "Android_view",
        "createdAt" to createdAt()
    )
)
