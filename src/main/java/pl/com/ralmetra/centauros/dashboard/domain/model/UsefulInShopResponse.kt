/*
 * Carries two CapsuleResponse lists, tiles and tilesModal, from one response.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class UsefulInShopResponse(
        val tiles: List<CapsuleResponse>,
        val tilesModal: List<CapsuleResponse>,
)
