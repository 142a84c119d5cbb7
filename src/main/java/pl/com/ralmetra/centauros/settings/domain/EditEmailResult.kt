/*
 * Two-state outcome telling whether an email edit took effect.
 */
package pl.com.ralmetra.centauros.settings.domain

sealed class EditEmailResult() {
  data object EmailChanged : EditEmailResult()
  data object EmailNotChanged : EditEmailResult()
}
