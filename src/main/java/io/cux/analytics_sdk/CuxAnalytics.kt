package io.cux.analytics_sdk

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import io.cux.analytics_sdk.fragments_state.LifecycleState
import io.cux.analytics_sdk.fragments_state.LifecycleStateImpl
import io.cux.analytics_sdk.logger.CuxLog
import io.cux.analytics_sdk.logger.CuxLogImpl
import io.cux.analytics_sdk.logger.CuxLogLevel
import io.cux.analytics_sdk.screenshotshandler.MaskingManager
import io.cux.analytics_sdk.screenshotshandler.MaskingManagerImpl
import io.cux.analytics_sdk.sender.NetworkManager
import io.cux.analytics_sdk.sender.RemoteConfig
import io.cux.analytics_sdk.sender.network.NetworkConnectionType
import io.cux.analytics_sdk.sender.network.NetworkStatus
import io.cux.analytics_sdk.sender.network.isConnectedMobile
import io.cux.analytics_sdk.sender.network.isConnectedWifi
import io.cux.analytics_sdk.sender.screenshotConfig_Empty_Off
import io.cux.analytics_sdk.touchy.startTouchMonitoring
import io.cux.analytics_sdk.utils.normalizeToken
import io.cux.analytics_sdk.utils.validateToken

object CuxAnalytics {
    var connectivityManager: ConnectivityManager? = null

    private var cuxLogLevel: CuxLogLevel = CuxLogLevel.Internal
    private val logger: CuxLog = CuxLogImpl(cuxLogLevel)
    internal var trustAllCertificates: Boolean = false

    internal var config: RemoteConfig = RemoteConfig(screenshotConfig_Empty_Off)

    internal val lifecycleState: LifecycleState = LifecycleStateImpl()

    private val activityLifecycleCallbacks = CuxActivityLifeCycleCallbacks(logger, lifecycleState)

    internal val maskingManager: MaskingManager = MaskingManagerImpl(logger)

    internal val networkManager: NetworkManager = NetworkManager()

    // Define the NetworkCallback to handle network events
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        // Called when the network becomes available
        override fun onAvailable(network: Network) {
            // Check if the device is connected to mobile or wifi and update the network status and connection type
            if (connectivityManager?.isConnectedMobile() == true) {
                networkManager.networkStatus.set(NetworkStatus.ON)
                networkManager.networkType.set(NetworkConnectionType.MOBILE)
            } else if (connectivityManager?.isConnectedWifi() == true) {
                networkManager.networkStatus.set(NetworkStatus.ON)
                networkManager.networkType.set(NetworkConnectionType.WI_FI)
            } else {
                // Default to off if no connection is detected
                networkManager.networkStatus.set(NetworkStatus.OFF)
                networkManager.networkType.set(NetworkConnectionType.OFF)
            }
            super.onAvailable(network)
        }

        // Called when the network capabilities change
        override fun onCapabilitiesChanged(
            network: Network, networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // Check if the device is connected to mobile or wifi
            if (connectivityManager?.isConnectedMobile() == true) {
                networkManager.networkStatus.set(NetworkStatus.ON)
                networkManager.networkType.set(NetworkConnectionType.MOBILE)

                // Ask the callbacks to check the network again
                activityLifecycleCallbacks.needToCheckNetwork()
            } else if (connectivityManager?.isConnectedWifi() == true) {
                networkManager.networkStatus.set(NetworkStatus.ON)
                networkManager.networkType.set(NetworkConnectionType.WI_FI)

                // Ask the callbacks to check the network again
                activityLifecycleCallbacks.needToCheckNetwork()
            } else {
                // Network Lost
                activityLifecycleCallbacks.onLostNetwork()

                networkManager.networkStatus.set(NetworkStatus.OFF)
                networkManager.networkType.set(NetworkConnectionType.OFF)
            }
        }

        // Called when the network is lost
        override fun onLost(network: Network) {
            // Network Lost
            networkManager.networkStatus.set(NetworkStatus.OFF)
            networkManager.networkType.set(NetworkConnectionType.OFF)

            activityLifecycleCallbacks.onLostNetwork()
            super.onLost(network)
        }
    }


    /**
     * The method initializes the CuxAnalytics singleton.
     * @param context The context of the application.
     * @param token The token of the app. In case of invalid token, the SDK will not be initialized.
     * @param logLevel The log level of the SDK.
     * @param initOptions The options to initialize the SDK. Possible values are: trustAllCertificates.
     */
    fun init(
        context: Context, token: String, logLevel: CuxLogLevel = CuxLogLevel.Internal, initOptions: Map<String, String> = emptyMap()
    ) {
        cuxLogLevel = logLevel
        logger.setLevel(logLevel)
        // Logging is enabled only for debuggable builds
        logger.setEnable(context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        if (!validateToken(token)) {
            logger.logE("CUX initialisation: Invalid token $token")
            return
        }
        trustAllCertificates = initOptions[trustAllCertificatesKey]?.equals("true", ignoreCase = true) ?: false
        logger.logD("initOptions = $initOptions")
        logger.logD("trustAllCertificates = $trustAllCertificates")
        // Normalize token
        val normalizedToken: String = normalizeToken(token)
        logger.logD("normalizedToken = $normalizedToken")

        activityLifecycleCallbacks.sender.init(context, normalizedToken)
        subscribeActivityLifecycle(context)
        subscribeApplicationLifecycle()

        initNetworkMonitoring(context)
        // Start touch monitoring
        startTouchMonitoring(
            touchyCallback = activityLifecycleCallbacks.touchyCallback,
            logger = logger
        )
    }

    /**
     * The method to mask View on screenshot.
     */
    fun maskView(view: View) {
        maskingManager.maskView(view)
    }

    /**
     * Tracks a custom event.
     * @param eventName The name of the event.
     * @param params The parameters of the event.
     * @param label The optional label of the event.
     */
    fun trackEvent(eventName: String, params: Map<String, String> = emptyMap(), label: String? = null) {
        activityLifecycleCallbacks.trackEvent(eventName, params, label)
    }

    /**
     * Sets the properties of a user.
     * @param userId The id of the user.
     * @param params The user properties.
     */
    fun setUserProperties(userId: String, params: Map<String, String> = emptyMap()) {
        activityLifecycleCallbacks.trackUserProperties(userId, params)
    }

    /**
     * internal logs
     * @param msg The error message.
     * @param stacktrace The optional stacktrace of the error.
     */
    internal fun internalLogError(msg: String, stacktrace: String?) {
        activityLifecycleCallbacks.internalLogError(msg, stacktrace)
    }

    /**
     * Subscribes the activity lifecycle callbacks to handle activity events.
     *
     * @param context The Android context.
     */
    private fun subscribeActivityLifecycle(context: Context) {
        context.registerActivityLifecycle(activityLifecycleCallbacks)
    }


    /**
     * Subscribes the activity lifecycle callbacks to handle application events.
     *
     */
    private fun subscribeApplicationLifecycle() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(activityLifecycleCallbacks)
    }

    /**
     * Registers the activity lifecycle callbacks with the application to receive notifications
     * about activity lifecycle events.
     *
     * @param callbacks The CuxActivityLifeCycleCallbacks instance.
     */
    private fun Context.registerActivityLifecycle(callbacks: CuxActivityLifeCycleCallbacks) {
        when (applicationContext) {
            is Application -> {
                (applicationContext as Application).unregisterActivityLifecycleCallbacks(callbacks)
                (applicationContext as Application).registerActivityLifecycleCallbacks(callbacks)
                logger.logI("CuxActivityLifeCycleCallbacks is registered")
            }

            else -> logger.logI("CuxActivityLifeCycleCallbacks is not registered, check that Context is of type Application")
        }
    }

    /**
     * Initializes network monitoring to track network status changes.
     *
     * @param context The Android context.
     */
    private fun initNetworkMonitoring(context: Context) {
        // Define a network request with the required capabilities (internet connection)
        val networkRequest =
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build()

        // Get the connectivity manager service to manage network connections
        val connectivityManager =
            context.getSystemService(ConnectivityManager::class.java)

        this.connectivityManager = connectivityManager
        // Register a network callback to receive network connectivity changes
        connectivityManager?.let {
            try {
                connectivityManager.requestNetwork(networkRequest, networkCallback)
            } catch (exception: Exception) {
                logger.logE("Error of checking nnetwork state", exception)

                networkManager.networkStatus.set(NetworkStatus.ON)
                networkManager.networkType.set(NetworkConnectionType.WI_FI)
            }
        }
    }
}
