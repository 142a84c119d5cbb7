/*
 * Dagger module that supplies media playback objects: one cached media source factory per
 * component, and a new ExoPlayer on each injection. Media is read through CacheDataSource. It
 * serves stored bytes from a disk cache in the app's cache directory and otherwise fetches them
 * through DefaultDataSource.
 */
package pl.com.ralmetra.centauros.redesign23.exoPlayer

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ExoPlayerModule {

    @Provides
    @Singleton
    fun getMediaSourceFactory(context: Context): DefaultMediaSourceFactory {
        val databaseProvider = StandaloneDatabaseProvider(context)
        // 128 × 1024 × 1024 bytes; once the cache grows past this, the evictor drops least
        // recently used content.
        val cacheSize: Long = 134217728 // 128 MB
        val simpleCache = SimpleCache(
            context.cacheDir,
            LeastRecentlyUsedCacheEvictor(cacheSize),
            databaseProvider
        )
        val upStreamDataSourceFactory = DefaultDataSource.Factory(context)
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(upStreamDataSourceFactory)

        return DefaultMediaSourceFactory(cacheDataSourceFactory)
    }

    /**
     * This method is unscoped, so every injection builds a separate player that shares the
     * singleton factory and cache; the receiver must release it.
     */
    @Provides
    fun getExoPlayer(context: Context, defaultMediaSourceFactory: DefaultMediaSourceFactory): ExoPlayer {
        return ExoPlayer.Builder(context).setMediaSourceFactory(defaultMediaSourceFactory).build()
    }
}
