/*
 * A snackbar payload whose title and body are lists of string-resource parts that are resolved
 * later.
 */
package co.lorralor.pointsavatar.root.view

import co.lorralor.pointsavatar.common.model.TextPart

data class SnackBarPartModel(
    val titleParts: List<TextPart>,
    val bodyParts: List<TextPart>,
    override val type: SnackBarType,
    override val actionButtonInfo: ActionButtonInfo? = null,
) : SnackBarBase
