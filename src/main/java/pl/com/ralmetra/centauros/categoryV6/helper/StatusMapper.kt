/*
 * Rebuilds a Filter by passing only its id, type and name to the Filter constructor.
 */
package pl.com.ralmetra.centauros.categoryV6.helper

import javax.inject.Inject

import pl.com.ralmetra.centauros.category.model.Filter

class StatusMapper @Inject constructor() {
    fun mapStatus(filter: Filter): Filter {
        return Filter(filter.id, filter.type, filter.name)
    }
}
