/*
 * Holds one promotion result: a date range as text and as dates, plus its products, with list and
 * V5 response wrappers.
 */
package pl.com.ralmetra.centauros.crm.model

import java.util.Date

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.productV2.model.ListProduct

class ResultOfListOfPromotion {

    var dateRange: String? = null
    var fromDate : Date? = null
    var promotionProducts : ArrayList<ListProduct>? = null
    var toDate : Date? = null

    class List : ArrayList<ResultOfListOfPromotion?>()
    class ListServerResponse : BaseServerResponseV5<List>()
    /**
     * Wraps the whole List, the same payload as ListServerResponse, not a single result.
     */
    class ServerResponse : BaseServerResponseV5<List>()
}
