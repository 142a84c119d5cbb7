package pl.com.ralmetra.centauros.basic.extensions

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso

/**
 * Glide binds the request to this view's context. The Picasso helpers below use the shared
 * Picasso.get() instance.
 */
fun ImageView.loadImageGlide(url: String) {
    Glide.with(this.context)
        .load(url)
        .into(this)
}

fun ImageView.loadUrlPicasso(url: String) {
    Picasso.get().load(url).into(this)
}

fun ImageView.loadResourcePicasso(idResource: Int) {
    Picasso.get().load(idResource).into(this)
}

/** A copy with its own state, so changing one view's background leaves the others as they are. */
fun GradientDrawable.deepCopy(): GradientDrawable =
    constantState?.newDrawable()?.mutate() as? GradientDrawable ?: this
