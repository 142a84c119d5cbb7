/*
 * Maps stored numeric ids to text size dimension resources.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import pl.com.ralmetra.centauros.R

enum class DashboardTextSize(val id: Int, val textSize: Int) {
    None(0, 0),
    Small(1, R.dimen.text_size_16),
    Medium(2, R.dimen.text_size_24),
    Large(3, R.dimen.text_size_32);

    companion object {
        /**
         * Linear search over the entries; an unknown id such as 7 falls back to None, whose size
         * is 0, instead of throwing.
         */
        fun getById(id: Int): DashboardTextSize = values().firstOrNull { it.id == id } ?: None
    }
}
