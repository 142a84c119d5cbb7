/*
 * Builds AmoyaNotificationUseCase objects for Dagger from a Context Provider. The factory keeps
 * only that Provider. get draws a Context and passes it to newInstance, which runs the
 * constructor, and create is the static way to build the factory.
 */
package pl.com.ralmetra.centauros.amoya.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AmoyaNotificationUseCase_Factory implements Factory<AmoyaNotificationUseCase> {
  private final Provider<Context> contextProvider;

  public AmoyaNotificationUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AmoyaNotificationUseCase get() {
    // Nothing is cached here, so every get returns a new use case.
    return newInstance(contextProvider.get());
  }

  public static AmoyaNotificationUseCase_Factory create(Provider<Context> contextProvider) {
    return new AmoyaNotificationUseCase_Factory(contextProvider);
  }

  public static AmoyaNotificationUseCase newInstance(Context context) {
    return new AmoyaNotificationUseCase(context);
  }
}
