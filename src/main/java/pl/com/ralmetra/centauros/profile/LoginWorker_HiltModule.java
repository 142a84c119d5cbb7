/*
 * Registers LoginWorker's assisted factory in a map of worker factories, keyed by the worker's
 * class name.
 */
package pl.com.ralmetra.centauros.profile;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface LoginWorker_HiltModule {
  /**
   * The key must equal LoginWorker's fully qualified class name, so renaming or moving that class
   * means changing this string.
   */
  @Binds
  @IntoMap
  @StringKey("pl.com.ralmetra.centauros.profile.LoginWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(LoginWorker_AssistedFactory factory);
}
