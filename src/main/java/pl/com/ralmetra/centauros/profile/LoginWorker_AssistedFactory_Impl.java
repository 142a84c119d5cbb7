/*
 * Implements LoginWorker_AssistedFactory by forwarding each create(context, params) call to a
 * LoginWorker_Factory, which supplies the other dependencies from its Providers. Both static
 * methods wrap one new instance in an InstanceFactory, so every get on the returned provider
 * yields that same object.
 */
package pl.com.ralmetra.centauros.profile;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LoginWorker_AssistedFactory_Impl implements LoginWorker_AssistedFactory {
  private final LoginWorker_Factory delegateFactory;

  LoginWorker_AssistedFactory_Impl(LoginWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LoginWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<LoginWorker_AssistedFactory> create(
      LoginWorker_Factory delegateFactory) {
    return InstanceFactory.create(new LoginWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Does the same as create, but the result is typed as Dagger's internal Provider interface.
   */
  public static dagger.internal.Provider<LoginWorker_AssistedFactory> createFactoryProvider(
      LoginWorker_Factory delegateFactory) {
    return InstanceFactory.create(new LoginWorker_AssistedFactory_Impl(delegateFactory));
  }
}
