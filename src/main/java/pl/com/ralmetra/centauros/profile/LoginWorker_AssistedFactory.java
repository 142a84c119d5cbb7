/*
 * Declares the assisted factory type that builds LoginWorker through the WorkerAssistedFactory
 * contract.
 */
package pl.com.ralmetra.centauros.profile;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface LoginWorker_AssistedFactory extends WorkerAssistedFactory<LoginWorker> {
}
