/*
 * Hosts a web game inside Compose by building one WebView per key, enabling JavaScript and storage
 * on it and loading the game URL. The page talks back through a bridge object: a game-start call
 * pushes a timestamped start event into the start flow, and a score call checks the page's token
 * against the game's token before pushing either parsed score data or a failure into the score
 * flow. Both bridge calls emit on fresh IO coroutines. They also share one visibility flag with
 * the layout, which hides the close button while a "Continuous" game runs. Permission requests
 * from the page are granted only when they come from the game URL's own scheme, host and port.
 */
package co.lorralor.pointsavatar.common.view

import android.net.Uri
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.ARGameWithShopInfo
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.WebViewError
import co.lorralor.pointsavatar.common.model.events.GameStartWebViewData
import co.lorralor.pointsavatar.common.model.events.LatestScoreEventData
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import java.time.LocalDateTime

import timber.log.Timber

/**
 * Compares scheme and host without regard to case and port exactly, and returns false when either
 * Uri is null or the origin has no host. For example, an origin with explicit port 443 against a
 * game URL with no port gives 443 versus -1, so it does not match.
 */
private fun isSameOrigin(origin: Uri?, expected: Uri?): Boolean {
    if (origin == null || expected == null || origin.host.isNullOrEmpty()) return false
    return origin.scheme.equals(expected.scheme, ignoreCase = true) &&
        origin.host.equals(expected.host, ignoreCase = true) &&
        origin.port == expected.port
}

@Composable
@Suppress("FunctionName", "LongMethod", "LongParameterList")
fun WebViewComposable(
    key: String,
    arGameWithShopInfo: ARGameWithShopInfo,
    gameStartStatus: MutableStateFlow<GameStartWebViewData?>,
    latestScoreStatus: MutableSharedFlow<Resource<LatestScoreEventData>>,
    onClose: () -> Unit
) {
    val context = LocalContext.current
    // Shared by the bridge callbacks and the Box below; it starts true, a Continuous game start
    // sets it false, and that game's score report sets it true again.
    val isCloseVisible = remember { mutableStateOf(true) }
    val view =
        remember(key) {
            WebView(context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    allowFileAccess = true
                    allowContentAccess = true
                    // Lets game audio and video start without a tap inside the page.
                    mediaPlaybackRequiresUserGesture = false
                }

                // Registered before loadUrl so the object already exists when the page's scripts
                // first run.
                addJavascriptInterface(
                    object : WebViewInterface {
                        // Only methods with this annotation are reachable from JavaScript, and
                        // every argument arrives as a string.
                        @JavascriptInterface
                        fun sendScoreData(
                            score: String,
                            pointsAdded: String,
                            individualPointsBalance: String,
                            totalPointsGained: String,
                            webGameToken: String,
                            gameType: String
                        ) {
                            if (gameType == "Continuous") {
                                isCloseVisible.value = true
                            }
                            Timber.d(
                                "methodToBeCalledFromJavascript: " +
                                    "score - $score , pointsAdded - $pointsAdded " +
                                    ", individualPointsBalance - $individualPointsBalance " +
                                    ", totalPointsGained - $totalPointsGained " +
                                    ", webGameToken - $webGameToken"
                            )
                            // A token that differs from the game's own token skips parsing and
                            // reports a Failure carrying the fake-token error code and a zero
                            // status.
                            if (webGameToken != arGameWithShopInfo.gameToken) {
                                // emit on a SharedFlow can suspend until there is room, so it runs
                                // in a new IO coroutine instead of on the thread that delivered
                                // the JavaScript call.
                                CoroutineScope(Dispatchers.IO).launch {
                                    latestScoreStatus.emit(Resource.Failure(
                                        null,
                                        0,
                                        internalCodeIfCombinedError = WebViewError.CHEATING_CAUSED_BY_FAKE_GAME_TOKEN.raw)
                                    )
                                }
                            } else {
                                CoroutineScope(Dispatchers.IO).launch {
                                    // Each numeric field goes through toLong, so a value such as
                                    // "12.5" or "" throws. The coroutine then returns, and
                                    // collectors receive neither a success nor a failure for that
                                    // call.
                                    val latestScoreEventData = try {
                                        LatestScoreEventData(
                                            score = score.toLong(),
                                            pointsAdded = pointsAdded.toLong(),
                                            
                                                individualPointsBalance.toLong(),
                                            totalPointsGained = totalPointsGained.toLong(),
                                            shopId = arGameWithShopInfo.shopId,
                                            gameDefaultName = arGameWithShopInfo.defaultName
                                        )
                                    } catch (e: NumberFormatException) {
                                        Timber.e(e, "sendScoreData: invalid numeric value")
                                        return@launch
                                    }
                                    latestScoreStatus.emit(Resource.Success(latestScoreEventData))
                                }
                            }
                        }

                        @JavascriptInterface
                        fun sendGameStartData(webGameToken: String, gameType: String) {
                            Timber.d(
                                "Before sending event data " +
                                    "sendGameStartData methodToBeCalledFromJavascript: " +
                                    "gameType - $gameType , webGameToken - $webGameToken"
                            )
                            // Hides the close button for Continuous games until the matching score
                            // call shows it again.
                            if (gameType == "Continuous") {
                                isCloseVisible.value = false
                            }
                            CoroutineScope(Dispatchers.IO).launch {
                                // The start time is read when the coroutine runs rather than at
                                // the moment of the JavaScript call, so it can trail the call
                                // slightly.
                                val gameStartWebViewData =
                                    GameStartWebViewData(
                                        gameStartDate = LocalDateTime.now(),
                                        shopId = arGameWithShopInfo.shopId,
                                        gameDefaultName = arGameWithShopInfo.defaultName
                                    )
                                gameStartStatus.emit(gameStartWebViewData)
                            }
                        }
                    },
                    "NativeAndroidLorralorGame"
                )

                webChromeClient =
                    object : WebChromeClient() {
                        // A same-origin request gets every resource it asked for, such as camera
                        // and microphone together. A request from any other origin is refused as a
                        // whole.
                        override fun onPermissionRequest(request: PermissionRequest) {
                            // Allow requested resources for the game's own origin
                            if (isSameOrigin(request.origin, Uri.parse(arGameWithShopInfo.url))) {
                                request.grant(request.resources)
                            } else {
                                request.deny()
                            }
                        }
                    }

                // Runs only inside the remember block, so the page reloads only when a new WebView
                // is built.
                loadUrl(arGameWithShopInfo.url)
            }
        }

    Box(modifier = Modifier, contentAlignment = Alignment.TopEnd) {
        // The factory returns the remembered instance, so the same WebView is attached again
        // instead of being recreated.
        AndroidView(factory = { view })
        // Reading the state here makes the close button appear or disappear whenever a bridge call
        // changes the flag.
        if (isCloseVisible.value) {
            Text(
                text = "x",
                modifier = Modifier.clickable { onClose() }.padding(PaddingValues(Paddings.xLarge)),
                color = MaterialTheme.clientColorsPalette.allThemesStroke,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}
