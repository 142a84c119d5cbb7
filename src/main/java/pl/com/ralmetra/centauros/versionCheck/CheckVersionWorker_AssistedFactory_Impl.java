/*
 * Lets callers create CheckVersionWorker objects through the assisted-factory interface.
 * create(Context, WorkerParameters) forwards the per-run context and parameters to
 * CheckVersionWorker_Factory.get, which adds the injected CheckVersionUseCase.
 */
package pl.com.ralmetra.centauros.versionCheck;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CheckVersionWorker_AssistedFactory_Impl implements CheckVersionWorker_AssistedFactory {
  private final CheckVersionWorker_Factory delegateFactory;

  CheckVersionWorker_AssistedFactory_Impl(CheckVersionWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CheckVersionWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  /**
   * Both static methods wrap a new Impl in InstanceFactory, so the returned provider gives back
   * that one object on every get. They differ only in the declared Provider type they return.
   */
  public static Provider<CheckVersionWorker_AssistedFactory> create(
      CheckVersionWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CheckVersionWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CheckVersionWorker_AssistedFactory> createFactoryProvider(
      CheckVersionWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CheckVersionWorker_AssistedFactory_Impl(delegateFactory));
  }
}
