/*
 * Registers CheckVersionWorker_AssistedFactory in a Dagger map of worker factories, so the worker
 * can be created with injected dependencies.
 */
package pl.com.ralmetra.centauros.versionCheck;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Moduł zawierający adnotację wiążącą Worker i jego Assisted Factory.
 */
@dagger.Module
public interface CheckVersionWorker_HiltModule {
    /**
     * The key is the worker's fully qualified class name as a string and must match
     * CheckVersionWorker's real name for this factory to be found.
     */
    @Binds
    @IntoMap
    @StringKey("pl.com.ralmetra.centauros.versionCheck.CheckVersionWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bind(CheckVersionWorker_AssistedFactory factory);
}
