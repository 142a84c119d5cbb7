/*
 * Lists use options, such as single use or saving a card, each with its analytics string.
 */
package pl.com.ralmetra.centauros.basic.analytics

enum class UseType(val typeName: String) {
    SINGLE_USE("single_use"),
    SAVE("save"),
    SAVED_CARD("saved_card");
}
