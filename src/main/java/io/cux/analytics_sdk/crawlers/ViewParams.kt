package io.cux.analytics_sdk.crawlers

/**
 * information about the clicked view
 *
 * @property vx the position of the view (x)
 * @property vy the position of the view (y)
 * @property viewX1 visible shape of the view (x1)
 * @property viewY1 visible shape of the view (y1)
 * @property viewX2 visible shape of the view (x2)
 * @property viewY2 visible shape of the view (y2)
 * @property pathname full path name of the view
 */
internal data class ViewParams(
    val vx: Int,
    val vy: Int,
    val viewX1: Int,
    val viewY1: Int,
    val viewX2: Int,
    val viewY2: Int,
    val pathname: String,
)
