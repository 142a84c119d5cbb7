/*
 * Builds CheckVersionWorker objects by joining two run-time values, the Context and
 * WorkerParameters passed to get, with a CheckVersionUseCase taken from the stored provider. It
 * does not implement Factory because the worker can't be built from providers alone;
 * CheckVersionWorker_AssistedFactory_Impl calls get with each worker's values.
 */
package pl.com.ralmetra.centauros.versionCheck;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.versionCheck.useCase.CheckVersionUseCase;

public final class CheckVersionWorker_Factory {
  private final Provider<CheckVersionUseCase> checkVersionUseCaseProvider;

  public CheckVersionWorker_Factory(Provider<CheckVersionUseCase> checkVersionUseCaseProvider) {
    this.checkVersionUseCaseProvider = checkVersionUseCaseProvider;
  }

  public CheckVersionWorker get(Context appContext, WorkerParameters params) {
    // The use case provider is asked on every call, so each worker gets whatever that provider
    // yields when the worker is created.
    return newInstance(appContext, params, checkVersionUseCaseProvider.get());
  }

  public static CheckVersionWorker_Factory create(
      Provider<CheckVersionUseCase> checkVersionUseCaseProvider) {
    return new CheckVersionWorker_Factory(checkVersionUseCaseProvider);
  }

  public static CheckVersionWorker newInstance(Context appContext, WorkerParameters params,
      CheckVersionUseCase checkVersionUseCase) {
    return new CheckVersionWorker(appContext, params, checkVersionUseCase);
  }
}
