/*
 * Helpers that build the strings the sender attaches to payloads: UTC timestamps, short class
 * names, view labels and navigation paths, and JSON bodies. A view's path is assembled from its
 * fragment or, failing that, its hosting activity, then the activity's intent, and ends with the
 * view's own log name, joined by "->". Custom events are checked against fixed limits; over-limit
 * values are logged and then truncated, never rejected. Persist payloads can be compared for
 * near-duplicates by action, data and the creation second.
 */
package io.cux.analytics_sdk.sender

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import io.cux.analytics_sdk.logger.CuxLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import kotlin.reflect.KClass
import org.json.JSONObject

internal fun createdAt(): String {
    val date = Date()
    // The pattern yields 23 characters and a literal Z is appended, giving 24 in all.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
    format.timeZone = TimeZone.getTimeZone("UTC")
    return "${format.format(date)}Z"
}

private const val divider = "->"

internal fun Any.toClassName(): String {
    val clazz: Class<*> = when (this) {
        is KClass<*> -> java
        else -> this::class.java
    }
    // Only the last dot segment is kept, so a nested class keeps its Outer$Inner form.
    return clazz.name.split(".").lastOrNull() ?: ""
}

private fun toContentText(view: View): String {
    // CompoundButton extends Button and both extend TextView, as does EditText, so the specific
    // types must be tested first. Empty text falls back to contentDescription, plus the hint for
    // EditText.
    val contentT = when (view) {
        is CompoundButton -> {
            view.text.takeIf { !it.isNullOrEmpty() } ?: view.contentDescription
        }
        is Button ->
            view.text.takeIf { !it.isNullOrEmpty() } ?: view.contentDescription
        is EditText ->
            (view.text.takeIf { !it.isNullOrEmpty() } ?: view.hint ?: view.contentDescription)
        is TextView -> view.text
        else -> ""
    }

    return contentT?.toString() ?: ""
}

private fun toResourceName(view: View): String {
    return try {
        // Throws for views with no id or an unknown id, which yields "".
        val resourceName = view.resources.getResourceName(view.id)
        // Drops the "package:type/" prefix, so "com.app:id/submit" becomes "submit".
        return resourceName.substring(resourceName.lastIndexOf("/") + 1)
    } catch (ex: Exception) {
        ""
    }
}

private const val CUSTOM_EVENT_NAME_LENGTH = 100
private const val CUSTOM_EVENT_LABEL_LENGTH = 100
private const val CUSTOM_EVENT_PARAMS_COUNT = 50
private const val CUSTOM_EVENT_PARAM_LENGTH = 100

internal fun View.toLogName(): String {
    val now = toContentText(this)
    val resourceName = toResourceName(this)
    // Gives "Class/resource/text", for example "Button/submit/OK", with empty parts kept between
    // slashes.
    return "${toClassName()}/${resourceName}/${now}"
}

/**
 * Unwraps ContextWrapper layers until an Activity appears; an application context ends in null.
 */
private fun findActivity(context: Context): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> findActivity(context.baseContext)
    else -> null
}

internal fun View.toPathName(): String {
    val builder = StringBuilder()
    var built = false
    try {
        // findFragment throws when the view is not inside a fragment, which the catch turns into
        // the activity fallback.
        val fragment = findFragment<Fragment>()
        if (fragment != null) {
            fragment.activity?.let {
                builder.append(it.toPathName()).append(divider)
            }
            builder.append(fragment.toClassName())
            fragment.arguments?.let {
                builder.append("($it)")
            }
            builder.append(divider)
            // Stops the activity prefix from being added a second time below.
            built = true
        }
    } catch (ex: Exception) {
        //ignore
    }

    // Fall back to the hosting activity when the view is not inside a fragment
    if (!built) {
        try {
            findActivity(context)?.let {
                builder.append(it.toPathName()).append(divider)
            }
        } catch (ex: Exception) {
            //ignore
        }
    }
    // Example result: "MainActivity(extras=[])->HomeFragment->Button/submit/OK".
    builder.append(this.toLogName())
    return builder.toString()
}

internal fun Activity.toPathName(): String {
    val builder = StringBuilder()
    builder.append(this.toClassName())
    this.intent?.also {
        builder.append(it.toPathName())
    }

    return builder.toString()
}

internal fun Activity.toArguments(): String {
    val builder = StringBuilder()
    this.intent?.also {
        builder.append(it.toPathName())
    }

    return builder.toString()
}

internal fun Fragment.toActivityName(): String? {
    return activity?.toClassName()
}

private fun Intent.toPathName(): String {
    val builder = StringBuilder()
    this.data?.let {
        builder.append("(uri=${it})")
    }
    builder.append("(extras=[")
    this.extras?.also { bundle ->
        for (key in bundle.keySet()) {
            bundle.get(key)?.let {
                builder.append("${key}:${it}, ")
            }
        }
    }
    builder.append("])")
    return builder.toString()
}

internal fun generateUuid(): String {
    return UUID.randomUUID().toString()
}

/**
 * Extension functions bind by static type, so this when picks the overload by runtime type. Types
 * not listed get "", and subclasses such as ViewPortPayload match their parent's branch.
 */
internal fun Payload.toMessage(): String {
    return when (this) {
        is CustomEventPayload -> this.toMessage()
        is PersistPayload -> this.toMessage()
        is CheckPayload -> this.toMessage()
        else -> ""
    }
}

internal fun CustomEventPayload.toMessage(): String {
    var message = ""
    message += JSONObject(this.data).toString()

    return message
}

internal fun IdentityPayload.toMessage(): String {
    var message = ""
    message += JSONObject(this.data).toString()

    return message
}

internal fun PersistPayload.toMessage(): String {
    var message = ""
    message += JSONObject(this.data).toString()

    return message
}

internal fun CheckPayload.toMessage(): String {
    var message = ""
    message += JSONObject(this.data).toString()

    return message
}

// Same action and data, with createdAt compared only by its first 20 characters
internal fun PersistPayload.duplicate(other: PersistPayload?): Boolean {
    if (other == null) return false
    if (this.action != other.action) return false

    val map1 = this.data.filter {
        it.key != "createdAt"
    }

    val map2 = other.data.filter {
        it.key != "createdAt"
    }

    if (map1 != map2) {
        return false
    }

    // Twenty characters reach the dot after the seconds, so timestamps within the same second
    // match. When both maps lack createdAt, "null" equals "null" and the result is true.
    if (this.data["createdAt"].toString().take(20) == other.data["createdAt"].toString().take(
            20
        )
    ) {
        return true
    }

    return false
}

internal fun createCustomEventPayload(
        eventName: String,
        params: Map<String, String>,
        label: String?,
        logger: CuxLog
): CustomEventPayload {

    if (eventName.length > CUSTOM_EVENT_NAME_LENGTH) {
        logger.logE("Too long event name: $eventName")
    }
    label?.also {
        if (it.length > CUSTOM_EVENT_LABEL_LENGTH) {
            logger.logE("Too long label in event $eventName: $it")
        }
    }
    // Extra parameters are only logged here and are still sent.
    if (params.size > CUSTOM_EVENT_PARAMS_COUNT) {
        logger.logE("Too many parameters in event $eventName, maximum $CUSTOM_EVENT_PARAMS_COUNT are allowed")
    }
    params.entries.filter { it.key.length > CUSTOM_EVENT_PARAM_LENGTH || it.value.length > CUSTOM_EVENT_PARAM_LENGTH }.forEach {
        logger.logE("Too long entry ${it.key} : ${it.value}")
    }

    return CustomEventPayload(
            eventName = eventName.take(CUSTOM_EVENT_NAME_LENGTH),
            customParams = params.trimMap(),
            label = label?.take(CUSTOM_EVENT_LABEL_LENGTH)
    )
}

private fun Map<String, String>.trimMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()

    this.forEach {
        // Truncated keys that become equal overwrite each other, leaving the one visited last.
        map.put(it.key.take(CUSTOM_EVENT_PARAM_LENGTH), it.value.take(CUSTOM_EVENT_PARAM_LENGTH))
    }

    return map
}
