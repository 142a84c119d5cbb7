/*
 * Runs the version-check use case on WorkManager's background thread and blocks until it returns.
 * The work reports success only when a model comes back and failure when the result is null.
 * Assisted injection supplies the context and parameters at creation, and the use case comes from
 * the dependency graph.
 */
package pl.com.ralmetra.centauros.versionCheck

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.runBlocking
import pl.com.ralmetra.centauros.versionCheck.model.CheckVersionModel
import pl.com.ralmetra.centauros.versionCheck.useCase.CheckVersionUseCase
import timber.log.Timber

class CheckVersionWorker @AssistedInject constructor(@Assisted val context: Context, @Assisted workerParams: WorkerParameters, val checkVersionUseCase: CheckVersionUseCase) :
    Worker(context, workerParams) {
    override fun doWork(): Result = runBlocking {
        val model: CheckVersionModel? = checkVersionUseCase.invoke()
        Timber.i("CheckVersionWorker doWork checkVersion: $model")
        if (model != null) Result.success() else Result.failure()
    }

}
