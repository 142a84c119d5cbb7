/*
 * Fills DiscountWidget's one injected field. create wraps a LoginHelper provider, and
 * injectMembers takes a value from it on each call. The static injectLoginHelper then writes that
 * value straight into the loginHelper field, which must stay visible to this package.
 */
package pl.com.ralmetra.centauros.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;

public final class DiscountWidget_MembersInjector implements MembersInjector<DiscountWidget> {
  private final Provider<LoginHelper> loginHelperProvider;

  public DiscountWidget_MembersInjector(Provider<LoginHelper> loginHelperProvider) {
    this.loginHelperProvider = loginHelperProvider;
  }

  public static MembersInjector<DiscountWidget> create(Provider<LoginHelper> loginHelperProvider) {
    return new DiscountWidget_MembersInjector(loginHelperProvider);
  }

  @Override
  public void injectMembers(DiscountWidget instance) {
    injectLoginHelper(instance, loginHelperProvider.get());
  }

  public static void injectLoginHelper(DiscountWidget instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }
}
