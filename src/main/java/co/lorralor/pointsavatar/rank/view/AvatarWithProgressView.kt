/*
 * Draws an avatar from a ready bitmap or a URL, with a progress indicator while waiting and a
 * default icon on failure. A MarkerFriendViewModel is built from the URL, the type and a bitmap
 * provider taken from a Hilt view model. Its bitmapData LiveData is observed, and the Success,
 * Failure or pending state chooses what is drawn. The MAP and FRIENDS_VIEW types clip the image to
 * a round shape.
 */
package co.lorralor.pointsavatar.rank.view

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.MutableLiveData
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.composable.optionally
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.view.circle.ClientsProgressIndicator
import co.lorralor.pointsavatar.dataProvider.viewModelInjectors.BitmapProviderInjector
import co.lorralor.pointsavatar.map.viewmodel.GlideImageType
import co.lorralor.pointsavatar.map.viewmodel.MarkerFriendViewModel

@Composable
fun AvatarWithProgressView(
    url: String? = null,
    bitmap: Bitmap? = null,
    modifier: Modifier = Modifier,
    type: GlideImageType =  GlideImageType.NORMAL,
    padding: Dp = 0.dp,
    strokeWidth: Dp = 0.dp,
    alignment: Alignment = Alignment.Center,
    ) {
        // Here the injector is used only to pass its bitmapProvider to the view model below.
        val bitmapProviderInjector = hiltViewModel<BitmapProviderInjector>()

        // remember keyed on url, bitmap and type keeps one view model across recompositions and
        // rebuilds it when any key changes; a given bitmap seeds Success so it draws at once,
        // otherwise the LiveData starts with no value.
        val markerFriendViewModel = remember(url, bitmap, type) { MarkerFriendViewModel(
            bitmapData = if (bitmap != null) MutableLiveData(Resource.Success(bitmap)) else MutableLiveData(),
            thumbnailUrl = url,
            glideImageType = type,
            bitmapProvider = bitmapProviderInjector.bitmapProvider
        ) }

        Box(
            modifier = modifier.padding(padding + strokeWidth),
            contentAlignment = Alignment.Center
        ){
            // A null value (nothing posted yet) falls to the else branch along with any Resource
            // state other than Success or Failure.
            when(val resource = markerFriendViewModel.bitmapData.observeAsState().value){
                is Resource.Success -> {
                    // RoundedCornerShape(50) means 50 percent corners, so a square image becomes a
                    // circle; other types pass null to optionally.
                    Image(bitmap = resource.data.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                            .optionally(
                                if(type == GlideImageType.MAP || type == GlideImageType.FRIENDS_VIEW)
                                    Modifier.clip(RoundedCornerShape(50))
                                else null),
                        alignment = alignment,
                        contentScale = ContentScale.Crop
                    )
                }
                is Resource.Failure -> {
                    // Failure draws the bundled no-avatar drawable with the same clipping rule as
                    // Success.
                    Image(painter = painterResource(R.drawable.ic_friends_no_avatar_icon),
                        contentDescription = "Default avatar",
                        modifier = Modifier.fillMaxSize()
                            .optionally(
                                if(type == GlideImageType.MAP || type == GlideImageType.FRIENDS_VIEW)
                                    Modifier.clip(RoundedCornerShape(50))
                                else null),
                        alignment = alignment,
                        contentScale = ContentScale.Crop
                    )
                }
                else ->{
                    // With neither url nor bitmap the box stays empty rather than showing a
                    // spinner; strokeWidth is reused as the indicator's padding.
                    if(url != null || bitmap != null) {
                        ClientsProgressIndicator(
                            padding = strokeWidth,
                            size = 100.dp
                        )
                    }
                }
            }
        }
}
