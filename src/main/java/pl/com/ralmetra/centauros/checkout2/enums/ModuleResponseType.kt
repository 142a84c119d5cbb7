/*
 * Lists the three outcomes a module reports: success, failure, cancel.
 */
package pl.com.ralmetra.centauros.checkout2.enums

enum class ModuleResponseType {
    SUCCESS,
    FAIL,
    CANCEL
}
