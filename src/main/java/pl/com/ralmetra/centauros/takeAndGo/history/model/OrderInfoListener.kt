package pl.com.ralmetra.centauros.takeAndGo.history.model

/**
 * Actions of the order info row on the take-and-go order details screen.
 */
interface OrderInfoListener {
    fun onRepeatOrder()
    fun onDownloadClick()
}
