/*
 * Holds what one accordion entry needs to render: its texts, icon, colour resources, dark-mode
 * flag and optional click callbacks. The viewType field picks the view holder and falls back to
 * DEFAULT.
 */
package pl.com.ralmetra.centauros.profile.model

import android.text.SpannableString
import pl.com.ralmetra.centauros.profile.accordion.ViewHolderType

/**
 * startExpanded is the only var, so the initial expanded state can change after the model is
 * built.
 */
data class AccordionDataModel(
    val title: String,
    val desc: String,
    val buttonText: String,
    val value: SpannableString? = null,
    val valueDescription: String? = null,
    val iconResId: Int,
    val backgroundColorResId: Int,
    val textColorResId: Int? = null,
    val onClick: (()->Unit)? = null,
    val joinOnClick: (()->Unit)? =  null,
    var startExpanded: Boolean = false,
    val isDarkMode: Boolean,
    val cardNumber:String? = null,
    val viewType: ViewHolderType = ViewHolderType.DEFAULT
)
