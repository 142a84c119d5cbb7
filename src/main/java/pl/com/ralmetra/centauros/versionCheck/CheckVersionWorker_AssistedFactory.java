package pl.com.ralmetra.centauros.versionCheck;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Assisted Factory dla CheckVersionWorker.
 *
 * @see androidx.hilt.work.WorkerAssistedFactory
 */
@AssistedFactory
public interface CheckVersionWorker_AssistedFactory extends WorkerAssistedFactory<CheckVersionWorker> {
}
