/*
 * Loaded profile state that carries the fetched ProfileData.
 */
package pl.com.ralmetra.centauros.profile

import pl.com.ralmetra.centauros.profile.model.ProfileData

data class ProfileDataLoaded(val profileData: ProfileData) : ProfileState()
