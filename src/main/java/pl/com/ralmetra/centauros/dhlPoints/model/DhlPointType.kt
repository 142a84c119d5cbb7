/*
 * Point-type identifiers; the renderer compares each id with DhlPoint.pointType to pick a marker
 * image, and any unmatched string gets the default marker.
 */
package pl.com.ralmetra.centauros.dhlPoints.model

enum class DhlPointType(val id: String) {
    DhlPopZabka("DhlPopZabka"),
    DhlPopLidl("DhlPopLidl"),
    DhlPop("DhlPop"),
    DhlPopBox("DhlPopBox"),
    DhlPopShell("DhlPopShell"),
    DhlPopStokrotkaExpress("DhlPopStokrotkaExpress"),
    DhlPopAbc("DhlPopAbc"),
    DhlPopKaufland("DhlPopKaufland"),
    DhlPopInmedia("DhlPopInmedia")

}
