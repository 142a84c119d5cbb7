package co.lorralor.pointsavatar.common.view

/**
 * Marker type of the objects handed to the web game through addJavascriptInterface.
 */
interface WebViewInterface
