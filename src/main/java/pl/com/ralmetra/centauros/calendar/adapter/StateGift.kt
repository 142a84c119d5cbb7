/*
 * Lists the states a calendar gift can be in; each state draws the row differently.
 */
package pl.com.ralmetra.centauros.calendar.adapter

enum class StateGift {
    PossibleToOpen,
    Open,
    NotPossibleToOpen,
    OpenedToday
}
