/*
 * Derives a disk cache size in bytes from the filesystem holding a directory. It divides the total
 * bytes by diskUsagePercentage and clamps the result between the minimum and maximum.
 */
package de.syritia.blaetterkatalog.android.codebase.app.util

import android.os.StatFs
import java.io.File

class CacheUtil {

    companion object {
        private const val DISK_TARGET_PERCENT_SIZE = 12

        private const val MAX_DISK_CACHE_SIZE = 200 * 1024 * 1024 // 200 MB

        private const val MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024 // 5 MB

        fun calculateDiskCacheSize(dir: File,
                                   minCacheSize: Int = MIN_DISK_CACHE_SIZE,
                                   maxCacheSize: Int = MAX_DISK_CACHE_SIZE,
                                   diskUsagePercentage: Int = DISK_TARGET_PERCENT_SIZE): Long {
            // Starts at the minimum, so if both StatFs attempts throw, the result is minCacheSize.
            var size = minCacheSize.toLong()

            try {
                // Example: 64 GB total divided by 12 gives about 5.3 GB, which is clamped to 200
                // MB; 30 MB gives 2.5 MB, which is raised to 5 MB.
                val statFs = StatFs(dir.absolutePath)

                // Target % of the total disk space.
                size = statFs.blockCountLong * statFs.blockSizeLong / diskUsagePercentage

            } catch (e: IllegalArgumentException) {
                // Retry with the int-based block accessors
                try {
                    val statFs = StatFs(dir.absolutePath)

                    size = statFs.blockCount.toLong() * statFs.blockSize / diskUsagePercentage
                } catch (ignored: IllegalArgumentException) {
                }
            }

            // Bound inside min/max size for disk cache.
            return Math.max(Math.min(size, maxCacheSize.toLong()), minCacheSize.toLong())
        }
    }

}
