/*
 * Puts NotificationWork_AssistedFactory into a string-keyed map of worker factories under
 * NotificationWork's fully qualified class name.
 */
package pl.com.ralmetra.centauros.push;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NotificationWork_HiltModule {
  @Binds
  @IntoMap
  @StringKey("pl.com.ralmetra.centauros.push.NotificationWork")
  WorkerAssistedFactory<? extends ListenableWorker> bind(NotificationWork_AssistedFactory factory);
}
