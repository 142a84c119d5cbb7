package pl.com.ralmetra.centauros.coupon.model

/**
 * The paging part of a product bag page, as the server sends it beside the page's products.
 */
class PagingInfo
