/*
 * Extension functions that add common keys to any event builder's shared params, plus addIfNotNull
 * overloads that skip null values. Each returns its receiver so calls can be chained.
 */
@file:JvmName("IxleraEventExtKt")

package pl.com.ralmetra.centauros.ixlera.model

import com.ixlera.sdk.event.TrackerParams

fun IxleraEventBuilder.setScreenName(screenName: String): IxleraEventBuilder {
    paramsBuilder.add(IxleraEventExt.SCREEN_NAME, screenName)
    return this
}

/**
 * The platform is "android" unless a caller passes another value.
 */
fun IxleraEventBuilder.setPlatform(platform: String = "android"): IxleraEventBuilder {
    paramsBuilder.add(IxleraEventExt.PLATFORM, platform)
    return this
}


/**
 * One overload per type lets the null check smart-cast the value, so the call reaches the matching
 * typed add overload of TrackerParams.Builder.
 */
fun TrackerParams.Builder.addIfNotNull(key: String, value: Int?): TrackerParams.Builder {
    if (value != null) {
        add(key, value)
    }

    return this
}

fun TrackerParams.Builder.addIfNotNull(key: String, value: Float?): TrackerParams.Builder {
    if (value != null) {
        add(key, value)
    }

    return this
}

fun TrackerParams.Builder.addIfNotNull(key: String, value: String?): TrackerParams.Builder {
    if (value != null) {
        add(key, value)
    }

    return this
}

fun TrackerParams.Builder.addIfNotNull(key: String, value: Boolean?): TrackerParams.Builder {
    if (value != null) {
        add(key, value)
    }

    return this
}
