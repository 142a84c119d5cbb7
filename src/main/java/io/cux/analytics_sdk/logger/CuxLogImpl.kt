/*
 * Writes SDK messages to Android Logcat under one fixed tag, filtered first by an on/off flag and
 * then by the configured level. Nothing is printed until setEnable(true) is called, because the
 * flag starts false.
 */
package io.cux.analytics_sdk.logger

import android.util.Log

class CuxLogImpl(
    private var level: CuxLogLevel = CuxLogLevel.Internal
) : CuxLog {

    private val tag = "CuxSDK"
    private var enable = false

    override fun setEnable(enable: Boolean) {
        this.enable = enable
    }
    
    override fun setLevel(level: CuxLogLevel) {
        this.level = level
    }
    
    override fun logI(msg: String) {
        if (!enable) {
            return
        }

        // CuxLogLevel has only Production and Internal, so this check, like the == Internal checks
        // below, lets output through only at Internal. At Production every method prints nothing.
        if (level != CuxLogLevel.Production) {
            Log.i(tag, msg)
        }
    }

    override fun logV(msg: String) {
        if (!enable) {
            return
        }

        if (level == CuxLogLevel.Internal) {
            Log.v(tag, msg)
        }
    }

    override fun logW(msg: String) {
        if (!enable) {
            return
        }

        if (level == CuxLogLevel.Internal) {
            Log.w(tag, msg)
        }
    }

    override fun logD(msg: String) {
        if (!enable) {
            return
        }

        if (level == CuxLogLevel.Internal) {
            Log.d(tag, msg)
        }
    }

    override fun logE(msg: String, t: Throwable) {
        if (!enable) {
            return
        }

        if (level != CuxLogLevel.Production) {
            Log.e(tag, msg, t)
        }
    }

    override fun logE(msg: String) {
        if (!enable) {
            return
        }

        if (level != CuxLogLevel.Production) {
            // A null throwable logs the message alone.
            Log.e(tag, msg, null)
        }
    }
}
