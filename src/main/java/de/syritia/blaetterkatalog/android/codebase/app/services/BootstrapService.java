/*
 * Runs every injected startup task once, sorted by the tasks' own ordering, on the IntentService
 * worker thread, and reports progress on an Otto bus. Dagger fills bootstrapTasks and eventBus
 * before onHandleIntent runs. A completion event follows each task and a finished event closes the
 * run, so subscribers can follow progress and then continue.
 */
package de.syritia.blaetterkatalog.android.codebase.app.services;

import android.content.Intent;

import com.squareup.otto.Bus;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.DaggerIntentService;

import de.syritia.blaetterkatalog.android.codebase.app.BootstrapTask;
import de.syritia.blaetterkatalog.android.codebase.app.events.BootstrapFinishedEvent;
import de.syritia.blaetterkatalog.android.codebase.app.events.BootstrapTaskCompleteEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

public class BootstrapService extends DaggerIntentService {

    @Inject
    Set<BootstrapTask> bootstrapTasks;
    @Inject
    Bus eventBus;

    public BootstrapService() {
        super(BootstrapService.class.getName());
    }

    /**
     * Runs all injected bootstrap tasks in sorted order and posts an event after each task and at the end.
     *
     * @param intent
     */
    @Override
    public void onHandleIntent(Intent intent) {
        if (bootstrapTasks != null) {
            // The injected Set has no order, so the tasks are copied into a list and sorted by
            // their compareTo before they run.
            List<BootstrapTask> sortedTasks = new ArrayList<>(bootstrapTasks);
            Collections.sort(sortedTasks);
            for (BootstrapTask bootstrapTask : sortedTasks) {
                Timber.i("Bootstrapping: '%s'.", bootstrapTask.getBootstrapDescription());
                bootstrapTask.bootstrap();
                Timber.i("Bootstrapped: '%s'.", bootstrapTask.getBootstrapDescription());
                eventBus.post(new BootstrapTaskCompleteEvent(bootstrapTask));
            }
        }
        // Posted even when no tasks were injected, so listeners still get an end signal.
        eventBus.post(new BootstrapFinishedEvent());
    }

    @Subcomponent
    public interface Component extends AndroidInjector<BootstrapService> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BootstrapService> {
        }
    }
}
