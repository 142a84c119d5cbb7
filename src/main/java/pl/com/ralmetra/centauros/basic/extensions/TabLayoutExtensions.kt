/*
 * Collects a TabLayout's tabs in index order, skipping any index where getTabAt returns null.
 */
package pl.com.ralmetra.centauros.basic.extensions

import com.google.android.material.tabs.TabLayout

fun TabLayout.getAllTabs(): List<TabLayout.Tab> {
    val tabs = mutableListOf<TabLayout.Tab>()

    for (index in 0 until tabCount) {
        getTabAt(index)?.let {
            tabs.add(it)
        }
    }

    return tabs
}
