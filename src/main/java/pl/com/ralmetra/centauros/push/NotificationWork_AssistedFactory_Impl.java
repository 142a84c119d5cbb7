/*
 * Implements the NotificationWork assisted factory by delegating to NotificationWork_Factory.
 * create passes the worker's Context and WorkerParameters, which are supplied at run time, to the
 * delegate's get.
 */
package pl.com.ralmetra.centauros.push;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NotificationWork_AssistedFactory_Impl implements NotificationWork_AssistedFactory {
  private final NotificationWork_Factory delegateFactory;

  NotificationWork_AssistedFactory_Impl(NotificationWork_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationWork create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  /**
   * Both static methods wrap one new implementation in an InstanceFactory, so every get on the
   * returned provider yields that same instance. They differ only in the Provider type they
   * return.
   */
  public static Provider<NotificationWork_AssistedFactory> create(
      NotificationWork_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationWork_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NotificationWork_AssistedFactory> createFactoryProvider(
      NotificationWork_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationWork_AssistedFactory_Impl(delegateFactory));
  }
}
