/*
 * Builds a "scroll" persist payload that renames x1..y2 to viewX1..viewY2 and passes velocities,
 * duration, pathname and the caller-supplied createdAt through unchanged.
 */
package io.cux.analytics_sdk.sender

data class ScrollPayload(
  val vx: Int,
  val vy: Int,
  val x1: Int,
  val y1: Int,
  val x2: Int,
  val y2: Int,
  val duration: Long,
  val pathname: String,
  val createdAt: String,
) : PersistPayload(
  action = "scroll",
  data = mapOf(
    "vx" to vx,
    "vy" to vy,
    "viewX1" to x1,
    "viewY1" to y1,
    "viewX2" to x2,
    "viewY2" to y2,
    "duration" to duration,
    "pathname" to pathname,
    "createdAt" to createdAt,
  )
)
