/*
 * Dagger members injector for BaseFragmentVB. injectMembers takes a TakeAndGoMessagesHelper from
 * its provider and stores it through the static injectTakeAndGoMessagesHelper, which generated
 * code for subclasses can also call directly.
 */
package pl.com.ralmetra.centauros.basic;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;

/**
 * Sets the injected field of BaseFragmentVB; its subclasses' injectors call injectTakeAndGoMessagesHelper.
 */
public final class BaseFragmentVB_MembersInjector implements MembersInjector<BaseFragmentVB> {
  private final Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider;

  public BaseFragmentVB_MembersInjector(Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider) {
    this.takeAndGoMessagesHelperProvider = takeAndGoMessagesHelperProvider;
  }

  public static MembersInjector<BaseFragmentVB> create(
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider) {
    return new BaseFragmentVB_MembersInjector(takeAndGoMessagesHelperProvider);
  }

  @Override
  public void injectMembers(BaseFragmentVB instance) {
    // Calls get on every injection, so whether fragments share one helper depends on the
    // provider's scope.
    injectTakeAndGoMessagesHelper(instance, takeAndGoMessagesHelperProvider.get());
  }

  @InjectedFieldSignature("pl.com.ralmetra.centauros.basic.BaseFragmentVB.takeAndGoMessagesHelper")
  public static void injectTakeAndGoMessagesHelper(BaseFragmentVB instance,
      TakeAndGoMessagesHelper takeAndGoMessagesHelper) {
    // A direct field write, so the field must stay non-private and visible from this package.
    instance.takeAndGoMessagesHelper = takeAndGoMessagesHelper;
  }
}
