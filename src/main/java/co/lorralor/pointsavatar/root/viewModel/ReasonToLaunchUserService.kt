package co.lorralor.pointsavatar.root.viewModel

/**
 * Four named reasons, one per constant, carrying no extra data.
 */
enum class ReasonToLaunchUserService {
	GAME_EXIT,
	LOGGED_IN,
	STYLE_SAVED_IN_AVATAR_MODULE,
	ITEM_BOUGHT_IN_AVATAR_MODULE,
}
