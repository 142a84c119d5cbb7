/*
 * Switches a floating action button between two looks, either at once or with a shrink-and-grow
 * animation. The selection helpers choose a background colour, an icon and an icon tint, then pass
 * them to scaleAnimation. With animation off, scaleAnimation applies them directly. Otherwise it
 * shrinks the button to nothing, swaps the resources at that moment and grows it back. The
 * favourite variant stores the last state in a view tag and skips repeat requests, and clicks stay
 * off while the animation runs.
 */
package pl.com.ralmetra.centauros.basic.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.productsAddingAction.SuccessResult

/**
 * Milliseconds for each half, so a full shrink and grow takes 500 ms.
 */
private const val DURATION: Long = 250

/**
 * ADDED gives the on-list look and REMOVED the off-list look; as an expression without else, the
 * when must cover every SuccessResult value.
 */
fun FloatingActionButton.changeSelection(successResult: SuccessResult, animate: Boolean = true) = when (successResult) {
    SuccessResult.ADDED -> changeSelection(true, animate)
    SuccessResult.REMOVED -> changeSelection(false, animate)
}

/**
 * Both looks swap the same pair of colours: on the list the background uses fab_tint_color and the
 * icon is tinted fab_background_color, and off the list it is the reverse. No tag is stored here,
 * so every call animates again.
 */
fun FloatingActionButton.changeSelection(isOnList: Boolean, animate: Boolean = true) {
    if (isOnList)
        scaleAnimation(R.color.fab_tint_color, R.drawable.nav_basket, R.color.fab_background_color, animate)
    else
        scaleAnimation(R.color.fab_background_color, R.drawable.nav_basket, R.color.fab_tint_color, animate)
}

fun FloatingActionButton.changeSelectionForFavourite(isOnList: Boolean, animate: Boolean = true) {
    // The tag holds the last applied Boolean; an unset tag is null and never equals isOnList, so
    // the first call always applies a look.
    if (getTag(R.id.selected) == isOnList)
        return //nothing change here

    setTag(R.id.selected, isOnList)
    if (isOnList)
        scaleAnimation(R.color.base_00_elevation, R.drawable.favourite_basket_icon_fill, R.color.redMain, animate)
    else
        scaleAnimation(R.color.base_00_elevation, R.drawable.v6_product_activity_favourite_icon_black, R.color.redMain, animate)
}


/**
 * A null iconTintResId leaves the current image tint as it is.
 */
fun FloatingActionButton.scaleAnimation(@ColorRes backgroundColorResId: Int, @DrawableRes iconResId: Int, @ColorRes iconTintResId: Int? = null, animate: Boolean = true) {
    if (!animate) {
        setImageResource(iconResId)
        backgroundTintList = ContextCompat.getColorStateList(context, backgroundColorResId)
        if (iconTintResId != null)
            imageTintList = ContextCompat.getColorStateList(context, iconTintResId)
        return
    }

    val duration: Long = if (animate) DURATION else 0

    // Shrinks width and height to zero and lowers the Z translation from 1 to 0 at the same time.
    val scaleOutX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1.0f, 0.0f)
    val scaleOutY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1.0f, 0.0f)
    val scaleOutZ = ObjectAnimator.ofFloat(this, View.TRANSLATION_Z, 1.0f, 0.0f)

    val scaleOutFab = AnimatorSet()
    scaleOutFab.playTogether(scaleOutX, scaleOutY, scaleOutZ)
    scaleOutFab.duration = duration
    scaleOutFab.interpolator = AccelerateInterpolator()
    scaleOutFab.addListener(object : AnimatorListenerAdapter() {

        // The resources change only once the button is fully shrunk, so the swap is never visible.
        override fun onAnimationEnd(animator: Animator) {
            setImageResource(iconResId)
            backgroundTintList = ContextCompat.getColorStateList(context, backgroundColorResId)
            if (iconTintResId != null)
                imageTintList = ContextCompat.getColorStateList(context, iconTintResId)
        }
    })


    val scaleInX = ObjectAnimator.ofFloat(this, View.SCALE_X, 0f, 1f)
    val scaleInY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0f, 1f)
    val scaleInZ = ObjectAnimator.ofFloat(this, View.TRANSLATION_Z, 0f, 1f)

    val scaleInFab = AnimatorSet()
    scaleInFab.playTogether(scaleInX, scaleInY, scaleInZ)
    scaleInFab.duration = duration
    scaleInFab.interpolator = AccelerateInterpolator()


    val fabAnimation = AnimatorSet()
    // The grow starts only after the shrink ends, so it reveals the already swapped resources.
    fabAnimation.playSequentially(scaleOutFab, scaleInFab)

    fabAnimation.addListener(object : AnimatorListenerAdapter() {

        // Clicks stay disabled for the whole sequence, so a tap cannot start a second, overlapping
        // animation.
        override fun onAnimationStart(animator: Animator) {
            isClickable = false
        }

        override fun onAnimationEnd(animator: Animator) {
            isClickable = true
        }
    })

    fabAnimation.start()
}
