/*
 * Enum of languages, each holding a mutable code string.
 */
package pl.com.ralmetra.centauros.inspiration.viewmodel

enum class LanguageType constructor(var code: String) {
    PL("Pl"),
    UA("Uk")
}
