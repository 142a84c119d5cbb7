/*
 * Sets the wire vocabulary for outgoing events: JSON field names, action names and the two payload
 * type markers, check and persist. Payload classes fill their data maps with these strings, and
 * the public createdAtKey, typeCheck and typePersist are shared with other files in this package.
 * toCheckPayload reduces a screenshot payload to a check payload that carries only the screenshot
 * hash.
 */
package io.cux.analytics_sdk.sender

private const val screenUrlKey = "url"
private const val sourceKey = "screenshot"
private const val hostKey = "host"
private const val activityNameKey = "activityName"
private const val displayDeviceNameKey = "displayDeviceName"
private const val xKey = "x"
private const val yKey = "y"
private const val vxKey = "vx"
private const val vyKey = "vy"
private const val heightKey = "height"
private const val widthKey = "width"
private const val viewX1Key = "viewX1"
private const val viewY1Key = "viewY1"
private const val viewX2Key = "viewX2"
private const val viewY2Key = "viewY2"
private const val valueKey = "value"
private const val idKey = "id"
private const val customEventNameKey = "customEventName"
private const val customEventLabelKey = "customEventLabel"
private const val payloadKey = "payload"
private const val osKey = "os"
private const val osVersionKey = "osVersion"
private const val osApiVersionKey = "osApiVersion"
private const val deviceModelKey = "deviceModel"
private const val deviceBrandKey = "deviceBrand"
private const val deviceNameKey = "deviceName"
private const val userIdKey = "userId"
private const val userKey = "user"
private const val buildVariantKey = "buildVariant"
private const val sdkTypeKey = "sdkType"
private const val sdkVersionNameKey = "sdkVersionName"
private const val sdkVersionCodeKey = "sdkVersionCode"
private const val versionNameKey = "versionName"
private const val advertisementIdKey = "advertisementId"
private const val fragmentArgumentsKey = "fragmentArguments"
private const val fragmentNameKey = "fragmentName"
private const val fragmentsNamesKey = "fragmentsNames"
private const val fragmentParentKey = "fragmentParent"
private const val pathnameKey = "pathname"
private const val durationKey = "duration"
private const val errorMessageKey = "errorMessage"
private const val errorStacktraceKey = "errorStacktrace"
private const val activityArgumentsKey = "activityArguments"
private const val scaleKey = "scale"
/**
 * The server sees this field as "hash", and toCheckPayload keeps this key and no other.
 */
private const val screenshotHashKey = "hash"
private const val networkTypeKey = "networkType"
/**
 * The wire field is "degree", the same literal ScreenRotatedPayload writes, so both must change
 * together.
 */
private const val rotationKey = "degree"
private const val activityVisibleRectangleKey = "activityVisibleRectangle"
private const val fragmentVisibleRectangleKey = "fragmentVisibleRectangle"
/**
 * Public, unlike the other action names, so code outside this file can refer to the device info
 * action.
 */
const val actionDeviceInfo = "device_info"
private const val actionIdentityEvent = "identity"
private const val actionViewport = "viewport"
private const val actionNewScreen = "newScreen"
private const val actionNewFragment = "newFragment"
private const val actionTouchScreen = "touchScreen"
private const val actionCustomEvent = "customEvent"
private const val actionChange = "change"
private const val actionOnMenuOpened = "onMenuOpened"
private const val actionOnMenuItemSelected = "onMenuItemSelected"
private const val actionVisible = "visible"
private const val actionHidden = "hidden"
private const val actionKeyboardVisible = "keyboardVisible"
private const val actionKeyboardHidden = "keyboardHidden"
private const val actionOnBackPressed = "onBackPressed"
private const val actionLongClick = "longClick"
private const val actionClick = "click"
private const val actionScroll = "scroll"
private const val actionErrorLog = "internalErrorLog"
private const val actionScreenshot = "screenshot"
private const val menuItemsKey = "menuItems"
private const val onMenuItemSelectedKey = "onMenuItemSelected"
private const val actionScreenRotation = "screenRotation"

/**
 * Every persist payload shown puts its timestamp under this key, so renaming it changes the field
 * the server reads.
 */
const val createdAtKey = "createdAt"
const val typeCheck = "check"
/**
 * PersistPayload passes this marker to Payload, so every persisted event is tagged with it.
 */
const val typePersist = "persist"

/**
 * Keeps the action and filters the data map down to the hash entry. For example, data {hash: 42,
 * scale: 2} becomes {hash: 42}, and data with no hash key gives an empty map.
 */
fun ScreenshotPayload.toCheckPayload(): CheckPayload {
    return CheckPayload(
        this.action,
        this.data.filterKeys { key -> key == screenshotHashKey }
    )
}
