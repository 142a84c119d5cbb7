/*
 * Dagger factory for ProfileViewModelRedesign, which needs no dependencies. With no state to hold,
 * create returns a single shared factory from a holder class, while get still builds a new view
 * model on each call.
 */
package pl.com.ralmetra.centauros.profile.viewModels;

import dagger.internal.Factory;

public final class ProfileViewModelRedesign_Factory implements Factory<ProfileViewModelRedesign> {
  @Override
  public ProfileViewModelRedesign get() {
    return newInstance();
  }

  public static ProfileViewModelRedesign_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileViewModelRedesign newInstance() {
    return new ProfileViewModelRedesign();
  }

  private static final class InstanceHolder {
    private static final ProfileViewModelRedesign_Factory INSTANCE = new ProfileViewModelRedesign_Factory();
  }
}
