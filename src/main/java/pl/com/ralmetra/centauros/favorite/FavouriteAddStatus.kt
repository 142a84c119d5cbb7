/*
 * Outcome states of adding a favourite: in progress, completed with a flag, fully completed, or
 * login required.
 */
package pl.com.ralmetra.centauros.favorite

sealed class FavouriteAddStatus {
    object InProgress: FavouriteAddStatus()
    object FullyCompleted: FavouriteAddStatus()
    class Completed(val isFavourite: Boolean): FavouriteAddStatus()
    object LoginRequired: FavouriteAddStatus()
}
