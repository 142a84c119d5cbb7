/*
 * A serializable agreement with name and content; it starts unchecked and shows no error.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

class OrderAgreement(var name: String = "", var content: String?, var id: Int = 0) : Serializable {
    var checked = false
    var showError = false
}
