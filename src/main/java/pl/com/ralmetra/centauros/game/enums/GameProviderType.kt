package pl.com.ralmetra.centauros.game.enums

/**
 * The game provider a lottery screen opens. providerName is the type sent for the provider's
 * external token.
 */
enum class GameProviderType(val providerName: String) {
    None(""),
    UniqueOne("UniqueOne")
}
