package pl.com.ralmetra.centauros.basic

import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region

/**
 * The shop beacon regions the app watches, by their proximity UUID (the second and third
 * identifiers stay open, so every beacon of a shop matches).
 */
object RegionsProvider {

    fun regionsList(): List<Region> = listOf(
        Region("pl.com.ralmetra.centauros.Shop1", Identifier.parse("3aee3ab9-ad02-424a-9def-182f18ae140b"), null, null)
    )
}
