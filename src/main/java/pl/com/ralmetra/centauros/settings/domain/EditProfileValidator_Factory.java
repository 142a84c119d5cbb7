/*
 * Creates EditProfileValidator instances for Dagger from a single LoginHelper provider. Each call
 * to get() fetches a LoginHelper, passes it to newInstance and so yields a new validator. create()
 * just wraps the provider without resolving it.
 */
package pl.com.ralmetra.centauros.settings.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;

public final class EditProfileValidator_Factory implements Factory<EditProfileValidator> {
  private final Provider<LoginHelper> loginHelperProvider;

  public EditProfileValidator_Factory(Provider<LoginHelper> loginHelperProvider) {
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public EditProfileValidator get() {
    return newInstance(loginHelperProvider.get());
  }

  public static EditProfileValidator_Factory create(Provider<LoginHelper> loginHelperProvider) {
    return new EditProfileValidator_Factory(loginHelperProvider);
  }

  public static EditProfileValidator newInstance(LoginHelper loginHelper) {
    return new EditProfileValidator(loginHelper);
  }
}
