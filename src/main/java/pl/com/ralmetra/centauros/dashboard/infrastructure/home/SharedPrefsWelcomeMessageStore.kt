/*
 * Persists one welcome message in SharedPreferences under four fixed keys and reads it back. The
 * message key doubles as the presence flag: getCachedMessage returns null unless that key exists.
 */
package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import android.content.SharedPreferences

private const val KEY_WELCOME_MESSAGE = "welcome-message"
private const val KEY_WELCOME_DESCRIPTION_HTML = "welcome-descriptionHtml"
private const val KEY_WELCOME_BACKGROUND_COLOR1 = "welcome-backgroundColor1"
private const val KEY_WELCOME_BACKGROUND_COLOR2 = "welcome-backgroundColor2"

class SharedPrefsWelcomeMessageStore(private val sharedPrefs: SharedPreferences) {

    fun saveMessage(message: WelcomeMessage) {
        // commit writes synchronously on the calling thread. A null optional field passed to
        // putString removes its key, so values from an earlier message do not linger.
        sharedPrefs.edit()
                .putString(KEY_WELCOME_MESSAGE, message.message)
                .putString(KEY_WELCOME_DESCRIPTION_HTML, message.descriptionHtml)
                .putString(KEY_WELCOME_BACKGROUND_COLOR1, message.backgroundColor1)
                .putString(KEY_WELCOME_BACKGROUND_COLOR2, message.backgroundColor2)
                .commit()
    }

    fun getCachedMessage(): WelcomeMessage? {
        if (sharedPrefs.contains(KEY_WELCOME_MESSAGE)) {
            return WelcomeMessage(
                    message = sharedPrefs.getString(KEY_WELCOME_MESSAGE, "") ?: "",
                    descriptionHtml = sharedPrefs.getString(KEY_WELCOME_DESCRIPTION_HTML, null),
                    backgroundColor1 = sharedPrefs.getString(KEY_WELCOME_BACKGROUND_COLOR1, null),
                    backgroundColor2 = sharedPrefs.getString(KEY_WELCOME_BACKGROUND_COLOR2, null)
            )
        }
        return null
    }
}
