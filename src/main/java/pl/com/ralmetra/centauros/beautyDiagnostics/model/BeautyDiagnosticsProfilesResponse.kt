/*
 * Wraps a mutable list of BeautyDiagnosticsProfile items in one holder object.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics.model

class BeautyDiagnosticsProfilesResponse {

    /**
     * Starts as an empty list, so it exists before anything fills it.
     */
    var data: ArrayList<BeautyDiagnosticsProfile> = ArrayList()
}
