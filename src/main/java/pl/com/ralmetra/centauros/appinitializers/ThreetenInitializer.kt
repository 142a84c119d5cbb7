/*
 * Loads the ThreeTen backport's time zone data at launch so that date-time code can use it.
 */
package pl.com.ralmetra.centauros.appinitializers

import com.jakewharton.threetenabp.AndroidThreeTen
import pl.com.ralmetra.centauros.basic.CentaurosApp

class ThreetenInitializer : AppInitializer {

    override fun init(app: CentaurosApp) {
        AndroidThreeTen.init(app)
    }
}
