/*
 * Marks an assisted factory through which Hilt's worker support creates NotificationWork
 * instances.
 */
package pl.com.ralmetra.centauros.push;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface NotificationWork_AssistedFactory extends WorkerAssistedFactory<NotificationWork> {
}
