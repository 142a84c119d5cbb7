/*
 * Lists search input methods, each carrying the analytics string it reports.
 */
package pl.com.ralmetra.centauros.basic.analytics

enum class SearchMethod(val typeName: String) {
    TEXT("text_search"),
    VOICE("voice_search"),
    BARCODE("barcode_search")
}
