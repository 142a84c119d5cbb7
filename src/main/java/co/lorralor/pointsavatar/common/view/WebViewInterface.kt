package co.lorralor.pointsavatar.common.view

/**
 * Private to this file and has no members, so nothing outside this file can use it.
 */
private class WebViewInterface
