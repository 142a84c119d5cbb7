package pl.com.ralmetra.centauros.basic.utils

import timber.log.Timber

/**
 * The app's debug log (also imported as AppLogger and DebugLogger): writes through Timber, so it
 * goes wherever the planted trees send it.
 */
object Logger {
    @JvmStatic
    fun log(message: String?) = Timber.d(message)

    @JvmStatic
    fun log(tag: String, message: String?) = Timber.tag(tag).d(message)

    @JvmStatic
    fun log(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(message: String?) = Timber.d(message)

    @JvmStatic
    fun debug(tag: String, message: String?) = Timber.tag(tag).d(message)

    @JvmStatic
    fun i(message: String?) = Timber.i(message)

    @JvmStatic
    fun info(message: String?) = Timber.i(message)

    @JvmStatic
    fun error(t: Throwable?, message: String?) = Timber.e(t, message)

    @JvmStatic
    fun logError(message: String?) = Timber.e(message)

    @JvmStatic
    fun logFormatted(format: String?, vararg args: Any?) = Timber.d(format, *args)

    @JvmStatic
    fun logException(t: Throwable?) = Timber.e(t)

    /** The next call on this thread is logged under [tag]. */
    @JvmStatic
    fun tag(tag: String): Logger {
        Timber.tag(tag)
        return this
    }
}
