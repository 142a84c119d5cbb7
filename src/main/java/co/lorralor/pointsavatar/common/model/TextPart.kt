package co.lorralor.pointsavatar.common.model

import androidx.annotation.StringRes

/**
 * One piece of a shown text: a literal [string], or else the [stringResource] it is read from.
 */
data class TextPart(@StringRes val stringResource: Int?, val string: String? = null)
