/*
 * Pairs an AlternativeBlik bank with a selection flag, and both can be reassigned in place.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import pl.com.ralmetra.centauros.payU.model.AlternativeBlik

class BankBlik(
		var bank: AlternativeBlik,
		var selectBank: Boolean
)
