/*
 * Profile repository contract: a suspending loadProfile plus ProfileState exposed as LiveData.
 */
package pl.com.ralmetra.centauros.profile

import androidx.lifecycle.LiveData

interface ProfileRepositoryInterface {
    val profileDataStateLiveData: LiveData<ProfileState>

    suspend fun loadProfile()
}
