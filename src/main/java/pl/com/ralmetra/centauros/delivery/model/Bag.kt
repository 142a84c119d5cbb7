package pl.com.ralmetra.centauros.delivery.model

/**
 * One bag of a delivery tile's `bags` list, as the deliveries API sends it. Nothing in the app
 * reads a bag's fields; the tile's bag kind is read through [BagGroup].
 */
class Bag
