/*
 * The three outcomes a module response can report: success, failure or cancel.
 */
package pl.com.ralmetra.centauros.checkoutV6.enums

enum class ModuleResponseType { SUCCESS, FAIL, CANCEL }
