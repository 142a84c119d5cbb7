/*
 * Screen rotation event with its degree and a createdAt() timestamp.
 */
package io.cux.analytics_sdk.sender

data class ScreenRotatedPayload(val degree: Int) :
        PersistPayload("screenRotation", mapOf("degree" to  degree, createdAtKey to createdAt()))
