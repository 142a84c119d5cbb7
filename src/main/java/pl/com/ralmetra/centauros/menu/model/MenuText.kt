/*
 * Wraps a single nullable String; null is accepted and stored unchanged.
 */
package pl.com.ralmetra.centauros.menu.model

class MenuText(val text: String?)
