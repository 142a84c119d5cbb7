/*
 * Runs a background version check and publishes its outcome as LiveData. checkVersion queues the
 * worker as unique work and observes its state for the caller's lifecycle. When the work finishes,
 * it posts either the model cached under CURRENT_VERSION_KEY or a fixed fallback. resetTimer
 * removes that cached entry.
 */
package pl.com.ralmetra.centauros.versionCheck

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import javax.inject.Inject
import javax.inject.Singleton
import pl.com.ralmetra.centauros.basic.utils.CacheUtils
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.versionCheck.model.CheckVersionModel
import timber.log.Timber

@Singleton
class CheckVersionHelper @Inject constructor(val cacheUtils: CacheUtils, val preferencesHelper: PreferencesHelper, val context: Context) {

    private val checkVersionMutableLiveData = MutableLiveData<CheckVersionModel>()
    val checkVersionLiveData: LiveData<CheckVersionModel> = checkVersionMutableLiveData

    fun checkVersion(lifecycleOwner: LifecycleOwner) {
        val request = OneTimeWorkRequest.Builder(CheckVersionWorker::class.java).build()
        // APPEND_OR_REPLACE chains this request after pending work of the same name, or starts a
        // new chain if that work failed or was cancelled.
        WorkManager.getInstance(context).enqueueUniqueWork("checkVersion", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        WorkManager.getInstance(context).getWorkInfoByIdLiveData(request.id).observe(lifecycleOwner, {
            if (it?.state?.isFinished == true) {
                Timber.i("checkVersionLiveData 1 ${it.state}")
                when (it.state) {
                    // Nothing is posted when the cache holds no model under the key.
                    WorkInfo.State.SUCCEEDED -> cacheUtils.getFromPreferences(CheckVersionModel::class.java, "CURRENT_VERSION_KEY", null)
                        ?.let { checkVersionMutableLiveData.postValue(it) }
                    else -> checkVersionMutableLiveData.postValue(CheckVersionModel(true, true, "1.0.0", "1.0.0"))
                }
            }
        })
    }

    fun resetTimer() {
        cacheUtils.clearObject("CURRENT_VERSION_KEY")
    }
}
