/*
 * Renders a ClickFetchView with no content inside it.
 */
package co.lorralor.pointsavatar.common.view

import androidx.compose.runtime.Composable

@Composable
fun DimmedOverlayingProgressView() {
    ClickFetchView {
    }
}
