/*
 * Shows a looping Lottie loader inside a FrameLayout, tinted from the view's foreground tint and
 * optionally resized from a ComponentSize attribute. Each constructor calls setsize and setColor,
 * then adds the animation view. The attrs and defStyleAttr fields are assigned only after the
 * first setsize call, so that call finds attrs null and returns, and sizing takes effect on the
 * repeated call after addView. In edit mode the animation is neither loaded nor played.
 */
package pl.com.ralmetra.centauros.redesign23

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ColorFilter
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
@SuppressLint("RestrictedApi")
class RalmetraProgressBar : FrameLayout {
    private var attrs: AttributeSet? = null
    private var defStyleAttr = 0

    /**
     * Created on first access, which is the setColor call inside each constructor.
     */
    val lottieAnimationView by lazy {
        LottieAnimationView(context).apply {
            if (!this@RalmetraProgressBar.isInEditMode) {
                setAnimation(R.raw.ralmetra_loader)
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }
    }

    constructor(context: Context) : super(context) {
        setsize()
        setColor()
        addView(lottieAnimationView)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setsize()
        setColor()
        addView(lottieAnimationView)
        this.attrs = attrs
        setsize()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        setsize()
        setColor()
        addView(lottieAnimationView)
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        setsize()
        setColor()
    }

    private fun setColor() {
        // Without a foreground tint the filter stays null, and that null is still handed to the
        // value callback.
        val color = foregroundTintList?.defaultColor
        var simpleColorFilter: SimpleColorFilter? = null
        color?.also {
            simpleColorFilter = SimpleColorFilter(it)
        }
        // The "**" key path matches every layer, so the filter applies to the whole animation.
        lottieAnimationView.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
            LottieValueCallback<ColorFilter>(simpleColorFilter)
        )
    }

    private fun setsize() {
        var size = 0
        attrs?.also {
            val array =
                context.obtainStyledAttributes(attrs, R.styleable.ComponentSize, defStyleAttr, 0)
            // 1 = small, 2 = medium, 3 = large
            when (array.getInt(0, 0)) {
                1 -> size = 144.dpToPx
                2 -> size = 204.dpToPx
                3 -> size = 244.dpToPx
            }
            array.recycle()
            // Size stays 0 for a missing or unrecognised value, and the default layout params are
            // kept.
            if (size > 0) {
                lottieAnimationView.apply {
                    // These params exist only once addView has given the child FrameLayout params,
                    // which is why sizing must run after addView.
                    layoutParams.width = size
                    layoutParams.height = size
                    // Reassigning the params requests a new layout so the new size is applied.
                    layoutParams = layoutParams
                }
            }
        }
    }
}
