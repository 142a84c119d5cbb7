/*
 * Names the three kinds of payment process: BASIC, RGO and EKP.
 */
package pl.com.ralmetra.centauros.orderPayment.history

enum class PaymentProcess {
    BASIC, RGO, EKP
}
