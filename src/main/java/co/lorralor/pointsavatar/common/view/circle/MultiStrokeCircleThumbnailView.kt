/*
 * Draws a circular avatar thumbnail as a stack of concentric filled circles, with the image set
 * inside the innermost one. MultiStrokeCircleThumbnailView lays out the circles and hands the
 * image to ImageWithProgressView. ImageWithProgressView gets a State of Resource<Bitmap>. In
 * inspection mode that State is a fixed Failure; otherwise it is the LiveData of a remembered
 * MarkerFriendViewModel, built with the bitmap provider from a Hilt-injected holder.
 * ImageWithProgressRawView only reads that State and shows a placeholder, the bitmap or a progress
 * indicator. A preview renders the thumbnail for the Boolean values its provider supplies.
 */
package co.lorralor.pointsavatar.common.view.circle

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.MutableLiveData
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.composable.optionally
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.view.ColorIconBox
import co.lorralor.pointsavatar.common.view.preview.BooleanPreviewParameterProvider
import co.lorralor.pointsavatar.dataProvider.viewModelInjectors.BitmapProviderInjector
import co.lorralor.pointsavatar.map.viewmodel.GlideImageType
import co.lorralor.pointsavatar.map.viewmodel.GlideImageType.FRIENDS_VIEW
import co.lorralor.pointsavatar.map.viewmodel.GlideImageType.MAP
import co.lorralor.pointsavatar.map.viewmodel.GlideImageType.NORMAL
import co.lorralor.pointsavatar.map.viewmodel.MarkerFriendViewModel
import co.lorralor.pointsavatar.ui.theme.AvatarWithPointsSystemTheme
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

/**
 * Circular thumbnail framed by colored strokes. With [isMultistroke] a layered frame of
 * alternating strokes is drawn, otherwise a single brand-colored ring.
 */

@Composable
fun MultiStrokeCircleThumbnailView(
    imageUrl: String? = null,
    bitmap: Bitmap? = null,
    size: Dp,
    glideImageType: GlideImageType,
    modifier: Modifier = Modifier,
    isMultistroke: Boolean = false,
    reversed: Boolean = false
) {
    // Stroke widths shared by both branches, both as circle paddings and as the image inset, so
    // the image always lines up with the last background circle.
    val outerLine = 2.dp
    val innerLine = 4.dp
    val zero = 0.dp



    Box(
        modifier = modifier
            .size(size),
        contentAlignment = Alignment.Center
    ) {
        // Box draws its later children on top, so each circle with a larger padding leaves only a
        // rim of the one before it visible. With paddings 0, 2, 4 and 6 dp, the frame reads as a
        // 2dp main ring, a 2dp background gap and a 2dp light ring.
        if (isMultistroke) {
            ColorIconBox(
                shape = CircleShape,
                color = MaterialTheme.clientColorsPalette.mainColor,
                size = size,
                padding = zero
            )
            ColorIconBox(
                shape = CircleShape,
                color = MaterialTheme.clientColorsPalette.mainBackgroundColor,
                size,
                padding = outerLine
            )

            ColorIconBox(
                shape = CircleShape,
                color = MaterialTheme.clientColorsPalette.mainLightColor,
                size,
                padding = innerLine
            )
            ColorIconBox(
                shape = CircleShape,
                color = MaterialTheme.clientColorsPalette.mainBackgroundColor,
                size,
                padding = outerLine + innerLine
            )
            // The two stroke values sum to 6dp, the same inset as the last background circle, so
            // the image fills that circle.
            ImageWithProgressView(
                imageUrl = imageUrl,
                bitmap = bitmap,
                size,
                glideImageType,
                outerLine,
                innerLine
            )
        } else {
            // Single-ring frame: reversed only swaps the brand color used for the outer 2dp ring.
            ColorIconBox(
                shape = CircleShape,
                color = if (reversed) MaterialTheme.clientColorsPalette.brand600Reversed else MaterialTheme.clientColorsPalette.brand600,
                size = size,
                padding = zero
            )
            ColorIconBox(
                shape = CircleShape,
                color = MaterialTheme.clientColorsPalette.mainBackgroundColor,
                size,
                padding = outerLine
            )
            // Inset by outerLine alone (2dp), so the image covers the background circle, which
            // stays visible only where no image is drawn, such as while loading.
            ImageWithProgressView(
                imageUrl = imageUrl,
                bitmap = bitmap,
                size,
                glideImageType,
                outerLine
            )
        }
    }

}

/**
 * Chooses where the bitmap state comes from and passes it, with the layout values unchanged, to
 * ImageWithProgressRawView.
 */
@Composable
fun ImageWithProgressView(
    imageUrl: String? = null,
    bitmap: Bitmap? = null,
    size: Dp,
    glideImageType: GlideImageType = NORMAL,
    strokes: Dp = 0.dp,
    innerStrokes: Dp = 0.dp,
    alignment: Alignment = Alignment.Center,
) {
    val liveData: State<Resource<Bitmap>?>
    // In inspection mode, Hilt and the view model are skipped. A remembered Failure makes the raw
    // view show the default avatar.
    if (LocalInspectionMode.current) {
        liveData = remember {
            mutableStateOf(Resource.Failure(null, 0))
        }
    } else {
        // The bitmap provider comes from a Hilt-injected holder; the marker view model is kept across recompositions
        val markerViewModel: MarkerFriendViewModel = hiltViewModel<BitmapProviderInjector>().let { bitmapProviderInjector ->
            remember(bitmap, imageUrl, glideImageType) {
                // Keyed on bitmap, imageUrl and glideImageType, so a change to any of them
                // rebuilds the view model. A bitmap passed
                // in starts as Success; otherwise the LiveData has no value until the provider
                // sets one.
                val bitmapDataLiveData = bitmap?.let { MutableLiveData<Resource<Bitmap>>(Resource.Success(it)) }
                    ?: MutableLiveData<Resource<Bitmap>>()
                // The view model gets the LiveData it is meant to fill, the request inputs and the
                // provider that supplies the bitmap.
                MarkerFriendViewModel(
                    bitmapDataLiveData, imageUrl, glideImageType, bitmapProviderInjector.bitmapProvider,
                )
            }
        }
        // With no initial value given, the State holds null until the LiveData is set, and null
        // falls to the loading branch below.
        liveData = markerViewModel.bitmapData.observeAsState()
    }

    ImageWithProgressRawView(
        imageUrl = imageUrl,
        bitmap = bitmap,
        size = size,
        glideImageType = glideImageType,
        strokes = strokes,
        innerStrokes = innerStrokes,
        alignment = alignment,
        bitmapData = liveData
    )
}

/**
 * Pure rendering of a given bitmap state; it starts no loading of its own, so it can be driven
 * directly with any State.
 */
@Composable
fun ImageWithProgressRawView(
    imageUrl: String? = null,
    bitmap: Bitmap? = null,
    size: Dp,
    glideImageType: GlideImageType = NORMAL,
    strokes: Dp = 0.dp,
    innerStrokes: Dp = 0.dp,
    alignment: Alignment = Alignment.Center,
    bitmapData: State<Resource<Bitmap>?>
) {
    // The content is inset by both strokes. For example, size 50dp with strokes 2 and 4 leaves a
    // 38dp area centered in the frame.
    Box(
        modifier = Modifier
            .size(size)
            .padding(strokes + innerStrokes),
        contentAlignment = Alignment.Center,
    ) {

        // Failure and Success draw an image; any other value, including null, counts as still
        // loading.
        when (val avatar = bitmapData.value) {
            is Resource.Failure -> {
                // RoundedCornerShape(50) is 50 percent corners, which makes a circle. The clip is
                // passed only for MAP and FRIENDS_VIEW; other types get null here.
                Image(
                    painter = painterResource(id = R.drawable.ic_friends_no_avatar_icon),
                    contentDescription = "Default Avatar",
                    modifier = Modifier.size(size).optionally(
                        if(glideImageType == MAP || glideImageType == FRIENDS_VIEW) Modifier.clip(RoundedCornerShape(50)) else null
                    ),
                    alignment = alignment
                )
            }
            is Resource.Success -> {
                // The loaded Bitmap is wrapped as an ImageBitmap with the same size and clip rules
                // as the placeholder.
                Image(
                    bitmap = avatar.data.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.size(size).optionally(
                        if(glideImageType == MAP || glideImageType == FRIENDS_VIEW) Modifier.clip(RoundedCornerShape(50)) else null
                    ),
                    alignment = alignment
                )
            }
            else -> {
                // Still loading: only show progress when there is something to load
                if (imageUrl != null || bitmap != null) {
                    // The indicator receives the full size and the inner stroke width.
                    ClientsProgressIndicator(size, innerStrokes)
                }
            }
        }
    }
}

/**
 * Supplies no image or bitmap, and inspection mode yields Failure, so each rendered variant shows
 * the default avatar inside its frame.
 */
@Preview(showBackground = true)
@Composable
fun MultiStrokeCircleThumbnailPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) isMultistroke: Boolean,
) {
    AvatarWithPointsSystemTheme {
        MultiStrokeCircleThumbnailView(
            size = 50.dp,
            isMultistroke = isMultistroke,
            glideImageType = FRIENDS_VIEW,
        )
    }
}
