package co.lorralor.pointsavatar.common.model

/** Where a LoggedIn status came from; ModuleAuthStatus.LoggedIn carries it, no caller sets it yet. */
enum class SourceOfAuthStatusCall
