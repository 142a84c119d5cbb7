/*
 * Sealed marker interface that lets a when expression branch exhaustively over its
 * implementations.
 */
package pl.com.ralmetra.centauros.richContent.domain.model.bravo

sealed interface BravoItem
