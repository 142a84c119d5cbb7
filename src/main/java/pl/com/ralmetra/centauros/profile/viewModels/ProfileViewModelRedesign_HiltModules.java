/*
 * Hilt registration for ProfileViewModelRedesign. BindsModule binds the view model into Hilt's
 * view-model map under its class key, and KeyModule contributes the same class to the key set with
 * a constant true. The private constructors stop either holder from being instantiated.
 */
package pl.com.ralmetra.centauros.profile.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileViewModelRedesign_HiltModules {
  private ProfileViewModelRedesign_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileViewModelRedesign.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileViewModelRedesign vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileViewModelRedesign.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
