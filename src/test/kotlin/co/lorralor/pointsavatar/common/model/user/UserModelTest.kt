/*
 * Builds a UserModel from a DashboardUserModel and checks what it carries over: the three avatar
 * URLs grouped in the order full, medium, small; the id as a Long; the last check-in's shop
 * number; and the medium avatar URL as the one to load.
 */
package co.lorralor.pointsavatar.common.model.user

import org.junit.Assert.assertEquals
import org.junit.Test

class UserModelTest {

    @Test
    fun dashboardUserKeepsEachAvatarSizeAndLastCheckIn() {
        val dashboardUser = DashboardUserModel(
            avatarImageSmallUrl = "s.png",
            avatarImageMediumUrl = "m.png",
            avatarImageFullUrl = "f.png",
            id = 7,
            individualPointsBalance = 120,
            isCheckedInShop = true,
            lastCheckInDate = "2024-05-01T10:00:00Z",
            lastCheckInShopNumber = 31,
            nick = "nick",
            rankingPlace = 2,
            totalFriends = 3,
            agreements = null
        )

        val user = UserModel(dashboardUser)

        assertEquals(AvatarUrlsToImages("f.png", "m.png", "s.png"), user.avatarUrlsToImages)
        assertEquals(7L, user.id)
        assertEquals(31, user.lastCheckIn?.shopNumber)
        // The medium URL is not empty here, so the small one is not used.
        assertEquals("m.png", user.avatarDataUrlMediumIfEmptyLoadSmallResolution)
    }
}
