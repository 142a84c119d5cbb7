/*
 * Five fixed card type constants with no data or behaviour attached.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

enum class CardTypeEnum {
    ALPHA,
    BRAVO,
    CHARLIE,
    DELTA,
    ECHO,
}
