/*
 * Nested immutable data classes describe a personalized dashboard document: optional text and
 * call-to-action fields, item ids, and a recommendation chain ending in a correlation id.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class DashboardPersonalizedDocumentResponse(val data: DashboardPersonalizedDocumentDataResponse?,
                                                 val itemIds: List<String>?) {

    data class DashboardPersonalizedDocumentDataResponse(val analyticName: String?,
                                                         val cta: String?,
                                                         val ctaUrl: String?,
                                                         val header: String?,
                                                         val content: String?,
                                                         val reco: Reco?) {

        data class Reco(val campaignId: String?, val recommended: Recommended?) {

            /**
             * Extras is the only non-nullable property here, so any Recommended holds an Extras,
             * whose correlationId may still be null.
             */
            data class Recommended(val extras: Extras) {

                data class Extras(val correlationId: String?)
            }
        }
    }
}
