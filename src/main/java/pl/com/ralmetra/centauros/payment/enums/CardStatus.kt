/*
 * Two card states, each tagged with a javax.inject Named value.
 */
package pl.com.ralmetra.centauros.payment.enums

import javax.inject.Named

enum class CardStatus {
    @Named("1") ACTIVE,
    @Named("2") EXPIRED
}
