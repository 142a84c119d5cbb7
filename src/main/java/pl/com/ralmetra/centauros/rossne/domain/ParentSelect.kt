/*
 * Three selectable parent situations, ordered by declaration, ordinals 0 to 2.
 */
package pl.com.ralmetra.centauros.rossne.domain

enum class ParentSelect {
    ALREADY_PARENT,
    EXPECTED_CHILD,
    PARENT_EXPECTED_CHILD
}
