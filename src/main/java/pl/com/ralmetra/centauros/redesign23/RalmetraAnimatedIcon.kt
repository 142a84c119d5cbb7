/*
 * Plays a Lottie status animation once, as soon as the view is inflated from XML. The clip is
 * chosen from the iconType attribute and from the stored dark mode preference. The constructors
 * that take an AttributeSet call fromAttrs, which resolves dark mode and then maps iconType to a
 * light or dark raw resource. fromAttrs reads the injected preferencesHelper during construction.
 */
package pl.com.ralmetra.centauros.redesign23

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatDelegate
import com.airbnb.lottie.LottieAnimationView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper

@AndroidEntryPoint
class RalmetraAnimatedIcon : Hilt_RalmetraAnimatedIcon {


    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        fromAttrs(attrs, 1)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        fromAttrs(attributeSet, defStyleAttr)
    }

    private fun fromAttrs(attrs: AttributeSet?, defStyleAttr: Int) {

        // -1 follows the system night mode
        val isDarkMode = when(preferencesHelper.darkMode) {
            -1 -> {
                // Masking uiMode keeps only the night bits, so a night configuration yields true
                // whatever its other uiMode flags are.
                context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            }
            // MODE_NIGHT_NO forces light and MODE_NIGHT_YES forces dark; any other stored value,
            // such as MODE_NIGHT_AUTO_BATTERY, falls through to light.
            AppCompatDelegate.MODE_NIGHT_NO -> false
            AppCompatDelegate.MODE_NIGHT_YES -> true
            else -> false
        }

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.RalmetraAnimatedIcon, 0, 0)

        var animationResId = 0
        try {

            // A missing iconType reads as 1 (success), 2 is warning and 3 is error; any other
            // value also gets the success clip.
            val iconType = a.getInt(R.styleable.RalmetraAnimatedIcon_iconType, 1)
            when (iconType) {
                1 -> {
                    animationResId = if (!isDarkMode) R.raw.success_animated_icon else R.raw.success_animated_icon_dm
                }
                2 -> {
                    animationResId = if (!isDarkMode) R.raw.warning_animated_icon else R.raw.warning_animated_icon_dm
                }
                3 -> {
                    animationResId = if (!isDarkMode) R.raw.error_animated_icon else R.raw.error_animated_icon_dm
                }
                else -> {
                    animationResId = if (!isDarkMode) R.raw.success_animated_icon else R.raw.success_animated_icon_dm
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            a.recycle()
        }

        //Set default state.
        repeatCount = 0
        setBackgroundColor(Color.TRANSPARENT)
        // With repeatCount set to 0, playAnimation below runs the chosen clip a single time,
        // starting while the view is still being constructed.
        setAnimation(animationResId)

        playAnimation()
    }
}
