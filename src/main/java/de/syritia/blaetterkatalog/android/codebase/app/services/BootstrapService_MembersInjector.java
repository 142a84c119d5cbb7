/*
 * Fills BootstrapService's package-visible eventBus and bootstrapTasks fields for Dagger from two
 * Providers. injectMembers fetches one value from each provider at call time, the bus first and
 * then the tasks, and passes them to the static setters. Those setters can also be called directly
 * to set a single field.
 */
package de.syritia.blaetterkatalog.android.codebase.app.services;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.syritia.blaetterkatalog.android.codebase.app.BootstrapTask;

import java.util.Set;

import javax.inject.Provider;

public final class BootstrapService_MembersInjector implements MembersInjector<BootstrapService> {
  private final Provider<Bus> eventBusProvider;

  private final Provider<Set<BootstrapTask>> bootstrapTasksProvider;

  public BootstrapService_MembersInjector(
      Provider<Bus> eventBusProvider, Provider<Set<BootstrapTask>> bootstrapTasksProvider) {
    this.eventBusProvider = eventBusProvider;
    this.bootstrapTasksProvider = bootstrapTasksProvider;
  }

  public static MembersInjector<BootstrapService> create(
      Provider<Bus> eventBusProvider, Provider<Set<BootstrapTask>> bootstrapTasksProvider) {
    return new BootstrapService_MembersInjector(eventBusProvider, bootstrapTasksProvider);
  }

  @Override
  public void injectMembers(BootstrapService instance) {
    // The providers are queried here rather than in the constructor, so each service instance gets
    // what the providers supply at the moment it is injected.
    injectEventBus(instance, eventBusProvider.get());
    injectBootstrapTasks(instance, bootstrapTasksProvider.get());
  }

  public static void injectEventBus(BootstrapService instance, Bus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectBootstrapTasks(
      BootstrapService instance, Set<BootstrapTask> bootstrapTasks) {
    instance.bootstrapTasks = bootstrapTasks;
  }
}
