/*
 * Lists the known point kinds; each id equals its constant name and is compared with
 * DhlPoint.pointType to pick a marker image.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model

enum class DhlPointType(val id: String) {
    DhlPopZabka("DhlPopZabka"),
    DhlPopLidl("DhlPopLidl"),
    DhlPop("DhlPop"),
    DhlPopBox("DhlPopBox"),
    DhlPopShell("DhlPopShell"),
    DhlPopStokrotkaExpress("DhlPopStokrotkaExpress"),
    DhlPopAbc("DhlPopAbc"),
    DhlPopKaufland("DhlPopKaufland"),
    DhlPopInmedio("DhlPopInmedio")
}
