/*
 * Builds a SoundVibrationManager from a Context. create wraps a Context provider in a new factory;
 * each get call then asks that provider for a Context and passes it to newInstance, which
 * constructs a fresh manager.
 */
package pl.com.ralmetra.centauros.settings.soundAndVibrate;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundVibrationManager_Factory implements Factory<SoundVibrationManager> {
  private final Provider<Context> contextProvider;

  public SoundVibrationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SoundVibrationManager get() {
    // The Context is fetched anew on every call rather than cached in the factory.
    return newInstance(contextProvider.get());
  }

  public static SoundVibrationManager_Factory create(Provider<Context> contextProvider) {
    return new SoundVibrationManager_Factory(contextProvider);
  }

  public static SoundVibrationManager newInstance(Context context) {
    return new SoundVibrationManager(context);
  }
}
