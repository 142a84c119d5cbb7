/*
 * Immutable nested data classes describe one previous drop: card images and name, detail texts
 * with ordered sections, and an optional historical description and background colour.
 */
package pl.com.ralmetra.centauros.dropalert.model

data class DropAlertPreviewsResponse(
	val dropDetailsPreviousDrop: DropDetailsPreviousDropResponse
) {
	data class DropDetailsPreviousDropResponse(
		val cardLayout: CardLayoutResponse,
		val detailLayout: DetailLayoutResponse,
		val historicalLayout: HistoricalLayoutResponse?,
		val id: String,
		val backgroundColor: String?,
	) {
		data class CardLayoutResponse(
			val imageBlurProductCard: String,
			val imageBlurProductCardDashboard: String,
			val imageProductCard: String,
			val imageProductCardDashboard: String,
			val imageAfterCounterTimeCard: String,
			val nameDrop: String
		)

		data class DetailLayoutResponse(
			val afterBlurOffText: String,
			val counterActiveText: String,
			val sections: List<SectionResponse>,
			val squadDropProductId: String
		) {
			/**
			 * Every section field is nullable, so renderers must handle a missing title,
			 * description or image list; null and an empty list differ.
			 */
			data class SectionResponse(
				val description: String?,
				val images: List<String>?,
				val title: String?,
			)
		}

		data class HistoricalLayoutResponse(
			val description: String
		)
	}
}
