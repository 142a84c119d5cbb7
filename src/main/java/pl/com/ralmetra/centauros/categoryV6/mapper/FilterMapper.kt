/*
 * Copies filters into a new ArrayList in the same order. Seasonal filters are kept as the same
 * objects, and every other filter is rebuilt through StatusMapper.
 */
package pl.com.ralmetra.centauros.categoryV6.mapper

import javax.inject.Inject

import pl.com.ralmetra.centauros.category.model.Filter
import pl.com.ralmetra.centauros.categoryV6.helper.StatusMapper

class FilterMapper @Inject constructor(private val statusMapper: StatusMapper) {
    fun map(list: List<Filter>): ArrayList<Filter> {
        val updatedList = arrayListOf<Filter>()
        list.forEach {
            // This is an exact, case-sensitive match on the type string.
            if (it.type == SEASONAL_KEY) {
                updatedList.add(it)
            } else {
                updatedList.add(statusMapper.mapStatus(it))
            }
        }

        return updatedList
    }
}
