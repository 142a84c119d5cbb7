/*
 * Performs no setup, because its init body is empty.
 */
package pl.com.ralmetra.centauros.appinitializers

import pl.com.ralmetra.centauros.basic.CentaurosApp

class TimberInitializer : AppInitializer {

    override fun init(app: CentaurosApp) {
        // Nothing to initialize.
    }
}
