/*
 * Asks the user whether to keep navigating once the session has been idle past the limit. Staying
 * refreshes the last operation time, and closing clears the session before running the caller's
 * callback.
 */
package pl.com.ralmetra.centauros.shopNavigation.utils

import androidx.appcompat.app.AppCompatActivity
import java.util.Date
import javax.inject.Inject
import pl.com.ralmetra.centauros.shopNavigation.dialog.ShopNavigationCheckInShopDialog

class ShopNavigationCheckInHelper @Inject constructor(private val shopNavigationHelper: ShopNavigationHelper) {

    fun checkInShopAndHandle(activity: AppCompatActivity, onCloseActivity: () -> Unit) {
        // This is true when no last operation time is stored or when more than the minute limit
        // has passed; otherwise no dialog is shown.
        if (shopNavigationHelper.checkInShopDate()) {
            ShopNavigationCheckInShopDialog()
                .apply {
                    onStayInNavigationListener = { updateLastOperationTime() }
                    onCloseNavigationListener = {
                        shopNavigationHelper.finishProcess()
                        onCloseActivity()
                    }
                }
                .show(activity.supportFragmentManager, "ShopNavigationCheckInShopDialog")
        }
    }

    fun updateLastOperationTime() {
        shopNavigationHelper.setLastOperationTime(Date())
    }
}
