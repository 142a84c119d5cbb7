/*
 * Abstracts loading a bitmap from a URL, with the image type as an extra input, and reports the
 * outcome as a Flow of Resource.
 */
package co.lorralor.pointsavatar.dataProvider

import android.graphics.Bitmap

import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.map.viewmodel.GlideImageType

import kotlinx.coroutines.flow.Flow

interface BitmapProvider {
    fun getBitmap(url: String, glideImageType: GlideImageType): Flow<Resource<Bitmap>>
}
