/*
 * Three mutable flags, each true by default, named for the favourite, basket and list-plus
 * screens.
 */
package pl.com.ralmetra.centauros.basic.model

class ProductBarTutorialHelper {
    var showInFavorite = true
    var showInBasket = true
    var showInListPlus = true
}
