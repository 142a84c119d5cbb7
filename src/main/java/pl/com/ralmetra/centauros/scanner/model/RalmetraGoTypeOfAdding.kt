/*
 * Labels how an item was added; NONE is the onScan default.
 */
package pl.com.ralmetra.centauros.scanner.model

enum class RalmetraGoTypeOfAdding(name: String) {
    SCANNER("SCANNER"),
    MANUAL("MANUAL"),
    BASKET("BASKET"),
    NONE("")
}
