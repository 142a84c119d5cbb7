/*
 * Describes one option entry. Its colours default to fixed resources, and only the avatar URL and
 * share counter can change after creation.
 */
package pl.com.ralmetra.centauros.basic.dialog

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import pl.com.ralmetra.centauros.R

data class OptionItem(
    val name: String,
    val id: OptionItemType,
    val spaceBelow: Boolean,
    @DrawableRes val image: Int? = null,
    @ColorRes val textColor: Int = R.color.black_v6,
    @ColorRes val iconColor: Int = R.color.more_button,
    var avatarUrl: String? = null,
    var shareProductsCounter: Int? = null
)
