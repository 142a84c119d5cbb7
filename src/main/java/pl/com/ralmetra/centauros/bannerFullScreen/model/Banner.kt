/*
 * Holds one full-screen banner's display data as a Java-serializable value; showSkipButton is the
 * only var, so it alone can change after construction.
 */
package pl.com.ralmetra.centauros.bannerFullScreen.model

import java.io.Serializable
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia

data class Banner(
        val title: String?,
        val subtitle: String?,
        val buttonText: String?,
        val media: DashboardMedia,
        val buttonClickUrl: String?,
        val isBackButtonLight: Boolean,
        var showSkipButton: Boolean
) : Serializable
