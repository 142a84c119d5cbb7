/*
 * Reads the game's title and subtitle from its first PL locale entry, or gives an empty string
 * when there is none.
 */
@file:JvmName("ARGameKt")

package co.lorralor.pointsavatar.common.model

val ARGame.title: String
    get() {
        return gameLocales.firstOrNull { it.type == LocaleType.PL.raw }?.title ?: ""
    }

val ARGame.subtitle: String
    get() {
        return gameLocales.firstOrNull { it.type == LocaleType.PL.raw }?.subtitle ?: ""
    }
