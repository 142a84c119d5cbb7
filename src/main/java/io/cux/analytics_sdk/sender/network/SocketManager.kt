/*
 * Contract for the socket connection: init and provideActivity supply what connecting needs, send
 * transmits payloads, closeConnection ends it, and the network callbacks are inherited.
 */
package io.cux.analytics_sdk.sender.network

import android.app.Activity
import android.content.Context

import io.cux.analytics_sdk.sender.Payload

interface SocketManager : NetworkListener {
    fun isConnected(): Boolean
    fun init(context: Context, token: String)
    fun provideActivity(activity: Activity)
    fun send(payload: Payload)
    fun getParams(token: String): Map<String, String>
    fun closeConnection()
}
