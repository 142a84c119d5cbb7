/*
 * Models a drop-details payload as nested immutable data classes holding the current drop, the
 * previous drop and an optional list of inactive drops. Each drop combines timing values, layout
 * values and optional per-user state. No parsing or logic lives here, so value formats are left to
 * callers, and nullable properties mark the parts that may be missing.
 */
package pl.com.ralmetra.centauros.dropalert.model

import java.util.Date

/**
 * Both drops are required, but noActiveDropAlert may be null, which differs from an empty list.
 */
data class DropDetailsResponse(
    val dropDetails: DropAlertResponse,
    val dropDetailsPreviousDrop: DropAlertResponse,
    val noActiveDropAlert: List<DropAlertResponse.NoActiveDropAlert>?,
) {
    data class DropAlertResponse(
        val detailSetting: DetailSettingResponse,
        val id: String,
        val layoutSetting: LayoutSettingResponse,
        val userInfo: UserInfo?
    ) {
        /**
         * All five timestamps stay raw strings, and nothing here parses or orders them.
         */
        data class DetailSettingResponse(
            val blurOffDateTime: String,
            val counterEndDateTime: String,
            val endDate: String,
            val productInDrogeryDateTime: String,
            val startDate: String,
        )

        data class LayoutSettingResponse(
            val backgroundColor: String,
            val cardLayout: CardLayoutResponse,
            val counterLayout: CounterLayoutResponse,
            val detailLayout: DetailLayoutResponse
        ) {
            data class CardLayoutResponse(
                val imageBlurProductCard: String,
                val imageProductCard: String,
                val nameDrop: String,
                val imageBlurProductCardDashboard: String,
                val imageProductCardDashboard: String,
                val imageAfterCounterTimeCard: String,
            )

            data class CounterLayoutResponse(
                val counterFieldsColor: String,
                val counterNumbersColor: String,
                val counterSeparatorsColor: String,
                val counterTextsColor: String,
            )

            /**
             * Sections keep list order, and each field of a section may be null on its own.
             */
            data class DetailLayoutResponse(
                val sections: List<SectionResponse>,
                val squadDropProductId: String
            ) {
                data class SectionResponse(
                    val description: String?,
                    val images: List<String>?,
                    val title: String?
                )
            }
        }

        /**
         * Referenced here only through the outer noActiveDropAlert list, as a slimmer card form of
         * a drop.
         */
        data class NoActiveDropAlert(
            val id: String,
            val nameDrop: String,
            val imageBlurProductCard: String,
            val imageProductCard: String


        )

        /**
         * userClearedBlur is the only Date-typed field in these models and may be null.
         */
        data class UserInfo(
            val hasDrop: Boolean,
            val userClearedBlur: Date?,

            )

    }

}
