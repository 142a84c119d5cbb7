package pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs

import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.filterV6.model.FilterItem

/**
 * Callback interface for interactions with [DashboardBottomWelcomeCapsuleDialog].
 */
interface BottomWelcomeCapsuleListener {

    /**
     * Notifies an [onConfirmClick] event on [DashboardBottomWelcomeCapsuleDialog].
     */
    fun onConfirmClick(selectedTags : FilterContainer)

    /**
     * Notifies an [onSingleClick] event on [DashboardBottomWelcomeCapsuleDialog].
     */
    fun onSingleClick(selectedName: FilterItem, bottomDialog: DashboardBottomWelcomeCapsuleDialog )

}
