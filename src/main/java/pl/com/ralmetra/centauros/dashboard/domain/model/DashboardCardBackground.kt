/*
 * Describes how a dashboard card looks: two optional gradient colour strings and whether its
 * foreground is light. The caller's GradientMapper builds the gradient drawable, the flag picks
 * the text colour, and setBackgroundAndTextsColors applies both to a background view and any text
 * views.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import java.io.Serializable
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper

data class DashboardCardBackground(
    val gradientFirstColor: String?,
    val gradientSecondColor: String?,
    val isForegroundLight: Boolean
) : Serializable {

    fun getBackgroundGradient(gradientMapper: GradientMapper): GradientDrawable {
        return gradientMapper.map(gradientFirstColor, gradientSecondColor)
    }

    /**
     * Resolves a colour resource through the context: a light foreground picks lightColor,
     * otherwise darkColor, and callers can override either default.
     */
    fun getTextColor(context: Context, lightColor: Int = R.color.always_white, darkColor: Int = R.color.base_700_always): Int {
        return if (isForegroundLight) context.getColor(lightColor) else context.getColor(darkColor)
    }

    fun setBackgroundAndTextsColors(
        gradientMapper: GradientMapper,
        background: View,
        darkModeColor: Int = 0,
        changeColorInDarkMode: Boolean = false,
        vararg textView: TextView
    ) {
        // In dark mode, unless the caller forces it, neither the gradient nor the text colours are
        // applied, and only an optional drawable swap happens.
        if (background.context.isDarkMode() && !changeColorInDarkMode) {
            // 0 means no dark mode drawable, so the current background is kept
            if (darkModeColor != 0) {
                background.background = background.context.getDrawable(darkModeColor)
            }
        } else {
            background.background = getBackgroundGradient(gradientMapper)
            textView.forEach {
                it.setTextColor(getTextColor(it.context))
                if (it is MaterialButton) {
                    // Buttons get their icon tinted with the same colour so that icon and label
                    // match.
                    it.iconTint = ColorStateList.valueOf(getTextColor(it.context))
                }
            }
        }
    }
}
