/*
 * Builds a Glide bitmap request whose transformations depend on GlideImageType and emits the
 * outcome as a single Resource. The blocking fetch runs on the IO dispatcher through flowOn, and
 * any exception becomes a Failure emission.
 */
package co.lorralor.pointsavatar.dataProvider

import android.content.Context
import android.graphics.Bitmap

import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.map.viewmodel.GlideImageType

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import timber.log.Timber

class BitmapProviderImpl @Inject constructor(private val context: Context) : BitmapProvider {

    override fun getBitmap(
        url: String,
        glideImageType: GlideImageType
    ): Flow<Resource<Bitmap>> {
        return flow {
            Timber.d("getBitmap url: $url")
            try {
                var builder = Glide.with(context)
                    .asBitmap()
                // MAP images are fit-centered and resized to 160 by 160 before the circle crop
                // below, so a MAP image ends up as a 160x160 circle.
                if (glideImageType == GlideImageType.MAP) {
                    val options = RequestOptions().fitCenter().override(160, 160)
                    builder = builder.apply(options)
                }
                builder.load(url)
                if (glideImageType == GlideImageType.MAP ||
                    glideImageType == GlideImageType.FRIENDS_VIEW
                ) {
                    builder = builder.circleCrop()
                }
                // submit().get() blocks until Glide delivers the bitmap, which is why the flow
                // runs on Dispatchers.IO; RESOURCE caches the transformed bitmap on disk.
                val bitmap = builder.diskCacheStrategy(DiskCacheStrategy.RESOURCE).submit().get()
                emit(Resource.Success(bitmap))
            } catch (e: Exception) {
                // Every failure cause maps to the same Failure(null, 0), so collectors cannot tell
                // errors apart.
                emit(Resource.Failure(null, 0))
            }
        }.flowOn(Dispatchers.IO)
    }
}
