/*
 * A Lottie view that loads the loader animation from raw resources and loops it indefinitely.
 */
package pl.com.ralmetra.centauros.basic.views

import android.content.Context
import android.util.AttributeSet

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

import pl.com.ralmetra.centauros.R

class RalmetraProgressBar(context: Context?, attrs: AttributeSet?) : LottieAnimationView(context, attrs) {
    init {
        setAnimation(R.raw.animate_loader)
        repeatCount = LottieDrawable.INFINITE
        // Playback starts in init, so the view animates as soon as it is inflated, with no caller
        // needing to start it.
        playAnimation()
    }
}
