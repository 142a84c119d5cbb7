package co.lorralor.pointsavatar

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Point
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.internal.maps.zzaj
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.internal.zzcc
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.deepLinking.openShopLink
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import kotlin.math.abs

/**
 * Enters the avatar module as the app hands it over to the signed-in user: the link https://www.shop.example/grarossmania
 * (DeepLinkingActivity loads the user's partner token for the module) opens the dashboard with its RalmetraYoung action,
 * whose navigator hands the user's id, that token and the environment to the module and starts the module's screen.
 */
fun enterAvatarModule(): AvatarWithPointsSystemActivity {
    val handOver = avatarModuleHandOver()
    // the module's frames come as the looper's clock goes (runUntil), as a phone's vsync does: Robolectric's unpaused
    // frame clock moves the clock a frame ahead for every frame asked for, so a spinner's frames moved it by minutes and
    // the paging sources' 30 s timeouts fired before the stand-in's answer
    ShadowChoreographer.setPaused(true)
    return Robolectric.buildActivity(AvatarWithPointsSystemActivity::class.java, handOver).setup().get()
}

/** The hand-over of [enterAvatarModule] up to the module's screen: the Intent that the dashboard's navigator starts. */
fun avatarModuleHandOver(): Intent {
    DeviceKeyStore.install()
    val app = shadowOf(openShopLink("/grarossmania", DashboardActivity::class.java).application)
    var module: Intent? = null
    runUntil {
        module = generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == AvatarWithPointsSystemActivity::class.java.name }
        module != null
    }
    return module!!
}

/** What the app put on Google's map: its markers (the place of each, its delegate, its tag) and the map's one marker listener. */
class PlayServicesMap {
    val markers = mutableListOf<Pair<LatLng, Any>>()
    val tags = java.util.IdentityHashMap<Any, Any>()
    var markerListener: Any? = null

    /** Taps the marker at [place] (the last added there, or with [first] the first), as the map hands a tap to its listener. */
    fun tap(place: LatLng, first: Boolean = false) {
        (markerListener as zzav).zzb(markers.filter { it.first == place }.let { if (first) it.first() else it.last() }.second as zzaj)
    }
}

/**
 * The phone as the module's map needs it: Google Play services and the Play Store installed, signed with Google's key
 * (the certificate that the library checks them against), its location at [place] from the GPS with the permissions
 * granted (location, and the camera and microphone of the AR games), and Play services' map module, which answers each
 * call plainly (as in ShopsScreenTest; Google's map is not drawn here) and keeps what the app puts on the map.
 */
fun playServicesMap(place: LatLng): PlayServicesMap {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val google = (Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza").apply { isAccessible = true }.get(null) as Array<*>)[0]!!
    val key = ObjectWrapper.unwrap(google.javaClass.getMethod("zzd").apply { isAccessible = true }.invoke(google) as IObjectWrapper) as ByteArray
    for (name in listOf("com.google.android.gms", "com.android.vending")) shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = name
        versionCode = Int.MAX_VALUE
        signatures = arrayOf(Signature(key))
        applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
    })
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    val gps = shadowOf(app.getSystemService(LocationManager::class.java))
    gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = place.latitude; longitude = place.longitude; time = System.currentTimeMillis() })

    val map = PlayServicesMap()
    fun answers(type: Class<*>, at: LatLng = place): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, m, args ->
        when {
            m.name == "hashCode" && args == null -> System.identityHashCode(self)
            m.name == "toString" && args == null -> type.name
            m.returnType == java.lang.Boolean.TYPE && args?.singleOrNull()?.let(type::isInstance) == true -> self === args[0] // equals
            m.name == "getView" -> ObjectWrapper.wrap(android.widget.FrameLayout(app))
            m.name == "getMapAsync" -> (args[0] as zzat).zzb(answers(IGoogleMapDelegate::class.java) as IGoogleMapDelegate)
            m.name == "setOnMarkerClickListener" -> { map.markerListener = args[0]; null }
            self is zzaj && m.name == "zzz" -> { map.tags[self] = args[0]; null } // a marker's setTag, getTag
            self is zzaj && m.name == "zzi" -> map.tags[self] ?: ObjectWrapper.wrap(Point())
            m.name == "addMarker" -> (args[0] as MarkerOptions).position.let { at -> answers(m.returnType, at).also { map.markers += at to it } }
            else -> when (m.returnType) {
                CameraPosition::class.java -> CameraPosition(at, 15f, 0f, 0f)
                LatLng::class.java -> at
                VisibleRegion::class.java -> VisibleRegion(at, at, at, at, LatLngBounds(at, at))
                IObjectWrapper::class.java -> ObjectWrapper.wrap(Point())
                String::class.java -> "${m.name}${System.identityHashCode(self)}"
                java.lang.Boolean.TYPE -> false
                java.lang.Float.TYPE -> 0f
                Integer.TYPE -> 0
                else -> if (m.returnType.isInterface) answers(m.returnType, at) else null
            }
        }
    }
    zzcc::class.java.getDeclaredField("zzc").apply { isAccessible = true }.set(null, answers(Class.forName("com.google.android.gms.maps.internal.zzf")))
    return map
}

/** Past the module's greeting (its guides skipped), opens the bottom bar's [tab] (a string of the tab's name). */
fun AvatarWithPointsSystemActivity.skipGuidesAndOpenTab(tab: Int) {
    val skip = getString(R.string.authenticated_user_greetings_screen_skip_guides_button)
    runUntil { skip in composeTexts() }
    tapComposeText(skip)
    runUntil { getString(tab) in composeTexts() }
    tapComposeText(getString(tab))
}

/** For a shop user who has no player yet: past the module's terms (ticked, accepted) to its registration form. */
fun AvatarWithPointsSystemActivity.acceptTerms() {
    val terms = listOf(R.string.terms_and_conditions_lead_text, R.string.terms_and_conditions_in_text,
        R.string.terms_and_conditions_trail_text).joinToString(" ") { getString(it) }
    runUntil { terms in composeTexts() }
    tickComposeBox(terms)
    val accept = getString(R.string.accepct_terms_and_conditions)
    runUntil { if (accept in composeTexts()) tapComposeText(accept); getString(R.string.show_in_rank_checkbox) in composeTexts() }
}

/** On the registration form: types [nick] until the module finds it free, ticks the boxes labelled [options], registers, until the greeting by the nick. */
fun AvatarWithPointsSystemActivity.registerNick(nick: String, vararg options: Int) {
    typeComposeText(nick)
    runUntil { getString(R.string.registration_nickname_is_unique) in composeTexts() }
    options.forEach { tickComposeBox(getString(it)) }
    tapComposeText(getString(R.string.register))
    runUntil { composeTexts().any { nick in it && it.startsWith(getString(R.string.authenticated_user_login_greeting)) } }
}

/** Registers the shop user of [shopToken] as a player of the game with [nick] (as from another device, with its partner token), shown everywhere. */
fun registerPlayer(api: StandInApi, shopToken: String, nick: String) {
    val token = (api.call("GET", "auth/external/token?type=lorralor", token = shopToken) as JSONObject).getString("token")
    val registration = api.call("POST", "argame-auth/api/v1/identity/sign-in", JSONObject().put("externalToken", token)) as JSONObject
    api.call("POST", "argame-auth/api/v1/identity/register", JSONObject().put("userName", nick).put("externalToken", token)
        .put("registrationToken", registration.getString("registrationToken"))
        .put("agreements", JSONObject().put("showMeInRanking", true).put("showMeOnMap", false).put("showMeInSearch", true)))
}

/** The module's Compose nodes now on the screen (its semantics, unmerged). */
@OptIn(ExperimentalComposeUiApi::class)
private fun Activity.composeNodes(): List<SemanticsNode> {
    fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    // laid out as the Compose test rule does: a screen that only invalidates is measured when drawn, which this host never
    // does; in a task of the main looper, as a frame is on a phone (laid out from the test's own thread, outside any task,
    // a list's paged load that the layout started sometimes never got its answer: the suggested players never showed)
    val roots = roots(window.decorView)
    Handler(Looper.getMainLooper()).post { roots.forEach { it.measureAndLayoutForTest() } }
    shadowOf(Looper.getMainLooper()).idle()
    return roots.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** The texts the module's screen shows now. */
fun Activity.composeTexts(): List<String> = composeNodes().flatMap { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
}

private fun Activity.nodeShowing(text: String): SemanticsNode = checkNotNull(
    composeNodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }) { "nothing shows \"$text\"" }

/**
 * Taps [node] as a user does, once it shows: one that lies beyond the view of its scrolling area is scrolled to first; one
 * of no size or off the screen can't be tapped; a disabled one takes no tap.
 */
private fun Activity.tap(node: SemanticsNode) {
    val screen = Rect(0f, 0f, resources.displayMetrics.widthPixels.toFloat(), resources.displayMetrics.heightPixels.toFloat())
    fun onScreen() = node.boundsInWindow.let { it.width > 0 && it.height > 0 && it.overlaps(screen) }
    val area = generateSequence(node.parent) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
    if (!onScreen() && area != null && node.size.width > 0 && node.size.height > 0)
        area.config[SemanticsActions.ScrollBy].action!!.invoke(0f, node.positionInRoot.y + node.size.height - area.boundsInRoot.bottom)
    runCatching { runUntil(5) { composeNodes(); onScreen() } } // as a sheet slides in or the area scrolls, frame by frame
    check(onScreen()) { "not on the screen: ${node.config}" }
    if (node.config.getOrNull(SemanticsProperties.Disabled) == null) node.config[SemanticsActions.OnClick].action!!.invoke()
}

/**
 * Taps what shows [text] (or an image described so; the nearest node around it that takes a tap; of several, the topmost: the one drawn last),
 * or, given [inRowOf], the first after the text [inRowOf] (in its row of a list).
 */
fun Activity.tapComposeText(text: String, inRowOf: String? = null) {
    fun tappable(shows: SemanticsNode): SemanticsNode? {
        var node: SemanticsNode? = shows
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node
    }
    fun shows(n: SemanticsNode, what: String) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == what }
        || what in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    val nodes = composeNodes()
    val showing = if (inRowOf == null) nodes.filter { shows(it, text) }.asReversed()
        else nodes.drop(nodeShowing(inRowOf).id.let { row -> nodes.indexOfFirst { it.id == row } }).filter { shows(it, text) }
    tap(checkNotNull(showing.firstNotNullOfOrNull(::tappable)) { "nothing to tap shows \"$text\"" })
}

/** Taps the first thing that takes a tap after the text [text] (in its row of a list: an avatar with no image, which shows nothing). */
fun Activity.tapAfterComposeText(text: String) {
    val nodes = composeNodes()
    val row = nodeShowing(text).id
    tap(nodes.drop(nodes.indexOfFirst { it.id == row } + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
}

/** Ticks (or unticks) the box beside the label [text]: the one in its row. */
fun Activity.tickComposeBox(text: String) {
    fun middle(node: SemanticsNode) = node.positionInRoot.y + node.size.height / 2
    val label = middle(nodeShowing(text))
    tap(checkNotNull(composeNodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        .minByOrNull { abs(middle(it) - label) }) { "no box beside \"$text\"" })
}

/** Types [text] into the screen's (first) text field. */
fun Activity.typeComposeText(text: String) {
    val field = composeNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}
