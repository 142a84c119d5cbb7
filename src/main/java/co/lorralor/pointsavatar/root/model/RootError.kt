/*
 * Enumerates the error cases of the root module, each wrapping a fixed
 * InternalCodeWithLocalizedMessage. All eighteen constants pass null as the second argument. Their
 * codes run from 2001 to 2018 in declaration order, with no gaps or repeats.
 */
package co.lorralor.pointsavatar.root.model

import co.lorralor.pointsavatar.common.model.error.InternalCodeWithLocalizedMessage

/**
 * Codes are given explicitly, so reordering constants changes their ordinal but not the code
 * carried in raw.
 */
enum class RootError(val raw: InternalCodeWithLocalizedMessage) {
	// 2xxx = root module
	NO_TOKEN_AT_UNITY_REQUEST_PROVIDER_ERROR(InternalCodeWithLocalizedMessage(2001, null)),
	NO_TOKEN_AT_UNITY_REQUEST(InternalCodeWithLocalizedMessage(2002, null)),
	FORCE_REFRESH_TOKEN_AT_UNITY_REQUEST(InternalCodeWithLocalizedMessage(2003, null)),
	UNAUTHENTICATED_USER_REGISTER(InternalCodeWithLocalizedMessage(2004, null)),
	UNAUTHENTICATED_USER_LOGIN(InternalCodeWithLocalizedMessage(2005, null)),
	UNEXPECTED_LOADING_USER_REGISTER(InternalCodeWithLocalizedMessage(2006, null)),
	UNEXPECTED_LOADING_USER_LOGIN(InternalCodeWithLocalizedMessage(2007, null)),
	UNEXPECTED_LOADING_USER_FORGOT_PASSWORD(InternalCodeWithLocalizedMessage(2008, null)),
	UNAUTHENTICATED_USER_FORGOT_PASSWORD(InternalCodeWithLocalizedMessage(2009, null)),
	CHANGE_PASSWORD(InternalCodeWithLocalizedMessage(2010, null)),
	USER_INFO_ERROR_AFTER_FINISHED_GAME(InternalCodeWithLocalizedMessage(2011, null)),
	ACCOUNT_DELETION(InternalCodeWithLocalizedMessage(2012, null)),
	USER_INFO_ERROR_AFTER_LOG_IN(InternalCodeWithLocalizedMessage(2013, null)),
	USER_INFO_ERROR_AFTER_STYLE_SAVED_IN_AVATAR_MODULE(InternalCodeWithLocalizedMessage(2014, null)),
	SCORE_AFTER_GAME_NOT_FETCHED(InternalCodeWithLocalizedMessage(2015, null)),
	USER_INFO_ERROR_AFTER_ITEM_BOUGHT_IN_AVATAR_MODULE(InternalCodeWithLocalizedMessage(2016, null)),
	SERVER_ERROR(InternalCodeWithLocalizedMessage(2017, null)),
	/**
	 * UNKNOWN_ERROR holds the highest code, 2018, so an entry added after it needs an unused code
	 * such as 2019.
	 */
	UNKNOWN_ERROR(InternalCodeWithLocalizedMessage(2018, null)),
}
