/*
 * Raw scroll record for Sender.sendScroll, carrying down and event times instead of a duration.
 */
package io.cux.analytics_sdk.sender

data class ScrollPayloadRow(
  val vx: Int,
  val vy: Int,
  val x1: Int,
  val y1: Int,
  val x2: Int,
  val y2: Int,
  val downTime: Long,
  val eventTime: Long,
  val pathname: String,
  val createdAt: String,
)
