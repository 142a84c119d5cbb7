package pl.com.ralmetra.centauros.appinitializers

import pl.com.ralmetra.centauros.basic.CentaurosApp

/**
 * Initializes third party libraries or other structures at application start.
 */
interface AppInitializer {
    /**
     * Performs init operations.
     * @param app the [android.app.Application] class instance
     */
    fun init(app: CentaurosApp)
}
