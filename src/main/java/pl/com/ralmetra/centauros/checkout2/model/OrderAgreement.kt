package pl.com.ralmetra.centauros.checkout2.model

import java.io.Serializable

/**
 * content may be null; both flags below start false.
 */
class OrderAgreement(var name: String, var content: String?, var id: Int) : Serializable {
    var checked = false
    var showError = false
}
