/*
 * Loads a friend-marker bitmap on the IO dispatcher and writes each Resource it produces into the
 * LiveData the caller passed in. Loading starts on construction when a thumbnail URL is given;
 * otherwise the caller starts it through launch.
 */
package co.lorralor.pointsavatar.map.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.dataProvider.BitmapProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MarkerFriendViewModel(
    val bitmapData: MutableLiveData<Resource<Bitmap>>,
    thumbnailUrl: String?,
    glideImageType: GlideImageType,
    val bitmapProvider: BitmapProvider
    ): ViewModel() {

    init {
        thumbnailUrl?.let {
            launch(thumbnailUrl, glideImageType)
        }
    }

    /**
     * Each call starts a new collection in viewModelScope, and earlier loads keep running until
     * the view model is cleared.
     */
    fun launch(url: String, glideImageType: GlideImageType) {
        viewModelScope.launch(
            Dispatchers.IO
        ){
            bitmapProvider.getBitmap(
                url,
                glideImageType
            ).collect {
                // LiveData value must be set on the main thread
                withContext(Dispatchers.Main) {
                    bitmapData.value = it
                }
            }
        }
    }
}
