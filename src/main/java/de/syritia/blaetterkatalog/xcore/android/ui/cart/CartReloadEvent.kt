package de.syritia.blaetterkatalog.xcore.android.ui.cart

/**
 * Bus event: the cart changed elsewhere, so the cart panel goes back to its list and reloads it.
 */
class CartReloadEvent
