package co.lorralor.pointsavatar

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import co.lorralor.pointsavatar.common.model.DynamicEnvironmentTypeModel
import co.lorralor.pointsavatar.common.model.EnvironmentType
import co.lorralor.pointsavatar.dataProvider.BaseAuthenticationAndTokenDataProviderImpl
import co.lorralor.pointsavatar.module.ClientComponentsDataModule
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Robolectric
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil

/**
 * Enters the avatar module as the dashboard's navigator does for the signed-in shop user: hands over the user's id,
 * the shop's token and the environment (PROD, with the app's API address), then starts the module's screen with the
 * dashboard as the screen to return to.
 */
fun enterAvatarModule(login: LoginHelper): AvatarWithPointsSystemActivity {
    DeviceKeyStore.install()
    val app = ApplicationProvider.getApplicationContext<Application>()
    val module = BaseAuthenticationAndTokenDataProviderImpl(app, ClientComponentsDataModule.provideMoshi())
    runBlocking {
        module.passUserInfoBeforeEnteringToModule(login.userId.toLong(), login.authTokenV5,
            DynamicEnvironmentTypeModel(EnvironmentType.PROD, "http://api.shop.example/")).last()
    }
    val intent = Intent(app, AvatarWithPointsSystemActivity::class.java)
        .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        .putExtra("PREVIOUS_ACTIVITY", "android.intent.action.TheMainDashboardActivity")
    return Robolectric.buildActivity(AvatarWithPointsSystemActivity::class.java, intent).setup().get()
}

/** Past the module's greeting (its guides skipped), opens the bottom bar's [tab] (a string of the tab's name). */
fun AvatarWithPointsSystemActivity.skipGuidesAndOpenTab(tab: Int) {
    val skip = getString(R.string.authenticated_user_greetings_screen_skip_guides_button)
    runUntil { skip in composeTexts() }
    tapComposeText(skip)
    runUntil { getString(tab) in composeTexts() }
    tapComposeText(getString(tab))
}

/** Registers the shop user of [token] as a player of the game with [nick] (as from another device), shown everywhere. */
fun registerPlayer(api: StandInApi, token: String, nick: String) {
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
    // laid out as the Compose test rule does: a screen that only invalidates is measured when drawn, which this host never does
    return roots(window.decorView).onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** The texts the module's screen shows now. */
fun Activity.composeTexts(): List<String> = composeNodes().flatMap { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
}

private fun Activity.nodeShowing(text: String): SemanticsNode = checkNotNull(
    composeNodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }) { "nothing shows \"$text\"" }

/** Taps [node] as a user does: a disabled one takes no tap. */
private fun tap(node: SemanticsNode) {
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

/** Ticks (or unticks) the box beside the label [text]. */
fun Activity.tickComposeBox(text: String) {
    var node: SemanticsNode? = nodeShowing(text)
    while (node != null && node.children.none { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }) node = node.parent
    tap(checkNotNull(node) { "no box beside \"$text\"" }.children.first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })
}

/** Types [text] into the screen's (first) text field. */
fun Activity.typeComposeText(text: String) {
    val field = composeNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}
