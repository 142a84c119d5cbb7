/*
 * Sets GattService's loginHelper field from a Provider. injectMembers calls provider.get() on each
 * call and passes the result to the static injectLoginHelper, which assigns the field directly;
 * that is why the field is package-private rather than private.
 */
package pl.com.ralmetra.centauros.Gatt;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GattService_MembersInjector implements MembersInjector<GattService> {
  private final Provider<LoginHelper> loginHelperProvider;

  public GattService_MembersInjector(Provider<LoginHelper> loginHelperProvider) {
    this.loginHelperProvider = loginHelperProvider;
  }

  public static MembersInjector<GattService> create(Provider<LoginHelper> loginHelperProvider) {
    return new GattService_MembersInjector(loginHelperProvider);
  }

  @Override
  public void injectMembers(GattService instance) {
    injectLoginHelper(instance, loginHelperProvider.get());
  }

  // Can also be called directly when a LoginHelper is already at hand, without a provider.
  public static void injectLoginHelper(GattService instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }
}
