/*
 * Sets the AppEventsLogger field of a LoginFormFragment for Dagger. injectMembers takes a logger
 * from the held Provider and passes it to the static injectAppEventsLogger, which assigns the
 * field.
 */
package pl.com.ralmetra.centauros.login.fragments;

import com.facebook.appevents.AppEventsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFormFragment_MembersInjector implements MembersInjector<LoginFormFragment> {
  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  public LoginFormFragment_MembersInjector(Provider<AppEventsLogger> appEventsLoggerProvider) {
    this.appEventsLoggerProvider = appEventsLoggerProvider;
  }

  public static MembersInjector<LoginFormFragment> create(
      Provider<AppEventsLogger> appEventsLoggerProvider) {
    return new LoginFormFragment_MembersInjector(appEventsLoggerProvider);
  }

  @Override
  public void injectMembers(LoginFormFragment instance) {
    // Asks the Provider on every call, so injecting the same fragment twice replaces its logger.
    injectAppEventsLogger(instance, appEventsLoggerProvider.get());
  }

  public static void injectAppEventsLogger(LoginFormFragment instance,
      AppEventsLogger appEventsLogger) {
    // Writes the field directly, so the field must be visible from this package.
    instance.appEventsLogger = appEventsLogger;
  }
}
