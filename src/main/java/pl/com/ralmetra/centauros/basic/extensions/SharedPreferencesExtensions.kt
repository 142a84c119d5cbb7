/*
 * Extension helpers over SharedPreferences for copying, writing untyped values, clearing and
 * removing keys; each call opens its own editor and commits it with apply.
 */
package pl.com.ralmetra.centauros.basic.extensions

import android.content.SharedPreferences

fun SharedPreferences.copyTo(dest: SharedPreferences) {
    // Each key gets its own editor and apply, and keys already in dest that are missing here are
    // kept.
    this.all.forEach {
        val key = it.key
        val value = it.value
        dest.set(key, value)
    }
}

fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
    this.edit().also(operation).apply()
}

operator fun SharedPreferences.set(key: String, value: Any?) {
    // A null value matches the String? branch, and values of any other type, such as string sets,
    // are skipped.
    when (value) {
        is String? -> edit { it.putString(key, value) }
        is Int -> edit { it.putInt(key, value) }
        is Boolean -> edit { it.putBoolean(key, value) }
        is Float -> edit { it.putFloat(key, value) }
        is Long -> edit { it.putLong(key, value) }
        else -> {
        }
    }
}

fun SharedPreferences.clear() {
    edit {
        it.clear()
    }
}

fun SharedPreferences.remove(key: String) {
    edit {
        it.remove(key)
    }
}
