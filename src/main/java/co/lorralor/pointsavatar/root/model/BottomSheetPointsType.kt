/*
 * Maps each points info sheet kind to the string resource ids for its title, body and button.
 */
package co.lorralor.pointsavatar.root.model

import androidx.annotation.StringRes
import co.lorralor.pointsavatar.R

enum class BottomSheetPointsType {
	FROM_FRIENDS, FROM_RANK;

	@StringRes
	fun getBody(): Int {
		return when (this) {
			FROM_RANK -> {
				R.string.rank_point_info_sheet_message
			}
			FROM_FRIENDS -> {
				R.string.friends_point_info_sheet_message
			}
		}
	}

	@StringRes
	fun getTitle(): Int {
		return when (this) {
			FROM_RANK -> {
				R.string.rank_point_info_sheet_title
			}
			FROM_FRIENDS -> {
				R.string.friends_point_info_sheet_title
			}
		}
	}

	/**
	 * Both kinds return the same button resource, but the exhaustive when still needs a branch for
	 * each constant.
	 */
	@StringRes
	fun getButtonText(): Int {
		return when (this) {
			FROM_RANK -> {
				R.string.understand_button_title
			}
			FROM_FRIENDS -> {
				R.string.understand_button_title
			}
		}
	}
}
