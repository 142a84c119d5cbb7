/*
 * Holds a payment card token together with a device fingerprint.
 */
package pl.com.ralmetra.centauros.paymentCardList.model

class CardBody(var token: String, var deviceFingerprint: String)
